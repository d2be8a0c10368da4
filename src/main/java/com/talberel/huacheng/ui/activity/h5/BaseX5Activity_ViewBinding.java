/*
 * Binds a BaseX5Activity's web view, progress bar, title bar and immersive view from its layout,
 * and routes taps on the refresh button to the activity's onClick. unbind reverses all of it. The
 * one-argument constructor looks the views up under the window's decor view, so the content view
 * must already be set.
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

public class BaseX5Activity_ViewBinding implements Unbinder {
    public BaseX5Activity target;
    public View btnRefreshView;

    @UiThread
    public BaseX5Activity_ViewBinding(BaseX5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseX5Activity_ViewBinding(final BaseX5Activity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'webView'", CommonX5WebView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.primTitle = Utils.findRequiredView(source, R.id.prim_activity_bar, "field 'primTitle'");
        target.immersive_view = Utils.findRequiredView(source, R.id.immersive_view, "field 'immersive_view'");
        // Kept in btnRefreshView so unbind can detach the listener. The debouncing listener
        // ignores a tap that arrives while an earlier one is still being dispatched.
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
        BaseX5Activity target = this.target;
        // A second unbind throws instead of passing silently, because this.target is cleared on
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progress_bar = null;
        target.primTitle = null;
        target.immersive_view = null;

        // Removing the listener drops the anonymous listener's reference to the activity along
        // with the view's hold on it.
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
