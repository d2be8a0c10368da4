/*
 * Implements the settings screen binding. A static table maps ten view ids to slots 1 through 10,
 * with slot 0 the root RelativeLayout. mapBindings fills an 11-element array from the inflated
 * tree. The constructor passes the slots to ActivitySettingBinding in that class's parameter
 * order. The layout has no variables, so the dirty flag only tracks whether a binding pass is
 * still pending, and the pass itself just clears it.
 */
package com.talberel.minemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talberel.minemodule.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must stay within the array size of 11 given to mapBindings; adding an id
        // means raising that count too.
        sViewsWithIds.put(R.id.title_rl, 1);
        sViewsWithIds.put(R.id.reset_phone, 2);
        sViewsWithIds.put(R.id.reset_password, 3);
        sViewsWithIds.put(R.id.touch_ly, 4);
        sViewsWithIds.put(R.id.title_area_rl, 5);
        sViewsWithIds.put(R.id.switch_desc, 6);
        sViewsWithIds.put(R.id.switch_button, 7);
        sViewsWithIds.put(R.id.protocol_item_title, 8);
        sViewsWithIds.put(R.id.permission_manage, 9);
        sViewsWithIds.put(R.id.log_out, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and every view whose id appears in sViewsWithIds into an
        // array of 11 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view types in the layout, and order must follow the superclass
        // parameters, e.g. bindings[10] (log_out) is first while bindings[1] (title_rl) is ninth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[3]
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.talberel.lib_base.widget.CommonTitleView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for "rebind needed", since no variable has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variableId without storing anything; the layout declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The entire pass consists of resetting the flags; no view is updated from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
