/*
 * Typed view holder for activity_about_protocol: six final fields for the title view and five
 * CommonItemTxt rows, assigned once in the constructor, plus static inflate and bind factories
 * that delegate to ViewDataBinding with that layout id. The overloads without a component argument
 * use DataBindingUtil's default component and forward to the deprecated ones that take it.
 * ActivityAboutProtocolBindingImpl provides the views.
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

public abstract class ActivityAboutProtocolBinding extends ViewDataBinding {
    @NonNull
    public final CommonItemTxt protocolPermission;
    @NonNull
    public final CommonItemTxt protocolPersonalInfo;
    @NonNull
    public final CommonItemTxt protocolPolicy;
    @NonNull
    public final CommonItemTxt protocolSummary;
    @NonNull
    public final CommonItemTxt protocolThirdList;
    @NonNull
    public final CommonTitleView protocolTitle;

    /**
     * Fields are assigned in parameter order with no checks; the shown subclass passes
     * _localFieldCount as 0.
     */
    public ActivityAboutProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CommonItemTxt protocolPermission, CommonItemTxt protocolPersonalInfo, CommonItemTxt protocolPolicy,
                                       CommonItemTxt protocolSummary, CommonItemTxt protocolThirdList, CommonTitleView protocolTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.protocolPermission = protocolPermission;
        this.protocolPersonalInfo = protocolPersonalInfo;
        this.protocolPolicy = protocolPolicy;
        this.protocolSummary = protocolSummary;
        this.protocolThirdList = protocolThirdList;
        this.protocolTitle = protocolTitle;
    }

    @NonNull
    public static ActivityAboutProtocolBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // root serves as the parent for layout parameters; the view is added to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutProtocolBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding built for
        // R.layout.activity_about_protocol.
        return (ActivityAboutProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_protocol, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutProtocolBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root view.
        return (ActivityAboutProtocolBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_protocol, null, false, component);
    }

    public static ActivityAboutProtocolBinding bind(@NonNull View view) {
        // The view must have been inflated from activity_about_protocol, whose id is passed on to
        // ViewDataBinding.bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutProtocolBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAboutProtocolBinding) ViewDataBinding.bind(component, view, R.layout.activity_about_protocol);
    }
}
