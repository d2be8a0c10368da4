/*
 * Builds both fragments up front with one shared argument bundle and shows the camera fragment
 * first. It swaps them by hiding both and showing the chosen one, so each keeps its state while
 * hidden. Key presses go to whichever fragment is visible before the activity's own handling.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lc.lib.rn.RNSdk;
import com.talberel.huacheng.R;
import com.talberel.huacheng.ui.fragment.DeviceSingleManualFragment;
import com.talberel.huacheng.ui.fragment.DeviceSingleScanFragment;
import com.talberel.lib_base.basenew.BaseNewActivity;
import com.talberel.lib_base.basenew.BaseNewFragment;
import com.talberel.lib_base.bean.DistributionScanResultBean;
import com.talberel.lib_base.bean.ScanResultBean;

import java.util.ArrayList;

/**
 * Single scan: the camera (DeviceSingleScanFragment) and typed entry (DeviceSingleManualFragment),
 * which switch between each other. The caller's "fromHome" and "bundle" extras reach both as
 * "fromHome0" and "fragmentBundle". An RN caller gets the results as an App_Notice_RN event; a web
 * page's caller (neither) gets the first good code back as "result".
 */
@Route(path = "/activity/DeviceSingleScanActivity")
public class DeviceSingleScanActivity extends BaseNewActivity implements DeviceSingleScanFragment.OnReturnData {

    private DeviceSingleScanFragment singleScanFragment;
    private DeviceSingleManualFragment singleManualFragment;

    public DeviceSingleScanFragment getSingleScanFragment() {
        return singleScanFragment;
    }

    public DeviceSingleManualFragment getSingleManualFragment() {
        return singleManualFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_device_single_scan;
    }

    /**
     * Both fragments get the same Bundle instance. "fromHome0" is false when the caller leaves out
     * "fromHome", and "fragmentBundle" is null when there is no "bundle" extra.
     */
    @Override
    public void initData() {
        singleScanFragment = DeviceSingleScanFragment.Companion.getInstance();
        singleManualFragment = DeviceSingleManualFragment.Companion.getInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromHome0", getIntent().getBooleanExtra("fromHome", false));
        bundle.putBundle("fragmentBundle", getIntent().getBundleExtra("bundle"));
        singleScanFragment.setArguments(bundle);
        singleManualFragment.setArguments(bundle);
    }

    @Override
    public void initView() {
        switchFragment(singleScanFragment);
    }

    @Override
    public void start() {
    }

    /**
     * Hiding both first means only the chosen fragment is shown afterwards. A fragment is added
     * only the first time, so later switches reuse the same instance. commitAllowingStateLoss lets
     * a switch through even after state is saved, but that switch is lost if the activity is then
     * restored.
     */
    public void switchFragment(BaseNewFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(singleScanFragment).hide(singleManualFragment);
        if (!fragment.isAdded()) {
            transaction.add(R.id.content_view, fragment);
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The manual fragment gets the key only while it is visible; otherwise the scan fragment
        // gets it. The activity's default handling runs only when that fragment returns false.
        BaseNewFragment shown = singleManualFragment.isVisible() ? singleManualFragment : singleScanFragment;
        return shown.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void getResultToRN(ArrayList<ScanResultBean.Model> list) {
        noticeRn(list);
    }

    @Override
    public void getDistributionResultToRN(ArrayList<DistributionScanResultBean.Model> list) {
        noticeRn(list);
    }

    public void returnCode(String code) {
        setResult(RESULT_OK, new Intent().putExtra("result", code));
        finish();
    }

    /**
     * Both kinds of result list go out in the same shape, {"state":"scanResult","data":[...]}.
     * Gson turns each list element's fields into one entry of data.
     */
    private void noticeRn(ArrayList<?> list) {
        JsonObject jsObj = new JsonObject();
        jsObj.addProperty("state", "scanResult");
        jsObj.add("data", new Gson().toJsonTree(list));
        RNSdk.noticeRn("App_Notice_RN", new Gson().toJson(jsObj));
    }
}
