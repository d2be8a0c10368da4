/*
 * A React Native container screen that loads its main component into the engine held by the
 * app-wide UnpackReactApp host, and tells the JS side whenever it pauses or resumes. initView
 * loads the component and registers the screen on EventBus, and onDestroy unregisters it, so
 * RNClose events reach it only between those two calls. Permission results pass from the platform
 * to EasyPermissions, then to the granted or denied callback, and each one is posted as a
 * ShowPermissionsEvent. showLoading and dismissLoading share one progress dialog that is built on
 * first use.
 */
package com.mm.android.lc.react;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.event.ChangeStatusBar;
import com.talberel.lib_base.userbean.RNClose;
import com.talberel.lib_base.utlis.StatusBarUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.lc.lib.rn.react.RNManagerHelper;
import com.lc.lib.rn.react.unpack.AsyncReactActivity;
import com.lc.lib.rn.react.unpack.UnpackReactApp;
import com.mm.android.lc.event.ShowPermissionsEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/RN/AsyncReactActivity")
public class LCDUnpackReactActivity extends AsyncReactActivity implements EasyPermissions.PermissionCallbacks {

    public ProgressDialog progressDialog;

    /**
     * Runs on the main thread for each RNClose posted while this screen is registered, so every
     * open registered instance closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RnClose(RNClose msg ){
        finish();
    }

    @Override
    public void dismissLoading() {
        // The dialog is null until showLoading first runs, and it is only cancelled while it is
        // visible.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    /**
     * Reads the manager from the application-level host, not from this activity, so it is the same
     * engine the other containers use.
     */
    public final ReactInstanceManager getReactInstanceManager2() {
        return UnpackReactApp.getReactApplication().getReactNativeHost().getReactInstanceManager();
    }

    /**
     * Notifies the RN side that this container's state changed.
     */
    public final void notifyStateChange(String app) {
        // For app "OnPause" the state becomes "DHRNContainerStateChangeEventOnPause"; containerKey
        // is this instance's hash code as text, so JS can tell containers of the same module
        // apart, and moduleName is null if the intent lacks the extra.
        WritableMap writableMap = Arguments.createMap();
        String moduleKey = getIntent().getStringExtra("moduleName");
        writableMap.putString("state", "DHRNContainerStateChangeEvent" + app);
        writableMap.putString("moduleName", moduleKey);
        writableMap.putString("containerKey", this.hashCode() + "");

        RNManagerHelper.getInstance().noticeRN(getReactInstanceManager2().getCurrentReactContext(), "DHRNContainerOnStateChange", writableMap);
    }


    @Override
    public List<ReactPackage> getExtrasPackage() {
        // No extra packages are supplied here; the base class gets null, not an empty list.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // The screen registers with EventBus only after loadApp returns.
        loadApp(getMainComponentName());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 121 result for request 1 closes the screen; a 122 request posts a CAMERA event whose
        // single result entry stays at the default 0, whatever resultCode was.
        if (resultCode == 121 && requestCode == 1) {
            finish();
        } else if (requestCode == 122) {
            String[] permissions = {AppConstants.CAMERA};
            int[] grandResults = new int[1];
            EventBus.getDefault().post(new ShowPermissionsEvent(requestCode, permissions, grandResults));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate so that any content it set is in place; getChildAt(0) returns
        // null if the content frame has no child.
        View childView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        StatusBarUtil.Companion.darkMode(this);
        StatusBarUtil.Companion.setMargin(this, childView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, and after the superclass teardown.
        EventBus.getDefault().post(new ChangeStatusBar("finish"));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        notifyStateChange("OnPause");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // toArray fills the presized array; the denied event carries an empty result array.
        String[] permissions = new String[perms.size()];
        permissions = perms.toArray(permissions);
        int[] grandResults = new int[0];
        EventBus.getDefault().post(new ShowPermissionsEvent(requestCode, permissions, grandResults));
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        String[] permissions = new String[perms.size()];
        permissions = perms.toArray(permissions);
        // Granted results are sized to match perms and filled with zeros, but an empty perms list
        // makes both arrays empty, as in the denied case.
        int[] grandResults = new int[perms.size()];
        EventBus.getDefault().post(new ShowPermissionsEvent(requestCode, permissions, grandResults));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grandResults) {
        Log.i("hhhhhhhhhhhh","event::onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grandResults);
        // EasyPermissions uses this activity as the callback target for the granted or denied
        // methods above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grandResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared engine's native modules act on the page last resumed.
        ReactContext reactContext = getReactInstanceManager2().getCurrentReactContext();
        // The context is null until the engine has built it, so a resume before then skips the
        // host notification.
        if (reactContext != null) {
            reactContext.onHostResume(this);
        }
        notifyStateChange("OnResume");
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is built once and reused, so style, animation and touch settings apply only
        // on creation.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.mobile_common_custom_dialog);
            Window window = progressDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.mobile_common_dialog_anima);
            }
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
            // The custom layout is set after show(), so it replaces the dialog's default content
            // each time the dialog appears.
            progressDialog.setContentView(R.layout.mobile_common_progressdialog_layout);
        }
    }
}
