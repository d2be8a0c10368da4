/*
 * Static helpers that deliver app events over two channels. Logout, wake-up, network-change and
 * geofence events are posted to the default EventBus. Camera-cover and other notifications go
 * through Broadcast.send, and geofence changes also go out as a LocalBroadcastManager intent. None
 * of the helpers keeps any state.
 */
package com.mm.android.lc.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mm.android.lc.businesstip.Broadcast;
import com.mm.android.lc.exception.BusinessException;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送广播工具
 */

public class SendBroadcastActionUtil {

    public final static String ACTION_GEOFENCE_CHANGE = "Geofence_change";
    public final static String ACTION_GEOFENCE_CHANGE_TYPE = "geofence_type";
    public final static String ACTION_GEOFENCE_IN = "home";
    public final static String ACTION_GEOFENCE_OUT = "away";

    public static final String TAG = "SendBroadcastActionUtil";
    /**
     * 发送登出
     */
    public static void sendLoginOutAction(int code) {
        // The int form passes a null string, while the string form below passes -1. That lets a
        // subscriber tell which variant was used.
        postLoginOut(code,null);
    }

    /**
     * 发送登出
     */
    public static void sendLoginOutAction(String code) {
        postLoginOut(-1,code);
    }

    public static void postLoginOut(int codeInt, String codeString) {
        EventBus.getDefault().post(new LoginOutEvent(codeInt,codeString));
    }


    /**
     * 发送起床通知
     */
    public static void sendWakeUpAction(int code) {
        EventBus.getDefault().post(new WakeUpEvent(code));
    }


    public static void sendBroadcastNotify(String action, Bundle bundle, Context context) {
        // A BusinessException from Broadcast.send is printed and swallowed, so callers get no sign
        // that delivery failed.
        try {
            Broadcast.send(action, bundle, context);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送摄像头遮挡变化事件
     * @param sncode sn
     * @param channelIndex 通道下标
     * @param isCover 设备是否遮挡
     * @param context context
     */
    public static void sendCameraCoverChangeBroadcast(String sncode,int channelIndex,boolean isCover,Context context) {
        // This overload always asks for the tip to be shown by passing true for isNeedShowTip.
        sendCameraCoverChangeBroadcast(sncode,channelIndex,isCover, true, context);
    }

    /**
     * 发送摄像头遮挡变化事件
     * @param sncode 设备sn
     * @param isNeedShowTip 是否需要在界面上展示
     * @param context context
     */
    public static void sendCameraCoverChangeBroadcast(String sncode,int channelIndex,boolean isCover,boolean isNeedShowTip, Context context) {
        // Receivers of DEVICE_CAMERA_CLOSE_STATE_CHANGE must read these exact keys. Renaming any
        // of them silently breaks those receivers.
        Bundle bundle = new Bundle();
        bundle.putBoolean("DEVICE_CAMERA_CLOSE_STATE_CHANGE_IS_NEED_SHOW_TIP", isNeedShowTip);
        bundle.putBoolean("CAMERA_CLOSE_STATE", isCover);
        bundle.putString("sncode", sncode);
        bundle.putInt("channel_index", channelIndex);
        sendBroadcastNotify("DEVICE_CAMERA_CLOSE_STATE_CHANGE", bundle, context);
    }

    public static void sendNetworkChangeNotifyAction(boolean isEnable, String networkType, String networkName) {
        // The constructor takes name, type and enabled, the reverse of this method's parameter
        // order, so arguments must not be swapped here.
        NetworkChangeEvent networkChangeEvent = new NetworkChangeEvent(networkName,networkType,isEnable);
        EventBus.getDefault().post(networkChangeEvent);
    }

    public static void sendGeofenceChangeAction(Context context,String type) {
        // The raw type string is posted to EventBus as the event itself, and the same value goes
        // out in a local intent. Only the constants ACTION_GEOFENCE_IN and ACTION_GEOFENCE_OUT
        // name the values expected, and nothing here checks it.
        EventBus.getDefault().post(type);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent(ACTION_GEOFENCE_CHANGE);
        intent.putExtra(ACTION_GEOFENCE_CHANGE_TYPE,type);
        manager.sendBroadcast(intent);
    }
}
