/*
 * Declares the binding for the forget-password layout. It holds 17 final references to the
 * layout's views, filled in by the constructor from a subclass. The static inflate and bind
 * methods fill in the default component and end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Those calls go back through the module's DataBinderMapperImpl, which
 * builds the concrete ActivityForgetPasswordBindingImpl.
 */
package com.talberel.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.usermodule.R;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForget;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etForgetCode;

  @NonNull
  public final EditText etForgetPassword;

  @NonNull
  public final EditText etForgetPhone;

  @NonNull
  public final ImageView forgetCodeDel;

  @NonNull
  public final LinearLayout forgetInputCode;

  @NonNull
  public final LinearLayout forgetInputPhone;

  @NonNull
  public final RelativeLayout forgetInputRl;

  @NonNull
  public final ImageView forgetPhoneDel;

  @NonNull
  public final ImageView forgetPwdDel;

  @NonNull
  public final CommonTitleView forgetTitleForBack;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhonePassword;

  /**
   * _localFieldCount is the number of observable fields the binding watches.
   * ActivityForgetPasswordBindingImpl passes 0, and the view arguments arrive already cast from
   * its bindings array.
   */
  public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnForget, TextView btnGetCode, EditText etForgetCode, EditText etForgetPassword,
      EditText etForgetPhone, ImageView forgetCodeDel, LinearLayout forgetInputCode,
      LinearLayout forgetInputPhone, RelativeLayout forgetInputRl, ImageView forgetPhoneDel,
      ImageView forgetPwdDel, CommonTitleView forgetTitleForBack, ImageView ivVisible,
      TextView tvPasswordRule, TextView tvPhoneCode, TextView tvPhoneNum,
      TextView tvPhonePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForget = btnForget;
    this.btnGetCode = btnGetCode;
    this.etForgetCode = etForgetCode;
    this.etForgetPassword = etForgetPassword;
    this.etForgetPhone = etForgetPhone;
    this.forgetCodeDel = forgetCodeDel;
    this.forgetInputCode = forgetInputCode;
    this.forgetInputPhone = forgetInputPhone;
    this.forgetInputRl = forgetInputRl;
    this.forgetPhoneDel = forgetPhoneDel;
    this.forgetPwdDel = forgetPwdDel;
    this.forgetTitleForBack = forgetTitleForBack;
    this.ivVisible = ivVisible;
    this.tvPasswordRule = tvPasswordRule;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhonePassword = tvPhonePassword;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. This overload and the next use
    // DataBindingUtil.getDefaultComponent so that callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and asks the mapper chain for the matching binding. A
    // root with a missing or wrong tag makes the mapper throw.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached, and the
    // caller must add binding.getRoot() itself.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_forget_password whose tag the mapper accepts.
    // Otherwise DataBinderMapperImpl throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id. The mapper returns an
    // ActivityForgetPasswordBindingImpl, so the cast holds.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
