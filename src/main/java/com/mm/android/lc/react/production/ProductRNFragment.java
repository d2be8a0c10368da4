/*
 * Hosts a React Native page on the fragment's own instance manager, loading the shop bundle unless
 * arguments name another bundle and module. Lifecycle callbacks (resume, pause, hide/show, and the
 * React context finishing setup) are turned into DHRNContainerOnStateChange events sent through
 * RNManagerHelper, each carrying the module name and container key. Activity results reach React
 * Native through a listener registered on the host activity in afterViewBind and removed in
 * onDestroyView. A centered spinner added in beforeViewBind serves showLoading and dismissLoading.
 */
package com.mm.android.lc.react.production;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.BV.LinearGradient.LinearGradientPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.ShakeDetector;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.lc.lib.rn.react.BundlePackageHelper;
import com.lc.lib.rn.react.RNBaseFragment;
import com.lc.lib.rn.react.RNManagerHelper;
import com.lc.stl.mvp.IActivityResultDispatch;
import com.mm.android.lc.jazzyviewpager.Util;
import com.mm.android.lc.react.R;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;

import java.lang.reflect.Field;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

public class ProductRNFragment extends RNBaseFragment {
    /**
     * Created in beforeViewBind; null until then, which is why the loading methods check it.
     */
    public ProgressBar progressBar;
    private IActivityResultDispatch.OnActivityResultListener resultListener;

    @Override
    public void afterViewBind(Bundle bundle) {
        // Forwards results only while the base fragment's instance manager exists; the listener is
        // kept in a field so onDestroyView can unregister the same object.
        resultListener = new IActivityResultDispatch.OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resolveInstanceManager(ProductRNFragment.this) != null) {
                    resolveActiveInstanceManager(ProductRNFragment.this).
                            onActivityResult(getActivity(), requestCode, resultCode, data);
                }
            }
        };
        if (getActivity() instanceof IActivityResultDispatch) {
            ((IActivityResultDispatch) getActivity()).addOnActivityResultListener(resultListener);
        }
        // If the React context becomes ready while the fragment is already resumed, OnResume is
        // sent again so the page still learns it is in front.
        instanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                if (isResumed()) {
                    dispatchContainerState(ProductRNFragment.this, "OnResume");
                }
            }
        });
        // 组件进来停掉一下shake事件
        stopShakeDetector();
    }

    @Override
    public void beforeViewBind(View view) {
        progressBar = new ProgressBar(view.getContext());
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.layout_content);
        // Requires layout_content to be a FrameLayout in the bound view; the spinner is 30 dp
        // square, converted to pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Util.dpToPx(getResources(), 30), Util.dpToPx(getResources(), 30));
        params.gravity = Gravity.CENTER;
        layout.addView(progressBar, params);
    }

    @Override
    public String bundlePath() {
        // With no arguments, or no bundlePath argument, the path comes from the lcd-shop-unpack
        // module key.
        if (getArguments() == null) {
            return BundlePackageHelper.getBundlePathFromModuleKey("lcd-shop-unpack", getActivity());
        } else {
            return getArguments().getString("bundlePath",
                    BundlePackageHelper.getBundlePathFromModuleKey("lcd-shop-unpack", getActivity()));
        }
    }


    /**
     * Reaches the dev support manager's private shake fields by reflection, so it depends on those
     * field names existing; any reflection error is only printed. It acts only when dev support is
     * enabled.
     */
    public final void stopShakeDetector() {
        DevSupportManager devSupportManager = RNManagerHelper.getInstance().getManager(ProductRNFragment.this).getDevSupportManager();
        if (devSupportManager != null && devSupportManager.getDevSupportEnabled()) {
            Field mShakeDetector;
            Field mIsShakeDetectorStarted;
            Class<?> devSupportClass = devSupportManager.getClass();
            try {
                mShakeDetector = devSupportClass.getDeclaredField("mShakeDetector");
                mIsShakeDetectorStarted = devSupportClass.getDeclaredField("mIsShakeDetectorStarted");
                mShakeDetector.setAccessible(true);
                mIsShakeDetectorStarted.setAccessible(true);
                // Both fields are read before any write, and the detector is stopped only if one
                // was created.
                ShakeDetector shakeDetector = (ShakeDetector) mShakeDetector.get(devSupportManager);
                Boolean mIsShakeDetectorStartedResult = (Boolean) mIsShakeDetectorStarted.get(devSupportManager);
                if (shakeDetector != null) {
                    shakeDetector.stop();
                }
                if (mIsShakeDetectorStartedResult != null) {
                    // Writes true into the started flag only when the read returned a value.
                    mIsShakeDetectorStarted.setBoolean(devSupportManager, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void dismissLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public void onAttachedReactInstance(ReactRootView reactRootView) {
        // Covers a root view attached after onResume already ran, so the page gets its OnResume.
        if (isResumed()) {
            dispatchContainerState(this, "OnResume");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show maps to OnPause/OnResume, but only once the instance manager exists; onPause
        // and onResume send without that check.
        if (instanceManager != null) {
            dispatchContainerState(this, hidden ? "OnPause" : "OnResume");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchContainerState(this, "OnPause");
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
        // The host is told about the activity before the state event is sent, so native modules
        // see the current activity when the page handles OnResume.
        if (RNManagerHelper.getInstance().getManager(ProductRNFragment.this) != null) {
            ReactContext reactContext = RNManagerHelper.getInstance().getManager(ProductRNFragment.this).getCurrentReactContext();
            if (reactContext != null) {
                reactContext.onHostResume(getActivity());
            }
        }
        dispatchContainerState(this, "OnResume");
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {

    }

    @Override
    public void showLoading(String title) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void sendShakeEvent() {
        // Unlike stopShakeDetector, this shows the dev menu directly when dev support is on.
        DevSupportManager devSupportManager = RNManagerHelper.getInstance().getManager(ProductRNFragment.this).getDevSupportManager();
        if (devSupportManager != null && devSupportManager.getDevSupportEnabled()) {
            devSupportManager.showDevOptionsDialog();
        }
    }

    public final String getContainerKey() {
        // Reads containerKey from getParams(); an absent key puts null into the event map.
        return getParams().getString("containerKey");
    }

    /**
     * Static accessors let the anonymous listener read the fragment's instance manager field.
     */
    private static ReactInstanceManager resolveInstanceManager(ProductRNFragment fragment) {
        return fragment.instanceManager;
    }

    private static ReactInstanceManager resolveActiveInstanceManager(ProductRNFragment fragment) {
        return fragment.instanceManager;
    }

    public final void sendContainerState(String state) {
        WritableMap params = Arguments.createMap();
        String module = getModuleName();
        // The state is prefixed, e.g. OnPause becomes DHRNContainerStateChangeEventOnPause.
        params.putString("state", "DHRNContainerStateChangeEvent" + state);
        params.putString("moduleName", module);
        params.putString("containerKey", getContainerKey());
        RNManagerHelper.getInstance().noticeRN(ProductRNFragment.this,
                "DHRNContainerOnStateChange", params);
    }


    private static void dispatchContainerState(ProductRNFragment fragment, String state) {
        fragment.sendContainerState(state);
    }

    @Override
    public List<ReactPackage> getExtrasPackage() {
        // Adds five packages to the list the base class returns, so that list must be mutable; the
        // base packages come first.
        List<ReactPackage> reactPackages = super.getExtrasPackage();
        reactPackages.add(new RNCViewPagerPackage());
        reactPackages.add(new ReactVideoPackage());
        reactPackages.add(new AsyncStoragePackage());
        reactPackages.add(new LinearGradientPackage());
        reactPackages.add(new ARTPackage());
        return reactPackages;
    }

    @Override
    public String getModuleName() {
        // Defaults to lcd-shop when there are no arguments or no moduleName argument.
        if (getArguments() == null) {
            return "lcd-shop";
        } else {
            return getArguments().getString("moduleName", "lcd-shop");
        }
    }
}
