/*
 * Wraps a VerifyHelper built from a context, the app language and an API id, and forwards its
 * verify outcome to one optional GeeTestValidListener. The constructor calls init, which creates
 * the helper only when the context is non-null and the id non-empty; otherwise verifyHelper stays
 * null. customVerity therefore requires a helper built by init. configurationChanged and destroy
 * pass through to the helper only when it exists.
 */
package com.talberel.lib_base.verify;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.talberel.lib_base.helper.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePalApplication;

/**
 * des: 极验V4验证，只负责验证，不负责其他逻辑，所有verify请求中的参数，都由外部传入
 */
public class CommonGT4GeetestHelper {

    //验证的回调
    public interface GeeTestValidListener {
        void validateSuccess(String validate);

        void validateFailed();
    }

    public static final String TAG = "CommonGT4GeetestHelper";
    private VerifyHelper verifyHelper;
    private Context mContext;
    public GeeTestValidListener mGeeTestValidListener = null;

    public CommonGT4GeetestHelper(Context mContext,String geeTestApiId) {
        this.mContext = mContext;
        init(geeTestApiId);
    }

    public static CommonGT4GeetestHelper newInstance(Context context,String geeTestApiId) {
        return new CommonGT4GeetestHelper(context,geeTestApiId);
    }

    public void configurationChanged(Configuration newConfig) {
        if (verifyHelper != null) {
            verifyHelper.configurationChanged(newConfig);
        }
    }

    /**
     * Results reach whichever listener is set when the callback fires; with no listener set they
     * are dropped.
     */
    public void customVerity() {
        verifyHelper.verifyWithCaptcha(new VerifyHelper.OnVerifyListener() {
            @Override
            public void validateFailed() {
                if (mGeeTestValidListener != null) {
                    mGeeTestValidListener.validateFailed();
                }
            }

            @Override
            public void validateSuccess(@NotNull String validate) {
                if (mGeeTestValidListener != null) {
                    mGeeTestValidListener.validateSuccess(validate);
                }
            }
        });
    }

    /**
     * The context is cleared first, so a later init call builds no new helper.
     */
    public void destroy() {
        mContext=null;
        if (verifyHelper != null) {
            verifyHelper.destroy();
        }
    }

    /**
     * A second call replaces the helper. An empty id or a cleared context leaves any earlier
     * helper in place. The language is read from the LitePal application context, not mContext.
     */
    public void init(String geeTestApiId) {
        if (mContext != null&&!TextUtils.isEmpty(geeTestApiId)) {
            verifyHelper = new VerifyHelper(mContext, AppUtils.Companion.getAppLanguage(LitePalApplication.getContext()), geeTestApiId);
        }
    }

    public void setGeeTestValidListener(GeeTestValidListener mGeeTestValidListener) {
        this.mGeeTestValidListener = mGeeTestValidListener;
    }
}
