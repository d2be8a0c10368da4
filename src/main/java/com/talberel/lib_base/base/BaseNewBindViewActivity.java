/*
 * Base activity that pairs a data binding layout with a shared loading spinner and keyboard
 * helpers. Subclasses give layoutId and fill the three setup hooks; binding and progressHUD both
 * exist before the first hook runs, so any hook may use them. onDestroy dismisses a spinner still
 * showing.
 */
package com.talberel.lib_base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.talberel.lib_base.event.BaseEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base screen with a data binding layout: onCreate binds layoutId() into binding, then runs
 * initData, initView and start in that order. A screen that registers itself on EventBus gets
 * every BaseEvent in onMessageEvent; runtime permission answers come to onPermissionsGranted /
 * onPermissionsDenied.
 */
public abstract class BaseNewBindViewActivity<VB extends ViewDataBinding> extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Null until onCreate has set the layout; holds the views of the layoutId() layout after that.
     */
    protected VB binding;

    public KProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId() must name a data binding layout for binding to hold its views.
        binding = DataBindingUtil.setContentView(this, layoutId());
        // Built before the hooks so initData, initView and start may already call showLoading; not
        // cancellable, so the back key leaves it up and only hideLoading removes it.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false);
        initData();
        initView();
        start();
    }

    public abstract int layoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract void start();

    /**
     * Needs onCreate to have run, since progressHUD is null before that.
     */
    public void showLoading(String msg) {
        progressHUD.setLabel(msg).show();
    }

    public void hideLoading() {
        // The checks let hideLoading run before onCreate, more than once, or when nothing is
        // showing.
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    /**
     * Screens override this to react to the events they care about.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    public void openKeyBord(EditText editText, Context context) {
        // Focus comes first so the input method has a target view for showSoftInput.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void closeKeyBord(EditText editText, Context context) {
        // Hiding uses the edit text's window token, so the edit text must be attached to a window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below; without this line neither callback runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty by default; screens that ask for permissions override it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Empty by default; screens that ask for permissions override it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the spinner's window from staying attached to a
        // destroyed activity.
        hideLoading();
        super.onDestroy();
    }
}
