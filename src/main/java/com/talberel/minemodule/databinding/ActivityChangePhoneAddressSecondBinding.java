/*
 * Holds typed references to the four views of the activity_change_phone_address_second layout, and
 * offers static ways to get an instance: inflate that layout, or attach to a view tree that
 * already exists. The non-deprecated overloads only add DataBindingUtil.getDefaultComponent() and
 * forward. The deprecated overloads pass the layout id to ViewDataBinding, and the result is cast
 * to this type. The view fields are final and are set once in the constructor, so callers read
 * them directly after inflation.
 */
package com.talberel.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonBtnView;
import com.talberel.minemodule.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ActivityChangePhoneAddressSecondBinding extends ViewDataBinding {
  @NonNull
  public final CommonBtnView commonNextBtn;

  @NonNull
  public final Button countdown;

  @NonNull
  public final MaterialEditText etItemCode;

  @NonNull
  public final MaterialEditText newPhoneAddress;

  /**
   * Subclasses must pass the views in this parameter order, because each argument is stored
   * straight into the field of the same name.
   */
  public ActivityChangePhoneAddressSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBtnView commonNextBtn, Button countdown,
      MaterialEditText etItemCode, MaterialEditText newPhoneAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonNextBtn = commonNextBtn;
    this.countdown = countdown;
    this.etItemCode = etItemCode;
    this.newPhoneAddress = newPhoneAddress;
  }

  @NonNull
  public static ActivityChangePhoneAddressSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneAddressSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ActivityChangePhoneAddressSecondBinding>inflateInternal(inflater, R.layout.activity_change_phone_address_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneAddressSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneAddressSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new root view is detached and has
    // no parent layout parameters.
    return ViewDataBinding.<ActivityChangePhoneAddressSecondBinding>inflateInternal(inflater, R.layout.activity_change_phone_address_second, null, false, component);
  }

  public static ActivityChangePhoneAddressSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneAddressSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to build for this view. The cast assumes the
    // view was inflated from activity_change_phone_address_second.
    return (ActivityChangePhoneAddressSecondBinding)bind(component, view, R.layout.activity_change_phone_address_second);
  }
}
