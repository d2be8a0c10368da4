/*
 * Applies a depth-style transition. A page moving out to the left stays fully visible at full
 * size. A page on the right is held in place and fades while shrinking toward MIN_SCALE, so it
 * looks as if it lies beneath the other page.
 */
package com.talberel.lib_base.utlis.imagePreview.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) { // [-Infinity,-1)
            // 页面离开屏幕左侧
            page.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            // 向左移动
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            // 向右移动
            page.setAlpha(1 - position);
            // Cancels the pager's own horizontal offset, so the right-hand page stays put while
            // the other page slides over it.
            page.setTranslationX(pageWidth * (-position));
            // Scale falls linearly from 1 at position 0 to MIN_SCALE at position 1. For example,
            // 0.5 gives 0.75 + 0.25 × 0.5 = 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else { // (1,+Infinity]
            // 页面离开屏幕右侧
            page.setAlpha(0);
        }
    }
}
