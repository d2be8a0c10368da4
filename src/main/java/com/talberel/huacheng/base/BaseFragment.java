/*
 * Base fragment that inflates and binds its layout in onCreateView, builds the loading HUD, then
 * calls initView, initData and initEvent in that order. Unlike BaseActivity, the HUD already
 * exists when the init steps run, so showLoading works inside them. onDestroyView closes the HUD
 * and releases the ButterKnife binding.
 */
package com.talberel.huacheng.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements IView {

    public Unbinder unbinder;
    public KProgressHUD progressHud;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(initContentView(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // Built from getActivity(), so this needs the fragment to be attached to a host activity.
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        initView(inflater,container,savedInstanceState);
        initData();
        initEvent();
        return root;
    }

    //内容
    public  abstract int initContentView();

    //初始化事件
    public abstract void initEvent();

    //数据
    public abstract void initData();

    //View
    public abstract void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
        // Unbinding last clears the bound view fields, so they must not be used after
        // onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void showLoading(String hint) {
        if (progressHud != null) {
            progressHud.setLabel(hint).show();
        }
    }


    @Override
    public void hideLoading() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }
}
