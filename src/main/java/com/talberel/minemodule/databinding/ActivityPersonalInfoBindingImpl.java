/*
 * Binds the personal info screen's views to typed fields without any data variables. The static
 * table tells mapBindings which view id goes into which array slot. The second constructor hands
 * those slots to the superclass. The dirty-flag methods then satisfy the data binding lifecycle.
 * No variable ever writes to a view, so a binding pass only clears the flag.
 */
package com.talberel.minemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talberel.minemodule.R;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is a slot in the bindings array; slot 0 holds the root layout, so ids start
        // at 1 and the 9 passed to mapBindings is the highest slot plus one.
        sViewsWithIds.put(R.id.personal_info_title_back, 1);
        sViewsWithIds.put(R.id.mine_account, 2);
        sViewsWithIds.put(R.id.customer_name, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.mine_email, 5);
        sViewsWithIds.put(R.id.mine_crm_code, 6);
        sViewsWithIds.put(R.id.mine_salesman, 7);
        sViewsWithIds.put(R.id.mine_business, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and fills a 9-element array, placing each
        // view found under an id from sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not slot order, e.g.
        // bindings[3] (customer_name) comes first; the 0 means no observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[3]
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[2]
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[8]
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[6]
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[5]
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[7]
            , (com.talberel.lib_base.widget.CommonTitleView) bindings[1]
            , (com.talberel.lib_base.widget.CommonItemTxt) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on root, so the view
        // can later be looked up back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the dirty bit here schedules a first binding pass as soon as the object is
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used: with no variables there is nothing finer to track than
                // "needs a pass".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since the layout declares no variables
            // to receive the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no expression writes to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
