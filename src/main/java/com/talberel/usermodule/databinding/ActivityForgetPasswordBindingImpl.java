/*
 * Supplies the concrete binding for the forget-password layout. sViewsWithIds gives each view id a
 * slot, mapBindings walks the view tree and fills an 18-slot array, and the second constructor
 * hands those slots, cast, to the parent's fields. The binding has no variables or expressions, so
 * the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * one flag.
 */
package com.talberel.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.usermodule.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.forget_title_for_back, 1);
    sViewsWithIds.put(R.id.forget_input_rl, 2);
    sViewsWithIds.put(R.id.tv_phone_num, 3);
    sViewsWithIds.put(R.id.forget_input_phone, 4);
    sViewsWithIds.put(R.id.et_forget_phone, 5);
    sViewsWithIds.put(R.id.forget_phone_del, 6);
    sViewsWithIds.put(R.id.tv_phone_code, 7);
    sViewsWithIds.put(R.id.forget_input_code, 8);
    sViewsWithIds.put(R.id.et_forget_code, 9);
    sViewsWithIds.put(R.id.forget_code_del, 10);
    sViewsWithIds.put(R.id.btn_get_code, 11);
    sViewsWithIds.put(R.id.tv_phone_password, 12);
    sViewsWithIds.put(R.id.tv_password_rule, 13);
    sViewsWithIds.put(R.id.et_forget_password, 14);
    sViewsWithIds.put(R.id.forget_pwd_del, 15);
    sViewsWithIds.put(R.id.iv_visible, 16);
    sViewsWithIds.put(R.id.btn_forget, 17);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots hold the root plus the 17 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[17]
        , (TextView) bindings[11]
        , (EditText) bindings[9]
        , (EditText) bindings[14]
        , (EditText) bindings[5]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[15]
        , (CommonTitleView) bindings[1]
        , (ImageView) bindings[16]
        , (TextView) bindings[13]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single dirty flag, and requestRebind schedules executeBindings to clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has not yet run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables to store, so every variableId is reported as set without anything
    // being kept.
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
        // Clearing the flags is all that executeBindings does; no view is written.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
