/*
 * Adds no behaviour to ViewPager: both constructors only pass their arguments on, and the attrs
 * form lets the pager be inflated from XML.
 */
package com.talberel.lib_base.utlis.imagePreview.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the image preview screen.
 */
public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
