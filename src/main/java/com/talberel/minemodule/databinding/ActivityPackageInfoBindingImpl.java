/*
 * Builds the activity_package_info binding by collecting the root and four id'd views in one
 * mapBindings pass. It then passes them to the superclass in parameter order rather than slot
 * order. The layout has no variables or observable fields. Its dirty flag is set once by the
 * constructor through invalidateAll, which also requests a rebind, and executeBindings clears it
 * without updating any view.
 */
package com.talberel.minemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberel.minemodule.R;

public class ActivityPackageInfoBindingImpl extends ActivityPackageInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout. The title takes slot 1, and the production, activity
        // and lucky info views take slots 2, 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.package_title, 1);
        sViewsWithIds.put(R.id.production_package, 2);
        sViewsWithIds.put(R.id.activity_package, 3);
        sViewsWithIds.put(R.id.lucky_package, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPackageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers the root and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityPackageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot and parameter order differ here. The first argument is bindings[3], the
        // activity_package view, while production_package in slot 2 is passed last.
        super(bindingComponent, root, 0
            , (com.talberel.lib_base.widget.CommonInfoView) bindings[3]
            , (com.talberel.lib_base.widget.CommonInfoView) bindings[4]
            , (com.talberel.lib_base.widget.CommonTitleView) bindings[1]
            , (com.talberel.lib_base.widget.CommonInfoView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with root, so binding the same view again can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, because there are no separate variables to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
