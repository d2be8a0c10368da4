/*
 * Handles the "shareProductInfo" protocol call by sharing a web page with a title, summary and
 * thumbnail to a chat channel chosen by the params tag. doExecute stores the activity and tag in
 * static fields, calls shareProductWebpage, which reads them, and then clears them, so
 * shareProductWebpage depends on being called between those steps. Neither method sends a callback
 * result.
 */
package com.talberel.huacheng.ui.activity.protocol;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.talberel.huacheng.ui.activity.params.ShareProductInfoParams;
import com.lc.android.share.LcShare;
import com.lc.android.share.param.ELcShareChannel;
import com.lc.android.share.param.LcShareWebpageParam;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.utils.ShareUtil;

@Protocol(method = "shareProductInfo", module = "common")
public class ShareProductToWeChatExecute extends BaseProtocolInstance<ShareProductInfoParams> {

    /**
     * These statics hold the current call's activity and channel while it runs. shareProductWebpage
     * reads them, so doExecute sets them before calling it and clears them afterwards.
     */
    public static String shareChannel;
    public static Activity shareActivity;

    @Override
    public void doExecute(Activity activity, ICallBack callback, ShareProductInfoParams params) {

        shareActivity = activity;
        shareChannel = params.getTag();

        shareProductWebpage(params.getTitle(), params.getPlanDepict(), params.getUrl(), params.getImg());
        shareActivity = null;
        shareChannel = null;


    }

    /**
     * Both channel branches build the same page parameter and differ only in the channel enum. An
     * unmatched or null channel returns before shareWebpage, so nothing is shared.
     */
    public final void shareProductWebpage(String title, String summary, String url, String thumbImage) {
        LcShareWebpageParam param = null;

        if ("friend".equals(shareChannel)) {
            //分享到微信
            param = new LcShareWebpageParam(shareActivity, ELcShareChannel.ShareToWxChat, url);
            param.setTitle(title).setSummary(summary);

            if (TextUtils.isEmpty(thumbImage)) {
                param.setThumbImageUrl(ShareUtil.mShareCoverUrl);
            } else {
                if (!thumbImage.startsWith("http")) {
                    if (thumbImage.startsWith("file")) {
                        param.setThumbImageUri(Uri.parse(thumbImage));
                    } else {
                        param.setThumbImagePath(thumbImage);
                    }
                } else {
                    param.setThumbImageUrl(thumbImage);
                }
            }

        } else if ("moments".equals(shareChannel)) {
            //分享到朋友圈
            param = new LcShareWebpageParam(shareActivity, ELcShareChannel.ShareToWxMoments, url);
            param.setTitle(title).setSummary(summary);
            // Same thumbnail rules as the friend branch.
            if (TextUtils.isEmpty(thumbImage)) {
                param.setThumbImageUrl(ShareUtil.mShareCoverUrl);
            } else {
                if (!thumbImage.startsWith("http")) {
                    if (thumbImage.startsWith("file")) {
                        param.setThumbImageUri(Uri.parse(thumbImage));
                    } else {
                        param.setThumbImagePath(thumbImage);
                    }
                } else {
                    param.setThumbImageUrl(thumbImage);
                }
            }
        } else {
            return;
        }

        LcShare.shareWebpage(param);
    }

}
