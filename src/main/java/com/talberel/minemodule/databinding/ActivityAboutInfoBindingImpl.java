/*
 * Fills ActivityAboutInfoBinding from an inflated view tree: a static table gives each id'd view a
 * slot, mapBindings collects the views into an array, and the constructor hands them to the
 * superclass. The layout binds no variables or expressions, so the dirty-flag methods only track
 * whether a rebind is pending and executeBindings has nothing to write.
 */
package com.talberel.minemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonItemTxt;
import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.minemodule.R;

public class ActivityAboutInfoBindingImpl extends ActivityAboutInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 10 and mapBindings is asked for
        // 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_rl, 1);
        sViewsWithIds.put(R.id.iv_about_icon, 2);
        sViewsWithIds.put(R.id.tv_app_version, 3);
        sViewsWithIds.put(R.id.check_update, 4);
        sViewsWithIds.put(R.id.privary_policy, 5);
        sViewsWithIds.put(R.id.terms_service, 6);
        sViewsWithIds.put(R.id.open_file_service, 7);
        sViewsWithIds.put(R.id.hot_line, 8);
        sViewsWithIds.put(R.id.setting_app_code, 9);
        sViewsWithIds.put(R.id.copy_right, 10);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityAboutInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityAboutInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonItemTxt) bindings[4]
            , (TextView) bindings[10]
            , (CommonItemTxt) bindings[8]
            , (ImageView) bindings[2]
            , (CommonItemTxt) bindings[7]
            , (CommonItemTxt) bindings[5]
            , (TextView) bindings[9]
            , (CommonItemTxt) bindings[6]
            , (CommonTitleView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the root layout, after which setRootTag associates this binding with
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after Java field initialisers, so it replaces the all-ones initial mDirtyFlags with
        // 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings next clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change is never reported as needing a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no bound values to write to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
