/*
 * Builds ActivityAboutProtocolBinding from a view tree by looking up six id'd views through a
 * static id-to-slot table and passing them to the superclass. With no variables in the layout,
 * binding state is just a dirty-flag long that invalidateAll sets and executeBindings clears.
 */
package com.talberel.minemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonItemTxt;
import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.minemodule.R;

public class ActivityAboutProtocolBindingImpl extends ActivityAboutProtocolBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids occupy slots 1 to 6 and the root takes slot 0, hence 7 in the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.protocol_title, 1);
        sViewsWithIds.put(R.id.protocol_summary, 2);
        sViewsWithIds.put(R.id.protocol_personal_info, 3);
        sViewsWithIds.put(R.id.protocol_third_list, 4);
        sViewsWithIds.put(R.id.protocol_permission, 5);
        sViewsWithIds.put(R.id.protocol_policy, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityAboutProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityAboutProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in field order, not slot order: protocolPermission comes from slot 5 and
        // protocolTitle from slot 1.
        super(bindingComponent, root, 0
            , (CommonItemTxt) bindings[5]
            , (CommonItemTxt) bindings[3]
            , (CommonItemTxt) bindings[6]
            , (CommonItemTxt) bindings[2]
            , (CommonItemTxt) bindings[4]
            , (CommonTitleView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, overwriting the all-ones value from the field initialiser, and
        // asks for a rebind.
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
            // Any nonzero flag means a rebind is still pending.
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
        // Nothing observable is bound, so every change returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, since no values are bound to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
