/*
 * Hosts React Native screens reached through the /RN/ReactBaseActivity route. It adds React
 * packages to the base activity's list and shows a progress dialog that closes once the root view
 * attaches to the React instance. On each pause and resume it sends a container state event to
 * JavaScript. Permission outcomes from EasyPermissions, and the return from request code 122, are
 * posted on EventBus as ShowPermissionsEvent. EventBus registration happens in afterViewBind and
 * is undone in onDestroy, which also posts a ChangeStatusBar finish event.
 */
package com.mm.android.lc.react;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.BV.LinearGradient.LinearGradientPackage;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brentvatne.react.ReactVideoPackage;
import com.cmcewen.blurview.BlurViewPackage;
import com.talberel.lib_base.common.AppConstants;
import com.talberel.lib_base.event.ChangeStatusBar;
import com.talberel.lib_base.utlis.StatusBarUtil;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.horcrux.svg.SvgPackage;
import com.lc.lib.rn.react.RNBaseActivity;
import com.lc.lib.rn.react.RNManagerHelper;
import com.mm.android.lc.RNSound.RNSoundPackage;
import com.mm.android.lc.analytics.RNSensorsAnalyticsPackage;
import com.mm.android.lc.audio.ReactNativeAudioPackage;
import com.mm.android.lc.event.ShowPermissionsEvent;
import com.mm.android.lc.fastimage.FastImageViewPackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.zyu.ReactNativeWheelPickerPackage;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import java.util.List;

import me.hauvo.thumbnail.RNThumbnailPackage;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/RN/ReactBaseActivity")
public class LCDReactActivity extends RNBaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Created on the first showLoading and reused after that; it stays null if loading is never
     * shown.
     */
    public ProgressDialog progressDialog;


    /**
     * Builds the event sent under DHRNContainerOnStateChange. The state gets the
     * DHRNContainerStateChangeEvent prefix, so OnPause becomes
     * DHRNContainerStateChangeEventOnPause. moduleName comes from the launching intent's extra,
     * and containerKey is this activity's hashCode as text, a per-instance key.
     */
    public final void noticeContainerState(String state) {
        WritableMap event = Arguments.createMap();
        String moduleName = getIntent().getStringExtra("moduleName");
        event.putString("state", "DHRNContainerStateChangeEvent" + state);
        event.putString("moduleName", moduleName);
        event.putString("containerKey", hashCode() + "");
        RNManagerHelper.getInstance().noticeRN(this, "DHRNContainerOnStateChange", event);
    }

    @Override
    public List<ReactPackage> getExtrasPackage() {
        // Adds to the list the base class returns instead of building a new one, so the base
        // packages come first and these follow.
        List<ReactPackage> reactPackages = super.getExtrasPackage();
        reactPackages.add(new RNCViewPagerPackage());
        reactPackages.add(new ReactVideoPackage());
        reactPackages.add(new BlurViewPackage());
        reactPackages.add(new RNThumbnailPackage());
        reactPackages.add(new PickerPackage());
        reactPackages.add(new AsyncStoragePackage());
        reactPackages.add(new LinearGradientPackage());
        reactPackages.add(new CameraRollPackage());
        reactPackages.add(new RNCWebViewPackage());
        reactPackages.add(new RNViewShotPackage());
        reactPackages.add(new RNFSPackage());
        reactPackages.add(new SvgPackage());
        reactPackages.add(new NetInfoPackage());
        reactPackages.add(new ReactNativeWheelPickerPackage());
        reactPackages.add(new ARTPackage());
        reactPackages.add(new FastImageViewPackage());
        reactPackages.add(new RNSensorsAnalyticsPackage());
        reactPackages.add(new ReactNativeAudioPackage());
        reactPackages.add(new RNSoundPackage());

        return reactPackages;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // The loading dialog is closed when the root view attaches to the React instance, so it
        // covers the wait for that instance.
        reactRootView.setEventListener(new ReactRootView.ReactRootViewEventListener() {
            @Override
            public void onAttachedToReactInstance(ReactRootView rootView) {
                dismissLoading();
            }
        });
        //注册事件
        EventBus.getDefault().register(this);
        rootView.setBackgroundResource(R.drawable.gjp_index);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is built once, with the custom style, a window animation and no cancel on
        // outside touch. Later calls only show it again.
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
            // The layout is set after show() because the dialog creates its default progress view
            // on first show; setting it afterwards is what replaces that view.
            progressDialog.setContentView(R.layout.mobile_common_progressdialog_layout);

        }
    }

    @Override
    public void dismissLoading() {
        // The null and isShowing checks make this a no-op when loading was never shown or is
        // already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first child of the window's content view is handed to StatusBarUtil.setMargin, after
        // the status bar is put in dark mode.
        View viewPager = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        StatusBarUtil.Companion.darkMode(this);
        StatusBarUtil.Companion.setMargin(LCDReactActivity.this, viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in LCDUnpackReactActivity: back from the all-files access screen (122), the waiting
        // protocol goes on.
        if (requestCode == 122) {
            // new int[1] holds a single 0, which is the value of
            // PackageManager.PERMISSION_GRANTED, so the posted event lists the camera permission
            // as granted.
            EventBus.getDefault().post(new ShowPermissionsEvent(requestCode, new String[]{AppConstants.CAMERA}, new int[1]));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new ChangeStatusBar("finish"));
        // This unregister pairs with the register in afterViewBind.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        noticeContainerState("OnPause");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denied permissions are posted with an empty result array, so receivers see the names
        // without any grant results.
        String[] permission = perms.toArray(new String[perms.size()]);
        ShowPermissionsEvent showPermissionsEvent = new ShowPermissionsEvent(requestCode, permission, new int[0]);
        EventBus.getDefault().post(showPermissionsEvent);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //将数据传递到RN
        String[] permission = perms.toArray(new String[perms.size()]);
        // A new int array is all zeros, which equals PERMISSION_GRANTED. So two granted
        // permissions give results {0, 0}, one per name.
        int[] result = new int[perms.size()];
        ShowPermissionsEvent showPermissionsEvent = new ShowPermissionsEvent(requestCode, permission, result);
        EventBus.getDefault().post(showPermissionsEvent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the receiver makes EasyPermissions call back onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The React context is resumed with this activity as host only when a manager exists and
        // its context has been created. Otherwise only the state notice is sent.
        if (RNManagerHelper.getInstance().getManager(this) != null) {
            ReactContext reactContext = RNManagerHelper.getInstance().getManager(this).getCurrentReactContext();
            if (reactContext != null) {
                reactContext.onHostResume(this);
            }
        }
        noticeContainerState("OnResume");
    }

}
