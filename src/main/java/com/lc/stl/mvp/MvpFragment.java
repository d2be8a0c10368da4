/*
 * An abstract Fragment base for MVP screens: subclasses build their view in initView and may set
 * up dependencies in doInject, while lifecycle callbacks are forwarded to a lazily created
 * MvpConnector and several are reported to FragmentTrackHelper. The call order is fixed by the
 * framework: onCreate runs doInject when needInject is set, onCreateView hands saved state and
 * arguments to the connector's initParam before initView, onViewCreated calls the connector's
 * onCreate, and onDestroyView calls its onDestroy before super. The connector is not cleared on
 * onDestroyView, so a re-created view reuses the same instance.
 */
package com.lc.stl.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.FragmentStateUtil;

public abstract class MvpFragment extends Fragment implements IMvpFragment {

    /**
     * Null until getMvpConnector first runs; read it through that getter.
     */
    public MvpConnector mvpConnector;

    /**
     * Starts true so the first onCreate runs doInject, and is set true again whenever a new
     * connector is created.
     */
    public boolean needInject = true;


    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public final MvpConnector getMvpConnector() {
        // Creating a fresh connector marks injection as pending so the next onCreate calls
        // doInject again.
        if (mvpConnector == null) {
            mvpConnector = MvpConnector.newInstance();
            needInject = true;
        }

        return mvpConnector;
    }

    /**
     * Called from onCreateView only after the connector's initParam has run; the returned view
     * becomes the fragment's root.
     */
    public abstract View initView(LayoutInflater inflater,
                                  @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState);

    /**
     * Empty hook for subclasses, run from onCreate while needInject is true.
     */
    public void doInject() {

    }

    @Override
    public boolean isViewActive() {
        return FragmentStateUtil.isActive(this);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        getMvpConnector().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is cleared after doInject, so a connector created inside doInject does not
        // leave injection pending.
        if (needInject) {
            doInject();
            needInject = false;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getMvpConnector().initParam(savedInstanceState, getArguments());

        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The connector stops with the view, before super runs; if the view is created again,
        // onViewCreated calls the same connector's onCreate again.
        getMvpConnector().onDestroy();
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        getMvpConnector().onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        getMvpConnector().onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpConnector().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpConnector().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpConnector().onStop();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after initParam from onCreateView, so the connector is created once a view exists,
        // using the same arguments.
        getMvpConnector().onCreate(savedInstanceState, getArguments());
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
