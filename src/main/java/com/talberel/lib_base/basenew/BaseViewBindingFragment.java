/*
 * Only view creation changes; BaseNewFragment.onViewCreated still runs initView and the lazy load
 * afterwards, so binding is already set when initView runs.
 */
package com.talberel.lib_base.basenew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * BaseNewFragment whose layout is a data binding layout; binding holds its views.
 */
public abstract class BaseViewBindingFragment<VB extends ViewDataBinding> extends BaseNewFragment {

    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container, since the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }
}
