/*
 * Connects CommonTitleWebActivity to its layout by storing the progress bar, web view, title text,
 * back icon and toolbar on the activity. Debounced clicks on the back icon go to the activity's
 * onViewClicked. unbind clears those fields and the listener, and a second call throws.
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

public class CommonTitleWebActivity_ViewBinding implements Unbinder {
    public CommonTitleWebActivity target;
    public View ivBackView;

    @UiThread
    public CommonTitleWebActivity_ViewBinding(CommonTitleWebActivity target) {
        // Searches from the decor view so every view in the activity window is in reach.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonTitleWebActivity_ViewBinding(final CommonTitleWebActivity target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'webView'", CommonX5WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back icon is both a field and a click source, so it is looked up once as a plain
        // view. It is then cast to ImageView for the field, while the uncast view receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonTitleWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.webView = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.toolbar = null;

        // Detaching the listener releases the back view's reference to the activity through the
        // anonymous class.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
