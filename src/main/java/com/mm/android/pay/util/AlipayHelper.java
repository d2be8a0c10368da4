/*
 * Runs an Alipay payment: pay starts a new thread that calls the blocking PayTask.pay, then posts
 * its result string as message 1 to handler. The handler parses it into PayResult and maps
 * resultStatus onto the PayCallBack, so callbacks run on the handler's thread, not the worker.
 */
package com.mm.android.pay.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.mm.android.pay.bean.PayResult;
import com.mm.android.pay.callback.PayCallBack;

public class AlipayHelper {
    public Activity activity;
    public String orderInfo;
    public PayCallBack callback;

    /**
     * Built with no Looper argument, so it binds to the looper of the thread creating this helper;
     * constructing it on a thread without a looper throws.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int returnCode = msg.what;

            switch(returnCode) {
                case 1:
                    PayResult payResult = new PayResult((String)msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        callback.onSuccess();
                        return true;
                    }
                    // Status 8000 is reported through onPaying, neither success nor failure.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        callback.onPaying();
                        return true;
                    }
                    if (TextUtils.equals(resultStatus, "6001")) {
                        // 该笔订单是用户主动取消的。
                        callback.onCancel();
                        return true;
                    }
                    // Every other status ends in onFail with the result text.
                    callback.onFail(resultInfo);
                    return true;
                // pay only ever sends what == 1; other messages are ignored.
                default:
                    return true;
                }
            }
    });

    public AlipayHelper(Activity activity, String orderInfo, PayCallBack callback) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    public void pay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(activity);
                String result = task.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
