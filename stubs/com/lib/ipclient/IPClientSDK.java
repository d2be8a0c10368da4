// Stand-in for the IPC debug tool's client SDK (com.lib.ipclient, not served by any registry). The
// tool itself is outside the app, so the host (a test or the start program) plays it:
// - a tool launch starts ToolLaunchActivity with the launch extras; it shows the layout given to
//   setToolLaunchListener and hands itself and the extras to the listener;
// - IPClientSDK.deliver(msg) hands a tool message to the OnMessageCallback given to init, on the
//   main thread.
package com.lib.ipclient;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenlenix.ipc.data.AppVersion;
import com.zenlenix.ipc.model.ContentDataModel;

public class IPClientSDK {

    public interface OnToolLaunchListener {
        void onToolLaunch(Activity activity, Bundle extras);
    }

    static int launchLayoutId;
    static OnToolLaunchListener launchListener;
    private static OnMessageCallback messageCallback;

    public static void setToolLaunchListener(int layoutId, OnToolLaunchListener listener) {
        launchLayoutId = layoutId;
        launchListener = listener;
    }

    public static void init(Application application, AppVersion appVersion, OnMessageCallback callback) {
        messageCallback = callback;
    }

    /** Hands a message to the app as the tool would send it. */
    public static void deliver(ContentDataModel msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> deliver(msg));
        } else if (messageCallback != null) {
            messageCallback.onRecvMessage(msg);
        }
    }
}
