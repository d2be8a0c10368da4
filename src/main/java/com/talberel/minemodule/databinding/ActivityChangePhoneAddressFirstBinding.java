/*
 * Typed view holder for activity_change_phone_address_first, exposing its next button, countdown
 * button, MaterialEditText code field and phone address text as final fields set by the
 * constructor. Static inflate and bind methods fix the layout id and forward to ViewDataBinding,
 * taking DataBindingUtil's default component when none is given.
 */
package com.talberel.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonBtnView;
import com.talberel.minemodule.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class ActivityChangePhoneAddressFirstBinding extends ViewDataBinding {
  @NonNull
  public final CommonBtnView commonNextBtn;

  @NonNull
  public final Button countdown;

  @NonNull
  public final MaterialEditText etItemCode;

  @NonNull
  public final TextView tvPhoneAddress;

  /**
   * Stores each view as given, without checks; subclasses supply them from their bindings array.
   */
  public ActivityChangePhoneAddressFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBtnView commonNextBtn, Button countdown,
      MaterialEditText etItemCode, TextView tvPhoneAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonNextBtn = commonNextBtn;
    this.countdown = countdown;
    this.etItemCode = etItemCode;
    this.tvPhoneAddress = tvPhoneAddress;
  }

  @NonNull
  public static ActivityChangePhoneAddressFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and the view joins it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneAddressFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal gives the return type directly, so no cast is written
    // here.
    return ViewDataBinding.<ActivityChangePhoneAddressFirstBinding>inflateInternal(inflater, R.layout.activity_change_phone_address_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneAddressFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneAddressFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation with attachToRoot false; the caller adds the root view to a hierarchy.
    return ViewDataBinding.<ActivityChangePhoneAddressFirstBinding>inflateInternal(inflater, R.layout.activity_change_phone_address_first, null, false, component);
  }

  public static ActivityChangePhoneAddressFirstBinding bind(@NonNull View view) {
    // The view must come from activity_change_phone_address_first for the binding to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneAddressFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChangePhoneAddressFirstBinding) ViewDataBinding.bind(component, view, R.layout.activity_change_phone_address_first);
  }
}
