/*
 * Supplies pager pages by turning each URL into a new ImageView that Picasso loads asynchronously.
 * The view is added to the container when a page is created and removed when the page is
 * destroyed. The view itself serves as the page key, so isViewFromObject compares by identity.
 */
package com.talberel.lib_base.utlis.imagePreview.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyImageAdapter extends PagerAdapter {
    private ArrayList<String> imageUrls;
    private Activity activity;

    /**
     * Holds only the most recently created page, because each instantiateItem call overwrites it.
     */
    private ImageView photoView;

    public MyImageAdapter(ArrayList<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        ((View) object).destroyDrawingCache();
    }

    @Override
    public int getCount() {
        // A null list produces no pages instead of a failure.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager passes only positions below getCount, so get stays within the list.
        String url = imageUrls.get(position);
        photoView = new ImageView(activity);
        Picasso.get().load(url).into(photoView);
        container.addView(photoView);
        return photoView;
    }
}
