package com.talberel.lib_base.basenew;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.classic.common.MultipleStatusView;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Base fragment: inflates getLayoutId(), runs initView once the view exists, and runs lazyLoad
 * once, the first time the fragment is both prepared and visible (not hidden, and the current
 * page of a pager). mLayoutStatusView is the screen's loading / content switcher, set by
 * initView.
 */
public abstract class BaseNewFragment extends Fragment {

    public KProgressHUD progressHUD;

    protected MultipleStatusView mLayoutStatusView;

    private boolean isViewPrepare;

    private boolean hasLoadData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false);
        isViewPrepare = true;
        initView();
        lazyLoadDataIfPrepared();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoadDataIfPrepared();
        }
    }

    private void lazyLoadDataIfPrepared() {
        if (isViewPrepare && !hasLoadData && getUserVisibleHint() && !isHidden()) {
            hasLoadData = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        super.onDestroyView();
        isViewPrepare = false;
        hasLoadData = false;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void lazyLoad();

    public KProgressHUD getProgressHUD() {
        return progressHUD;
    }

    public void showLoading(String msg) {
        if (progressHUD != null) {
            progressHUD.setLabel(msg).show();
        }
    }

    /**
     * Key events the host activity passes on; true when the fragment used the event.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
