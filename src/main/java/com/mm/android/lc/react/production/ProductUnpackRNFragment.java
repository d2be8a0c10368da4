/*
 * Shows the shop React Native page on the shared engine held by UnpackReactApp's host instead of a
 * per-fragment manager, using the same bundle and module defaults and the same container-state
 * events as the packed fragment. onViewCreated builds a hidden 30 dp spinner, reports that size to
 * the widget provider, then calls afterViewBind to register the activity-result listener that
 * onDestroyView removes. Resume, pause and hide/show each send a state event through the shared
 * engine's current React context.
 */
package com.mm.android.lc.react.production;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talberel.lib_base.ProviderManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.lc.lib.rn.react.BundlePackageHelper;
import com.lc.lib.rn.react.RNManagerHelper;
import com.lc.lib.rn.react.unpack.RNUnpackFragment;
import com.lc.lib.rn.react.unpack.UnpackReactApp;
import com.lc.stl.mvp.IActivityResultDispatch;
import com.mm.android.lc.jazzyviewpager.Util;
import com.mm.android.lc.react.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

public class ProductUnpackRNFragment extends RNUnpackFragment {


    public ProgressBar progressBar;
    private IActivityResultDispatch.OnActivityResultListener resultListener;

    /**
     * Not an override here: it runs only because onViewCreated calls it, after the spinner is set
     * up.
     */
    public void afterViewBind(Bundle bundle) {
        resultListener = new IActivityResultDispatch.OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Results are forwarded only when the host already has an instance, so this check
                // never creates the engine.
                if (UnpackReactApp.getReactApplication().getReactNativeHost().hasInstance()) {
                    UnpackReactApp.getReactApplication().getReactNativeHost().getReactInstanceManager().
                            onActivityResult(getActivity(), requestCode, resultCode, data);
                }
            }
        };
        if (getActivity() instanceof IActivityResultDispatch) {
            ((IActivityResultDispatch) getActivity()).addOnActivityResultListener(resultListener);
        }

    }


    @Override
    public String bundlePath() {
        // Falls back to the lcd-shop-unpack bundle path when no bundlePath argument is given.
        if (getArguments() == null) {
            return BundlePackageHelper.getBundlePathFromModuleKey("lcd-shop-unpack", getActivity());
        } else {
            return getArguments().getString("bundlePath",
                    BundlePackageHelper.getBundlePathFromModuleKey("lcd-shop-unpack", getActivity()));
        }
    }


    @Override
    public void dismissLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each call goes through the host's getReactInstanceManager, which builds the engine on first
     * use if it does not exist yet.
     */
    public final ReactInstanceManager resolveReactManager() {
        return UnpackReactApp.getReactApplication().getReactNativeHost().getReactInstanceManager();
    }

    public final void sendContainerState(String state) {
        WritableMap params = Arguments.createMap();
        String module = getModuleName();
        params.putString("state", "DHRNContainerStateChangeEvent" + state);
        params.putString("moduleName", module);
        params.putString("containerKey", getParams().getString("containerKey"));
        // The event goes to whatever React context the shared engine has now, which may be null
        // before the engine finishes starting.
        RNManagerHelper.getInstance().noticeRN(resolveReactManager().getCurrentReactContext(),
                "DHRNContainerOnStateChange", params);
    }

    @Override
    public List<ReactPackage> getExtrasPackage() {
        // Contributes no extra packages; the result is null, not an empty list.
        return null;
    }

    @Override
    public String getModuleName() {
        if (getArguments() == null) {
            return "lcd-shop";
        } else {
            return getArguments().getString("moduleName", "lcd-shop");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike the packed fragment, hide/show sends without first checking for an instance
        // manager.
        sendContainerState(hidden ? "OnPause" : "OnResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        sendContainerState("OnPause");
    }

    @Override
    public void onDestroyView() {
        if (resultListener != null && getActivity() instanceof IActivityResultDispatch) {
            ((IActivityResultDispatch) getActivity()).removeOnActivityResultListener(resultListener);
        }
        resultListener = null;
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared engine's native modules act on the page last resumed.
        ReactContext reactContext = resolveReactManager().getCurrentReactContext();
        if (reactContext != null) {
            reactContext.onHostResume(getActivity());
        }
        sendContainerState("OnResume");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = new ProgressBar(view.getContext());
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.layout_content);
        // Width and height are the same 30 dp converted to pixels, and those pixel values are what
        // the widget provider receives under production_fragment.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Util.dpToPx(getResources(), 30), Util.dpToPx(getResources(), 30));
        params.gravity = Gravity.CENTER;
        // 尺寸回调统一人为制定大小
        ProviderManager.getWidgetProvider().setWidgetSize("production_fragment", params.width, params.height);
        layout.addView(progressBar, params);
        // Starts hidden so the spinner shows only after showLoading.
        progressBar.setVisibility(View.GONE);
        // Called last so the layout and spinner exist before the listener is registered.
        afterViewBind(getArguments());
    }

    public void sendShakeEvent() {
        // Shows the React Native dev menu only when the shared engine's dev support is enabled.
        DevSupportManager devSupportManager = resolveReactManager().getDevSupportManager();
        if (devSupportManager != null && devSupportManager.getDevSupportEnabled()) {
            devSupportManager.showDevOptionsDialog();
        }
    }

    @Override
    public void showLoading(String title) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
