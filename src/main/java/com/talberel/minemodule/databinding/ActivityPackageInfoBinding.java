/*
 * Exposes the title view and three info views of activity_package_info as final fields, set once
 * by the constructor. Callers get an instance by inflating the layout, with or without a parent,
 * or by binding a view tree that is already inflated. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and forwards. Each deprecated overload passes
 * R.layout.activity_package_info to ViewDataBinding and casts the result to this type.
 */
package com.talberel.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonInfoView;
import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.minemodule.R;

public abstract class ActivityPackageInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonInfoView activityPackage;

  @NonNull
  public final CommonInfoView luckyPackage;

  @NonNull
  public final CommonTitleView packageTitle;

  @NonNull
  public final CommonInfoView productionPackage;

  /**
   * Three parameters share the type CommonInfoView. Swapping their order would compile but put
   * views in the wrong fields.
   */
  public ActivityPackageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonInfoView activityPackage, CommonInfoView luckyPackage, CommonTitleView packageTitle,
      CommonInfoView productionPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPackage = activityPackage;
    this.luckyPackage = luckyPackage;
    this.packageTitle = packageTitle;
    this.productionPackage = productionPackage;
  }

  @NonNull
  public static ActivityPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added here, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root may be null and is used only for layout parameters.
    return ViewDataBinding.<ActivityPackageInfoBinding>inflateInternal(inflater, R.layout.activity_package_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back detached, with no parent layout parameters.
    return ViewDataBinding.<ActivityPackageInfoBinding>inflateInternal(inflater, R.layout.activity_package_info, null, false, component);
  }

  public static ActivityPackageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from activity_package_info. Otherwise the cast does not hold.
    return (ActivityPackageInfoBinding)bind(component, view, R.layout.activity_package_info);
  }
}
