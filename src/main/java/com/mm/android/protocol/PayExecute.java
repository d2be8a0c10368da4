/*
 * Handles the "pay" request of the "common" protocol module: it validates the parameters, looks up
 * a payment channel by name through PayFactory and passes that channel the payment info. The
 * caller's ICallBack is answered from two places. One is the channel's PayCallBack. The other is
 * an application lifecycle listener, registered before pay() starts, that sends 8000 when the
 * paying activity resumes while resultReceived is still false.
 */
package com.mm.android.protocol;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.lc.annotation.Protocol;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;
import com.mm.android.pay.PayFactory;
import com.mm.android.pay.callback.PayCallBack;
import com.mm.android.pay.channel.IPayChannel;
import com.mm.android.pay.helper.PayLifeCallback;
import com.mm.android.protocol.param.PayParam;

@Protocol(method = "pay", module = "common")
public class PayExecute extends BaseProtocolInstance<PayParam> {

    /** 标记支付回调是否已收到；未收到时页面恢复按支付中处理 */
    public boolean resultReceived = false;

    @Override
    public void doExecute(final Activity activity, final ICallBack callBack, PayParam payParam) {
        // Null or empty input fails here, before any channel lookup or listener registration.
        if (payParam == null || activity == null || payParam.isBadParam()) {
            fail_arg_error(callBack);
            return;
        }

        IPayChannel payChannel = PayFactory.getInstance().getPayChannel(payParam.payChannel);
        if (null == payChannel) {
            fail(callBack, "-1000", payParam.payChannel + "支付方式不支持");
            return;
        }

        Application application = activity.getApplication();
        // Registered once the channel is known. If this activity resumes before any pay callback
        // arrives, the caller gets code 8000, meaning payment is still in progress.
        application.registerActivityLifecycleCallbacks(new PayLifeCallback() {
            @Override
            public void onActivityResumed(@NonNull Activity resumeActivity) {
                // The application reports callbacks for every activity, so only the activity that
                // started this payment is handled.
                if (resumeActivity != activity) {
                    return;
                }

                // Until some channel callback runs, every resume of this activity reports 8000
                // again.
                if (!resultReceived) {
                    fail(callBack, 8000, "支付中...");
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity destroyActivity) {
                if (activity == destroyActivity) {
                    // Removing itself here ties the listener's lifetime to the paying activity.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });

        payChannel.pay(activity, payParam.payInfo, new PayCallBack() {
            @Override
            public void onSuccess() {
                // Each branch sets resultReceived before reporting, so later resumes of the
                // activity stay silent.
                resultReceived = true;
                success(callBack);
            }

            @Override
            public void onPaying() {
                resultReceived = true;
                fail(callBack, 8000, "支付中...");
            }

            @Override
            public void onFail(String msg) {
                resultReceived = true;
                fail(callBack, -1, msg);
            }

            @Override
            public void onCancel() {
                resultReceived = true;
                fail(callBack, 6001, "支付取消");
            }
        });
    }
}
