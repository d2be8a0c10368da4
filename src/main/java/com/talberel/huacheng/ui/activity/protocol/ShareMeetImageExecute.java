/*
 * Handles the "shareImageToWeChat" protocol call by downloading an image and sharing the local
 * copy to a chat channel picked by the params tag. doExecute hands its activity and tag straight
 * to the private worker. The public downloadAndShare(String, ICallBack) instead reads them from
 * the static fields, which a caller of that overload must set beforehand. Success is reported
 * whether or not a channel matched.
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

@Protocol(method = "shareImageToWeChat", module = "common")
public class ShareMeetImageExecute extends BaseProtocolInstance<ShareImageParams> {

    /**
     * These statics hold the activity and channel that downloadAndShare(String, ICallBack) reads;
     * doExecute passes its own activity and channel directly instead.
     */
    public static String shareChannel;
    public static Activity shareActivity;

    @Override
    public void doExecute(Activity activity, ICallBack callback, ShareImageParams params) {

        downloadAndShare(activity, params.getTag(), params.getUrl(), callback);


    }


    public final void downloadAndShare(String url, ICallBack callback) {
        downloadAndShare(shareActivity, shareChannel, url, callback);
    }

    /**
     * The parameters shadow the static fields of the same name, so this method sees only the
     * values passed in. "friend" selects ShareToWxChat and "moments" selects ShareToWxMoments; a
     * null or other tag skips sharing after the image has already been downloaded.
     */
    private void downloadAndShare(Activity shareActivity, String shareChannel, String url, ICallBack callback) {
        String localPath = LCImageUtil.download(shareActivity,url, LCImageUtil.imageConfig(ShareMeetImageExecute::configureImage));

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
     * Leaves the image config unchanged.
     */
    public static Unit configureImage(LcImageConfigDsl config) {
        return null;
    }

}
