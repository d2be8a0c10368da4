/*
 * Connects BatchScanActivity to its layout. The constructors look up each required view by id,
 * cast it to the field's type and store it on the activity. They also attach debounced click
 * listeners to the commit and add buttons, and both listeners forward to the activity's
 * onViewClicked. unbind reverses this by clearing every view field and detaching both listeners,
 * and it works only once per binding.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberel.huacheng.R;
import com.google.android.material.tabs.TabLayout;
import com.king.zxing.ViewfinderView;

public class BatchScanActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the views and listeners can be released; once it is null, the binding
     * counts as cleared.
     */
    public BatchScanActivity target;
    /**
     * Kept only so unbind can remove the click listener set on the commit button.
     */
    public View commitView;
    public View btnAddView;

    @UiThread
    public BatchScanActivity_ViewBinding(BatchScanActivity target) {
        // Searches from the window's decor view, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatchScanActivity_ViewBinding(final BatchScanActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the source tree or the view has the wrong
        // type; the quoted text names the field in that error.
        target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_scan, "field 'toolbar'", Toolbar.class);
        target.immersive_view = Utils.findRequiredView(source, R.id.immersive_view, "field 'immersive_view'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.scanTotal = Utils.findRequiredViewAsType(source, R.id.scan_total_tv1, "field 'scanTotal'", TextView.class);
        target.defaultIv = Utils.findRequiredViewAsType(source, R.id.default_area, "field 'defaultIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        commitView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on
        // commit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The add button shares onViewClicked with commit; the clicked view is passed through so
        // the shared handler receives the button that was pressed.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        btnAddView = view;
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
        BatchScanActivity target = this.target;
        // A second unbind finds target already null and fails at once instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLight = null;
        target.surfaceView = null;
        target.viewfinderView = null;
        target.recyclerView = null;
        target.toolbar = null;
        target.immersive_view = null;
        target.tabLayout = null;
        target.llInput = null;
        target.etInput = null;
        target.scanTotal = null;
        target.defaultIv = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // buttons no longer keep it reachable.
        commitView.setOnClickListener(null);
        commitView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
