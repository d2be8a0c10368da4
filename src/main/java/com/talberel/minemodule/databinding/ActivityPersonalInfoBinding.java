/*
 * Holds typed references to the title view and seven CommonItemTxt rows of activity_personal_info,
 * all set once by the constructor and then read directly by callers. Instances come from inflating
 * that layout, with or without a parent, or from binding an already inflated view tree. The short
 * overloads add DataBindingUtil.getDefaultComponent() and forward. The deprecated ones pass
 * R.layout.activity_personal_info to ViewDataBinding and cast the result to this type.
 */
package com.talberel.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonItemTxt;
import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.minemodule.R;

public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemTxt customerName;

  @NonNull
  public final CommonItemTxt mineAccount;

  @NonNull
  public final CommonItemTxt mineBusiness;

  @NonNull
  public final CommonItemTxt mineCrmCode;

  @NonNull
  public final CommonItemTxt mineEmail;

  @NonNull
  public final CommonItemTxt mineSalesman;

  @NonNull
  public final CommonTitleView personalInfoTitleBack;

  @NonNull
  public final CommonItemTxt userName;

  /**
   * Seven parameters share the type CommonItemTxt, so the compiler cannot catch a mismatched
   * order. The title view is the only argument of a different type.
   */
  public ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonItemTxt customerName, CommonItemTxt mineAccount, CommonItemTxt mineBusiness,
      CommonItemTxt mineCrmCode, CommonItemTxt mineEmail, CommonItemTxt mineSalesman,
      CommonTitleView personalInfoTitleBack, CommonItemTxt userName) {
    // The base class receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.customerName = customerName;
    this.mineAccount = mineAccount;
    this.mineBusiness = mineBusiness;
    this.mineCrmCode = mineCrmCode;
    this.mineEmail = mineEmail;
    this.mineSalesman = mineSalesman;
    this.personalInfoTitleBack = personalInfoTitleBack;
    this.userName = userName;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view by the activity_personal_info layout id. The cast assumes the
    // view tree came from that layout.
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
