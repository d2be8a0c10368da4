/*
 * A DialogFragment base that forwards its lifecycle callbacks to a lazily created MvpConnector and
 * reports hidden-changed, pause, resume, view-created and visible-hint events to the SensorsData
 * FragmentTrackHelper. Every override calls super first, then the connector, then the tracker
 * where one is used. Because getMvpConnector creates the connector on first use, any callback may
 * be the first to touch it. Whether the view counts as active is decided by FragmentStateUtil.
 */
package com.lc.stl.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.FragmentStateUtil;

public class MvpDialogFragment extends DialogFragment implements IMvpView {

    /**
     * Null until getMvpConnector first runs, so read it through that getter rather than directly.
     */
    public MvpConnector mvpConnector;

    @Override
    public final MvpConnector getMvpConnector() {
        if (mvpConnector == null) {
            mvpConnector = MvpConnector.newInstance();
        }

        return mvpConnector;
    }

    @Override
    public boolean isViewActive() {
        return FragmentStateUtil.isActive(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getMvpConnector().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connector is torn down with the fragment itself here, whereas MvpFragment tears it
        // down in onDestroyView.
        getMvpConnector().onDestroy();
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
        // The connector pauses before the tracker records the pause.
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The connector adds its own state to the same bundle after the framework has written the
        // fragment's state.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
