/*
 * Base activity that fixes the setup order for every screen. onCreate sets and binds the layout
 * from initContentView, then runs initView, initData and initEvent in that order, and only then
 * builds the loading HUD. showLoading and hideLoading implement IView on that HUD. initToolbar
 * wires a shared toolbar layout whose back arrow goes back. onDestroy closes any visible HUD.
 */
package com.talberel.huacheng.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.talberel.huacheng.R;
import com.talberel.lib_base.net.ApiService;
import com.talberel.lib_base.net.RetrofitManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity implements IView {

    /**
     * Toolbar fields stay null until one of the initToolbar overloads runs.
     */
    public Toolbar mToolbar;
    public TextView mTitleTv;
    public KProgressHUD progressHud;

    /**
     * Returns null when the starting intent carried no extras, so callers must check.
     */
    public Bundle getExtras() {
        return getIntent().getExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置布局内容
        setupContentView();

        initView();

        // savedInstanceState is null on a first launch and non-null when the activity is
        // recreated.
        initData(savedInstanceState);

        initEvent();

        // The HUD is created after the three init steps, so showLoading called inside them finds
        // progressHud null and shows nothing. The HUD can't be cancelled by the user and dims the
        // screen behind it by half.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

    }

    //初始化视图
    public abstract void initView();

    /**
     * Layout resource id that setupContentView inflates; it is read once per onCreate.
     */
    public abstract int initContentView();

    //初始化数据
    public abstract void initData(Bundle savedInstanceState);

    //初始化事件
    public abstract void initEvent();

    /**
     * Hands back the service held by the RetrofitManager singleton; nothing is cached in the
     * activity.
     */
    public ApiService getApiService(){
        return RetrofitManager.INSTANCE.getService();
    }


    /**
     * 设置当前的内容视图
     */
    public final void setupContentView() {
        setContentView(initContentView());
        // Binding must come after setContentView, because ButterKnife looks the annotated views up
        // in the content view just set.
        ButterKnife.bind(this);
    }

    /**
     * 初始化默认toolbar
     */
    public void initToolbar(int stringRsid) {
        // The layout must contain toolbar_default and title_tv, or findViewById returns null and
        // setText throws.
        mToolbar = findViewById(R.id.toolbar_default);
        mTitleTv=findViewById(R.id.title_tv);
        mTitleTv.setText(stringRsid);
        // The toolbar's own title is blanked so only the centred TextView shows text.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_pic_back);
        mToolbar.setNavigationOnClickListener(this::onBackButtonClick);
    }

    /**
     * 初始化默认toolbar
     */
    public void initToolbar(String title) {
        mToolbar = findViewById(R.id.toolbar_default);
        mTitleTv=findViewById(R.id.title_tv);
        mTitleTv.setText(title);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_pic_back);
        // Both overloads end the same way: the back arrow calls onBackPressed through a handler
        // that also reports the click.
        mToolbar.setNavigationOnClickListener(this::onTitleBackClick);
    }

    @SensorsDataInstrumented
    private void onBackButtonClick(View view) {
        // Goes back first, then reports the view click to Sensors Data's click tracking.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View view) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showLoading(String hint) {
        // The null check keeps calls made before onCreate finishes building the HUD from crashing.
        if (progressHud != null) {
            progressHud.setLabel(hint).show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Hides the HUD before the window is torn down in super.onDestroy.
        hideLoading();
        super.onDestroy();
    }
}
