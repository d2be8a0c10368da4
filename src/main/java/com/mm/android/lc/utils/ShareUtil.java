/*
 * Gathers static sharing helpers: integer codes for share types and target platforms, package
 * names of social apps, a transaction id builder, an installed-app check and a WeChat image share.
 * shareImage decodes a local image, attaches it with a 150 by 150 thumbnail to a WeChat message,
 * and sends it to the Moments timeline under an id from createTransactionId.
 */
package com.mm.android.lc.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.talberel.lib_base.utlis.BitmapHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享到微信朋友圈
 */
public class ShareUtil {

    /**
     * Share type codes run 0 to 6 while the platform codes below run 1 to 7, so the two sets
     * overlap and must not be mixed.
     */
    public final static int SHARE_TYPE_LIVE = 0;
    public final static int SHARE_TYPE_VIDEO = 1;
    public final static int SHARE_TYPE_IMAGE = 2;
    public final static int SHARE_TYPE_ADS = 3;
    public final static int SHARE_TYPE_LIVE_BROCAST = 4;
    public final static int SHARE_TYPE_SNAPKEY = 5;
    public final static int SHARE_TYPE_ORIGINAL = 6;

    public final static int PLATFORM_WECHAT = 1;
    public final static int PLATFORM_WECHATMOMENTS = 2;
    public final static int PLATFORM_SINAWEIBO = 3;
    public final static int PLATFORM_QZONE = 4;
    public final static int PLATFORM_QQCHANT = 5;
    public final static int PLATFORM_EMAIL = 6;
    public final static int PLATFORM_MESSAGE = 7;


    public static final String PN_MOBILE_QQ = "com.tencent.mobileqq";
    public static final String PN_WEI_XIN = "com.tencent.mm";
    public static final String PN_SINA_WEIBO = "com.sina.weibo";
    public static final String PN_KUAI_SHOU = "com.smile.gifmaker";


    public static String mShareCoverUrl = "http://static.example/common_defaultcover_square_1.png";

    /**
     * Every getPackageInfo call in appNotInstall is made while holding this lock, so those queries
     * run one at a time.
     */
    public static final Object packageQueryLock = new Object();

    /**
     * 生成transaction
     */
    public static String createTransactionId(String type) {
        // The type becomes a prefix of the millisecond clock, so "img" at 1500 ms gives "img1500";
        // a null type gives just "1500".
        return null == type ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 包是否存在
     */
    public static boolean appNotInstall(Context context, String packageName) {
        // Returns true when the package is missing, that is when getPackageInfo throws
        // NameNotFoundException, and also when it throws UnsupportedOperationException; false
        // means the package was found.
        try {
            synchronized (packageQueryLock) {
                context.getPackageManager().getPackageInfo(packageName, 0);
            }
        } catch (UnsupportedOperationException e) {
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        return false;
    }

    /**
     * 微信分享
     * 参数：图片地址
     */
    public static void shareImage(Context context, String imgurl) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        Bitmap bmp = BitmapFactory.decodeFile(Uri.parse(imgurl).getPath());
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is made before bmp.recycle(), since a recycled bitmap's pixels can no
        // longer be read; it is stretched to 150 by 150 regardless of aspect ratio.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = BitmapHelper.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }



}
