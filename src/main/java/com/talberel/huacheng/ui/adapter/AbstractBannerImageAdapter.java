/*
 * Base adapter for image banners. Every page holder it creates wraps an ImageView built in code
 * that fills the banner. Binding an image into that view is left to subclasses.
 */
package com.talberel.huacheng.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class AbstractBannerImageAdapter <T> extends BannerAdapter<T, BannerImageHolder> {
    public AbstractBannerImageAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // FIT_XY scales width and height independently, so an image whose aspect ratio differs
        // from the banner is stretched rather than cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerImageHolder(imageView);
    }
}
