/*
 * Exposes the title view and the fragment container of the activity_change_phone layout as final
 * fields. It also offers static ways to get an instance: inflate the layout, with or without a
 * parent, or bind a view tree that already exists. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and forward. The deprecated ones pass
 * R.layout.activity_change_phone to ViewDataBinding and cast the result to this type.
 */
package com.talberel.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.minemodule.R;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView changePhoneAddressContainer;

  @NonNull
  public final CommonTitleView titleRl;

  /**
   * The container comes before the title in this parameter order. The implementing constructor
   * passes bindings[2] and bindings[1] in that same order.
   */
  public ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView changePhoneAddressContainer, CommonTitleView titleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhoneAddressContainer = changePhoneAddressContainer;
    this.titleRl = titleRl;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false. It then serves solely for layout
    // parameters.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root view still has to be placed by the
    // caller, for example through setContentView.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view by this layout id. The cast holds only for trees
    // inflated from activity_change_phone.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
