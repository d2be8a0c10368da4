package com.talberel.lib_base.basenew;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Base screen: onCreate sets the layoutId() layout, then runs initData, initView and start in that
 * order. showLoading / hideLoading drive a spinner with a label.
 */
public abstract class BaseNewActivity extends AppCompatActivity {

    public KProgressHUD progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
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

    public void showLoading(String msg) {
        progressHUD.setLabel(msg).show();
    }

    public void hideLoading() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
