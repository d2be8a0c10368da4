/*
 * Handles the WXShareImageMoments call of the common protocol module by sharing one image to the
 * WxMoments channel. A non-empty path is logged and the install state of the target app is
 * checked. The image is then fetched through LCImageUtil.download, and the returned string is
 * parsed into a Uri that LcShare.shareFile sends out.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.talberel.lib_base.utlis.ToastUtils;
import com.lc.android.share.LcShare;
import com.lc.android.share.param.ELcShareChannel;
import com.lc.android.share.param.LcShareFileParam;
import com.lc.annotation.Protocol;
import com.lc.btl.image.impl.util.LCImageUtil;
import com.lc.btl.image.impl.util.LcImageConfigDsl;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.lc.dispatch.protocol.param.ImagePathBean;
import com.mm.android.lc.utils.LogUtil;
import com.mm.android.lc.utils.ShareUtil;

@Protocol(method = "WXShareImageMoments", module = "common")
public class WXShareImageMomentsExecute extends BaseProtocolInstance<ImagePathBean> {

    @Override
    public void doExecute(Activity activity, ICallBack callBack, ImagePathBean paramBean) {

        // A null bean or an empty image path is reported as an argument error, with no toast and
        // no share.
        if (paramBean == null || TextUtils.isEmpty(paramBean.getImagePath())) {
            fail_arg_error(callBack);
            return;
        }
        LogUtil.infoLog("WXShareImageMomentsExecute",  "doExecute_PLATFORM_WECHATMOMENTS，param.getImagePath() == " + paramBean.getImagePath());
        // When the app with package com.tencent.mm is not installed, a toast asks the user to
        // install it first, and no download or share happens.
        if (ShareUtil.appNotInstall(activity, "com.tencent.mm")) {
            ToastUtils.Companion.getInstance().show("请先安装微信!");
           return;
        }

        // The config lambda ignores its DSL argument and returns null, so no image option is set
        // here.
        String imgLocal = LCImageUtil.download(activity,paramBean.getImagePath(), LCImageUtil.imageConfig((LcImageConfigDsl dsl) ->
                null
        ));
        // The share parameter binds the activity and the moments channel, then carries the string
        // returned by the download as a parsed Uri.
        LcShareFileParam shareFileParam = new LcShareFileParam(activity, ELcShareChannel.ShareToWxMoments)
                .setShareUriImage(Uri.parse(imgLocal));
        LcShare.shareFile(shareFileParam);
    }
}
