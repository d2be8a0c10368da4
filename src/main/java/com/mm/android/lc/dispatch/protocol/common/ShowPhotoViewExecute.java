/*
 * Handles the showPics protocol call by opening an image preview screen. The bean's
 * comma-separated, URL-encoded image list is split and decoded into a list. That list goes into
 * the reused PhotoUrlBean, which is sent to PhotoViewActivity together with the starting index.
 */
package com.mm.android.lc.dispatch.protocol.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.talberel.lib_base.bean.PhotoUrlBean;
import com.talberel.lib_base.bean.PhotoViewBean;
import com.talberel.lib_base.utlis.imagePreview.activity.PhotoViewActivity;
import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * 基础协议 - 显示图片预览
 *
 */
@Protocol(method = "showPics", module = "common")
public class ShowPhotoViewExecute extends BaseProtocolInstance<PhotoViewBean> {
    public Activity activity;
    public String imageUrl;
    public int index;
    /**
     * Created once in the constructor and reused, so each call replaces its image list before the
     * screen opens.
     */
    public PhotoUrlBean photoUrlBean;

    public ShowPhotoViewExecute() {
        photoUrlBean = new PhotoUrlBean();
    }

    /**
     * 打开预览界面
     */
    public final void openPhotoViewActivity(Activity mContext, PhotoUrlBean mLinkUrl, int index) {
        // The bundle keys "dataBean" and "currentPosition" are what the preview screen receives;
        // the URL bean travels as a Serializable.
        Intent intent = new Intent(mContext, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", mLinkUrl);
        bundle.putInt("currentPosition", index);
        intent.putExtras(bundle);
        // Started through ActivityUtils; mContext is used only to build the intent.
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void doExecute(Activity activity, ICallBack callback, PhotoViewBean bean) {
        super.doExecute(activity, callback, bean);
        if (activity == null) {
            return;
        }
        this.imageUrl = bean.getImageUrl();
        this.index = bean.getIndex();
        this.activity = activity;
        ArrayList<String> imageUrlList = new ArrayList<>();
        try {
            // Example: "x.jpg,y%20z.jpg" becomes the list "x.jpg" and "y z.jpg"; a value without a
            // comma becomes a one-item list.
            if (imageUrl.contains(",")) {
                String[] imageUrls = imageUrl.split(",");
                for (int i = 0; i <= imageUrls.length - 1; i++) {
                    imageUrlList.add(URLDecoder.decode(imageUrls[i], "UTF-8"));
                }
            } else {
                imageUrlList.add(URLDecoder.decode(imageUrl, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        photoUrlBean.setImageUrl(imageUrlList);
        openPhotoViewActivity(this.activity, photoUrlBean, index);

    }
}
