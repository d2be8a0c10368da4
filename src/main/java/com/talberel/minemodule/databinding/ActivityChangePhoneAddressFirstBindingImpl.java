/*
 * Constructs ActivityChangePhoneAddressFirstBinding from an inflated tree: a static table assigns
 * four view ids to slots, mapBindings gathers them plus the root, and the constructor casts each
 * slot to its field type. No variables or expressions are bound, so dirty-flag handling only
 * records whether a rebind is pending.
 */
package com.talberel.minemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonBtnView;
import com.talberel.minemodule.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ActivityChangePhoneAddressFirstBindingImpl extends ActivityChangePhoneAddressFirstBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 for the ids plus slot 0 for the root give the 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone_address, 1);
        sViewsWithIds.put(R.id.et_item_code, 2);
        sViewsWithIds.put(R.id.countdown, 3);
        sViewsWithIds.put(R.id.common_next_btn, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityChangePhoneAddressFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityChangePhoneAddressFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in reverse slot order: commonNextBtn is slot 4 and tvPhoneAddress slot 1.
        super(bindingComponent, root, 0
            , (CommonBtnView) bindings[4]
            , (Button) bindings[3]
            , (MaterialEditText) bindings[2]
            , (TextView) bindings[1]
            );
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from the initialiser's all-ones value to 1 and requests a rebind.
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
            // Pending until executeBindings sets the flags back to 0.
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
        // No observable fields are registered, so changes are never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the bind step does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
