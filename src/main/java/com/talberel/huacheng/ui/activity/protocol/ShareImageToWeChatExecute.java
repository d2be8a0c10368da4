/*
 * Handles the "shareImage" protocol call by downloading an image and sharing the local copy to one
 * of two chat channels chosen by the params tag. doExecute parks the activity and tag in static
 * fields under a class lock, and downloadAndShare reads them, so the two must run in that order
 * inside the lock. Tags other than "friend" and "moments" share nothing, but success is still
 * reported.
 */
package com.talberel.huacheng.ui.activity.protocol;

import android.app.Activity;
import android.net.Uri;

import com.talberel.huacheng.ui.activity.params.ShareImageParams;
import com.lc.android.share.LcShare;
import com.lc.android.share.param.ELcShareChannel;
import com.lc.android.share.param.LcShareFileParam;
import com.lc.annotation.Protocol;
import com.lc.btl.image.impl.util.LCImageUtil;
import com.lc.btl.image.impl.util.LcImageConfigDsl;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;

import kotlin.Unit;

@Protocol(method = "shareImage", module = "common")
public class ShareImageToWeChatExecute extends BaseProtocolInstance<ShareImageParams> {

    /**
     * These statics hold the current call's channel and activity while it runs. downloadAndShare
     * reads them, so doExecute sets them before calling it and clears them afterwards.
     */
    public static String shareChannel;
    public static Activity shareActivity;

    @Override
    public void doExecute(Activity activity, ICallBack callback, ShareImageParams params) {

        // The class lock keeps a second call from overwriting the statics mid-share. The finally
        // block clears them even if the download or share throws, so no activity stays referenced.
        synchronized (ShareImageToWeChatExecute.class) {
            shareActivity = activity;
            shareChannel = params.getTag();
            try {
                downloadAndShare(params.getUrl(), callback);
            } finally {
                shareActivity = null;
                shareChannel = null;
            }
        }


    }


    public final void downloadAndShare(String url, ICallBack callback) {
        // The local path returned by the download is parsed as a Uri for whichever share parameter
        // is built below.
        String localPath = LCImageUtil.download(shareActivity,url, LCImageUtil.imageConfig(ShareImageToWeChatExecute::configureImage));
        LcShareFileParam param = null;

        if ("friend".equals(shareChannel)) {
            //分享到微信
            param = new LcShareFileParam(shareActivity, ELcShareChannel.ShareToWxChat);
            LcShare.shareFile(param.setShareUriImage(Uri.parse(localPath)));
        } else if ("moments".equals(shareChannel)) {
            //分享到朋友圈
            param = new LcShareFileParam(shareActivity, ELcShareChannel.ShareToWxMoments);
            LcShare.shareFile(param.setShareUriImage(Uri.parse(localPath)));
        }

        success(callback);
    }

    /**
     * Passed to imageConfig as the configuration block; it sets nothing on the config it receives.
     */
    public static Unit configureImage(LcImageConfigDsl config) {
        return null;
    }

}
