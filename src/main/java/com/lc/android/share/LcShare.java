/*
 * Turns the share param objects into WeChat SDK messages: an image is sent by local file path, a
 * webpage with its title, summary and an optional 150×150 thumbnail. Both public methods end in
 * send, which tags the request and picks the chat or Moments scene from the channel.
 */
package com.lc.android.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lc.android.share.param.ELcShareChannel;
import com.lc.android.share.param.LcShareFileParam;
import com.lc.android.share.param.LcShareWebpageParam;
import com.lc.btl.image.impl.util.LCImageUtil;
import com.talberel.lib_base.common.AppConstants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat. Each call answers whether WeChat took the request (false when WeChat is not
 * installed or the message is not valid). Images given by URL are downloaded first.
 */
public class LcShare {
    /**
     * The Uri wins over the URL. LCImageUtil.download passes a non-http string through unchanged,
     * returns null for a null URL or a failed download, and blocks the calling thread while it
     * fetches, so the image path can end up null.
     */
    public static boolean shareFile(LcShareFileParam param) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(param.shareUriImage != null ? param.shareUriImage.getPath()
                : LCImageUtil.download(param.context, param.shareUrlImage, null));
        return send(param.context, param.channel, new WXMediaMessage(image), "img");
    }

    public static boolean shareWebpage(LcShareWebpageParam param) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(param.url));
        message.title = param.title;
        message.description = param.summary;
        String thumb = param.thumbImageUri != null ? param.thumbImageUri.getPath() : param.thumbImagePath != null
                ? param.thumbImagePath : LCImageUtil.download(param.context, param.thumbImageUrl, null);
        // If the file is missing or can't be decoded, the bitmap is null and the message goes out
        // without a thumbnail instead of failing.
        Bitmap bitmap = thumb == null ? null : BitmapFactory.decodeFile(thumb);
        if (bitmap != null) {
            // The scale ignores the aspect ratio, so a 300×100 image becomes 150×150; passing true
            // filters the scaled pixels.
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        }
        return send(param.context, param.channel, message, "webpage");
    }

    private static boolean send(Context context, ELcShareChannel channel, WXMediaMessage message, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type plus the current time in milliseconds, for example "img"
        // followed by the clock value, so two shares of different types never share an id.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = channel.scene;
        // A WeChat API object is created for each send with the app id from AppConstants; nothing
        // here keeps it between calls.
        return WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID).sendReq(req);
    }
}
