/*
 * Holds typed references to the ten views of the settings layout and offers static factories that
 * create or attach a binding for R.layout.activity_setting. The generated subclass looks the views
 * up and passes them to the constructor, which stores them in final public fields. The inflate
 * overloads without a component argument fill in DataBindingUtil's default component and funnel
 * into ViewDataBinding.inflateInternal. The bind overloads do the same with an existing view.
 * Callers use the fields directly, e.g. to set click listeners.
 */
package com.talberel.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonItemTxt;
import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.minemodule.R;

/**
 * Abstract because the generated implementation supplies the binding lifecycle methods; callers
 * only see this type.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * All fields are final and marked non-null, set once in the constructor from views the layout
   * must contain.
   */
  @NonNull
  public final TextView logOut;

  @NonNull
  public final CommonItemTxt permissionManage;

  @NonNull
  public final TextView protocolItemTitle;

  @NonNull
  public final CommonItemTxt resetPassword;

  @NonNull
  public final CommonItemTxt resetPhone;

  @NonNull
  public final TextView switchButton;

  @NonNull
  public final TextView switchDesc;

  @NonNull
  public final RelativeLayout titleAreaRl;

  @NonNull
  public final CommonTitleView titleRl;

  @NonNull
  public final LinearLayout touchLy;

  /**
   * The parameter order is fixed and the subclass must pass views in exactly this order; swapping
   * two views of the same type, such as the TextViews, would compile but wire the wrong widget.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logOut, CommonItemTxt permissionManage, TextView protocolItemTitle,
      CommonItemTxt resetPassword, CommonItemTxt resetPhone, TextView switchButton,
      TextView switchDesc, RelativeLayout titleAreaRl, CommonTitleView titleRl,
      LinearLayout touchLy) {
    // _localFieldCount is the number of observable fields the base class should track; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.logOut = logOut;
    this.permissionManage = permissionManage;
    this.protocolItemTitle = protocolItemTitle;
    this.resetPassword = resetPassword;
    this.resetPhone = resetPhone;
    this.switchButton = switchButton;
    this.switchDesc = switchDesc;
    this.titleAreaRl = titleAreaRl;
    this.titleRl = titleRl;
    this.touchLy = touchLy;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view has no
    // parent yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding cast to this type
    // through the generic argument.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view gets no parent layout
    // parameters and must be added by the caller, e.g. through setContentView.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated from activity_setting instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is given the layout id so it can pick the matching
    // implementation; its result is cast here.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
