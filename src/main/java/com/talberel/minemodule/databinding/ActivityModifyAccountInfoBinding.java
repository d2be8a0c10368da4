/*
 * Gives typed access to the three views of activity_modify_account_info: a text input, an image
 * view and a title view. Instances come from inflating that layout or from binding an existing
 * tree. The inflate and bind overloads form pairs in which the short form adds
 * DataBindingUtil.getDefaultComponent(). The deprecated long form passes
 * R.layout.activity_modify_account_info to ViewDataBinding and casts the result.
 */
package com.talberel.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.minemodule.R;

public abstract class ActivityModifyAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText enterData;

  @NonNull
  public final ImageView inputDel;

  @NonNull
  public final CommonTitleView modifyInfoTitle;

  /**
   * The expected parameter order is enterData, inputDel, modifyInfoTitle. The implementing class
   * supplies bindings[2], bindings[3] and bindings[1] in that order.
   */
  public ActivityModifyAccountInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText enterData, ImageView inputDel,
      CommonTitleView modifyInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterData = enterData;
    this.inputDel = inputDel;
    this.modifyInfoTitle = modifyInfoTitle;
  }

  @NonNull
  public static ActivityModifyAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. Otherwise root, if given, only shapes
    // the layout parameters.
    return ViewDataBinding.<ActivityModifyAccountInfoBinding>inflateInternal(inflater, R.layout.activity_modify_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller decides where the returned root goes.
    return ViewDataBinding.<ActivityModifyAccountInfoBinding>inflateInternal(inflater, R.layout.activity_modify_account_info, null, false, component);
  }

  public static ActivityModifyAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyAccountInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_modify_account_info for this cast to hold.
    return (ActivityModifyAccountInfoBinding)bind(component, view, R.layout.activity_modify_account_info);
  }
}
