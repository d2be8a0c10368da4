/*
 * Sets up the Sensors Analytics SDK and can send its event uploads to the app's own backend
 * instead. initSenSATrack must run first, because it starts the SDK that the ignore list and
 * toReportTrack reach through sharedInstance(). toReportTrack then installs a request handler that
 * passes each JSON batch from the SDK to requestToReport. requestToReport posts the batch through
 * Retrofit with the last stored user's token and the header data.
 */
package com.talberel.lib_base.sensatrack;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talberel.lib_base.bean.SensaTrackHeaderBean;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.net.BaseResponseNew;
import com.talberel.lib_base.net.RetrofitManager;
import com.talberel.lib_base.rx.SchedulerUtils;
import com.talberel.lib_base.utlis.RequestDataBodyUtils;
import com.sensorsdata.analytics.android.sdk.IRequestData;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.exceptions.ConnectErrorException;
import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;
import com.sensorsdata.analytics.android.sdk.exceptions.ResponseErrorException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

public class SensaTrackInit {
    ///< 您注册系统时的项目名称
    public static final String SA_SERVICE = "lechengdao";

    ///< 初始化SDK
    public static void initSenSATrack(Context context) {
        SAConfigOptions options = new SAConfigOptions(SA_SERVICE);
        //自动追踪模块允许自动追踪的事件
        options.setAutoTrackEventType(15).
                enableLog(true);
        options.enableVisualizedAutoTrack(true);

        //开启 WebView 打通
        options.enableJavaScriptBridge(true);
        // Must come before the ignore list, because sharedInstance() is used right after this and
        // depends on the SDK having been started.
        SensorsDataAPI.startWithConfigOptions(context, options);

        // 忽略AutoTrack
        List<Class<?>> activities = new ArrayList<>();
        // Both activity classes are looked up by name before the ignore call. If either lookup
        // fails, the catch skips that call and no activity is ignored.
        try {
            Class userActivity = Class.forName("com.mm.android.lc.react.LCDReactActivity");
            activities.add(userActivity);
            Class homeActivity = Class.forName("com.mm.android.lc.react.LCDUnpackReactActivity");
            activities.add(homeActivity);
            SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(activities);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    ///< 请求接口上报数据
    private static void requestToReport(String data) {
        // Uses the last saved user row; when the table is empty, the token falls back to the
        // literal "lcd".
        UserDBModel user = LitePal.findLast(UserDBModel.class);
        String token = user != null ? user.getFToken() : "lcd";
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> head = new SensaTrackHeaderBean().getHeaderData();
        // The SDK's JSON string is parsed into a tree, so it goes under trackDataList as
        // structured data rather than as one escaped string.
        map.put("trackDataList", JSON.parse(data));
        RetrofitManager.INSTANCE.getService().reportSensaTracking(token, head, RequestDataBodyUtils.toRequestBody(map))
                .compose(SchedulerUtils.INSTANCE.ioToMain()).subscribe(new Observer<BaseResponseNew<Object>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull BaseResponseNew<Object> bnr) {
                // Logs success only when the code is 100000; a null response logs failure. The
                // result is only logged and is not passed back to the SDK.
                Log.i("----上报" + ((bnr != null && bnr.getCode() == 100000) ? "成功" : "失败") + "----", System.currentTimeMillis() + "");
            }

            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    ///< 自定义上报数据
    public static void toReportTrack() {
        SensorsDataAPI.sharedInstance().setRequestImpl(new IRequestData() {
            @Override
            public void request(String json) throws ConnectErrorException, ResponseErrorException, InvalidDataException {
                Log.i("----sensaTrack----", "开始上报");
                requestToReport(json);
            }
        });
    }
}
