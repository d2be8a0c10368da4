/*
 * Wraps VerifyHelper for a captcha verification flow. The constructor stores the context, then
 * init creates the VerifyHelper only when the context is non-null and businessId is non-empty.
 * customVerity starts a verification and relays its failure or success to the
 * GeeTestValidListener, if one is set. configurationChanged forwards configuration changes, and
 * destroy clears the context and destroys the helper.
 */
package com.talberel.usermodule.verify;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.talberel.lib_base.helper.AppUtils;
import com.mm.android.mobilecommon.verify.VerifyHelper;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePalApplication;

public class CommonGT4GeetestHelper {

    public final static String TAG = "CommonGT4GeetestHelper";

    public Context context;

    public VerifyHelper verifyHelper ;

    /**
     * Read when a callback fires, not when customVerity is called, so a listener set after
     * starting a verification still receives the result.
     */
    public GeeTestValidListener mGeeTestValidListener = null;

    public static CommonGT4GeetestHelper newInstance(Context context, String businessId) {
        return new CommonGT4GeetestHelper(context, businessId);
    }

    public CommonGT4GeetestHelper(Context context, String businessId) {
        this.context = context;
        init(businessId);
    }

    public void configurationChanged(Configuration newConfig){
        if (verifyHelper != null)
            verifyHelper.configurationChanged(newConfig);
    }

    public void customVerity(){
        // Precondition: init must already have created verifyHelper, which needs a non-null
        // context and a non-empty businessId.
        verifyHelper.verifyWithCaptcha(new VerifyHelper.OnVerifyListener() {
            @Override
            public void validateFailed() {
                if (mGeeTestValidListener != null)
                    mGeeTestValidListener.validateFailed();
            }

            @Override
            public void validateSuccess(@NotNull String s) {
                if (mGeeTestValidListener != null)
                    mGeeTestValidListener.validateSuccess(s);
            }
        });
    }

    public void destroy() {
        // With the context cleared, a later init call creates no new VerifyHelper.
        context = null;

        if (verifyHelper != null)
            verifyHelper.destroy();
    }

    /**
     * 初始化验证控件，请确保初始化成功，初始化失败问题会影响正常的验证流程
     */
    public void init(String businessId) {
        if (context != null && !TextUtils.isEmpty(businessId)) {
            // The language comes from LitePalApplication's context, not from the context passed
            // in.
            verifyHelper = new VerifyHelper(context,
                    AppUtils.Companion.getAppLanguage(LitePalApplication.getContext()),
                    businessId);
        }
    }

    /**
     * 设置验证回调
     *
     * @param listener：验证回调
     */
    public void setGeeTestValidListener(GeeTestValidListener listener) {
        mGeeTestValidListener = listener;
    }

    // 设置验证回调传递的结果监听
    public interface GeeTestValidListener {
        void validateSuccess(String result);

        void validateFailed();
    }
}
