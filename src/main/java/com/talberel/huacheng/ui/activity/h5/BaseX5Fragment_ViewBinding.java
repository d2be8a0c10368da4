/*
 * Binds a BaseX5Fragment's immersive view, web view and progress bar from the fragment's root
 * view, and sends refresh-button taps to its onClick. unbind clears them all. There is no
 * decor-view constructor here, so the caller must pass the inflated view.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberel.huacheng.R;
import com.talberel.huacheng.utils.x5WebView.view.CommonX5WebView;

public class BaseX5Fragment_ViewBinding implements Unbinder {
    public BaseX5Fragment target;
    public View btnRefreshView;

    /**
     * Each findRequired call throws if the id is missing under source. The typed calls also throw
     * if the view has another class. So a layout lacking any of these views fails here, not later.
     */
    @UiThread
    public BaseX5Fragment_ViewBinding(final BaseX5Fragment target, View source) {
        this.target = target;

        View view;
        target.immersive_view = Utils.findRequiredView(source, R.id.immersive_view, "field 'immersive_view'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'webView'", CommonX5WebView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        btnRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseX5Fragment target = this.target;
        // Guards against a second unbind, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.immersive_view = null;
        target.webView = null;
        target.progress_bar = null;

        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
