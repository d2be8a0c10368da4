/*
 * Binds a CommonBarWebActivity's title view, progress bar, web view, toolbar, title text and back
 * button, and sends back-button taps to onViewClicked. unbind nulls each field and removes the
 * listener. The single-argument constructor looks the views up under the window's decor view.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberel.huacheng.R;
import com.talberel.huacheng.utils.x5WebView.view.CommonX5WebView;
import com.talberel.lib_base.widget.CommonTitleView;

public class CommonBarWebActivity_ViewBinding implements Unbinder {
    public CommonBarWebActivity target;
    public View ivBackView;

    @UiThread
    public CommonBarWebActivity_ViewBinding(CommonBarWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonBarWebActivity_ViewBinding(final CommonBarWebActivity target, View source) {
        this.target = target;

        View view;
        target.immersive_title = Utils.findRequiredViewAsType(source, R.id.common_web_title, "field 'immersive_title'", CommonTitleView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'webView'", CommonX5WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back button is both a field and a click target. It is found once, cast to ImageView
        // for the field, and the same view is kept in ivBackView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the view at iv_back is not an ImageView, naming the field in its
        // message.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled before the fields, so a second unbind hits the check above and
        // throws. The fields are then cleared in the order they were bound.
        CommonBarWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.immersive_title = null;
        target.progressBar = null;
        target.webView = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.ivBack = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
