/*
 * Shows one child view per adapter item and fades between them every three seconds. setAdapter
 * stores a link from the adapter back to the banner, so the adapter's notifyDataChange can rebuild
 * it. Each rebuild stops flipping, replaces every child, and restarts flipping only when there are
 * two or more items.
 */
package com.talberel.lib_base.textbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

/**
 * A line of text that flips through its adapter's items, one every few seconds.
 */
public class TextBanner extends ViewFlipper {

    private AbstractAdapter adapter;

    public TextBanner(Context context) {
        this(context, null);
    }

    public TextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setAdapter(AbstractAdapter adapter) {
        this.adapter = adapter;
        // Only the latest banner given this adapter is rebuilt by notifyDataChange.
        adapter.banner = this;
        rebuild();
    }

    private void rebuild() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindViewData(view, i);
            addView(view);
        }
        // With zero items the banner is empty, and with one item it shows that item without
        // moving.
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public abstract static class AbstractAdapter {
        private TextBanner banner;

        public abstract int getCount();

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindViewData(View view, int position);

        /**
         * Rebuilds the banner's items from the adapter.
         */
        public void notifyDataChange() {
            if (banner != null) {
                banner.rebuild();
            }
        }
    }
}
