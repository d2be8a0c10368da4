/*
 * Declares the typed view holder for the activity_about_info layout: ten final view fields set
 * once by the constructor, and static inflate and bind factories that hand the work to
 * ViewDataBinding with the layout id fixed. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones that take it.
 * ActivityAboutInfoBindingImpl supplies the actual views through the constructor.
 */
package com.talberel.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talberel.lib_base.widget.CommonItemTxt;
import com.talberel.lib_base.widget.CommonTitleView;
import com.talberel.minemodule.R;

/**
 * Abstract, so instances come from a subclass such as ActivityAboutInfoBindingImpl, which passes
 * each view out of its bindings array.
 */
public abstract class ActivityAboutInfoBinding extends ViewDataBinding {
    @NonNull
    public final CommonItemTxt checkUpdate;
    @NonNull
    public final TextView copyRight;
    @NonNull
    public final CommonItemTxt hotLine;
    @NonNull
    public final ImageView ivAboutIcon;
    @NonNull
    public final CommonItemTxt openFileService;
    @NonNull
    public final CommonItemTxt privaryPolicy;
    @NonNull
    public final TextView settingAppCode;
    @NonNull
    public final CommonItemTxt termsService;
    @NonNull
    public final CommonTitleView titleRl;
    @NonNull
    public final TextView tvAppVersion;

    /**
     * _localFieldCount sizes the set of observable fields the binding watches; the shown subclass
     * passes 0. Each view argument is stored unchanged in the field of the same name.
     */
    public ActivityAboutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CommonItemTxt checkUpdate, TextView copyRight, CommonItemTxt hotLine,
                                       ImageView ivAboutIcon, CommonItemTxt openFileService, CommonItemTxt privaryPolicy,
                                       TextView settingAppCode, CommonItemTxt termsService, CommonTitleView titleRl,
                                       TextView tvAppVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkUpdate = checkUpdate;
        this.copyRight = copyRight;
        this.hotLine = hotLine;
        this.ivAboutIcon = ivAboutIcon;
        this.openFileService = openFileService;
        this.privaryPolicy = privaryPolicy;
        this.settingAppCode = settingAppCode;
        this.termsService = termsService;
        this.titleRl = titleRl;
        this.tvAppVersion = tvAppVersion;
    }

    @NonNull
    public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for R.layout.activity_about_info, which is why the
        // cast to this type holds.
        return (ActivityAboutInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityAboutInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_info, null, false, component);
    }

    public static ActivityAboutInfoBinding bind(@NonNull View view) {
        // For a view already inflated from activity_about_info; the layout id passed on lets
        // ViewDataBinding.bind build the binding for that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAboutInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_about_info);
    }
}
