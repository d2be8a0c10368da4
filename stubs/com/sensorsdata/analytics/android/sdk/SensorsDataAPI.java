// Stand-in for the Sensors Data analytics SDK (com.sensorsdata, no matching API served): keeps the
// events the auto-track helpers record (clicks, screen views of activities and fragments) in a
// queue and hands the queue, as a JSON array string of event objects, to the IRequestData set by
// setRequestImpl: when it is set and after each event. Nothing is recorded before
// startWithConfigOptions.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SensorsDataAPI {

    private static SensorsDataAPI instance;
    private final Context application;
    private final SAConfigOptions options;
    private final List<Class<?>> ignoredActivities = new ArrayList<>();
    private JSONArray queue = new JSONArray();
    private IRequestData requestImpl;

    private SensorsDataAPI(Context application, SAConfigOptions options) {
        this.application = application;
        this.options = options;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        Application application = (Application) context.getApplicationContext();
        if (instance != null && instance.application == application) return;
        instance = new SensorsDataAPI(application, options);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                if (!instance.ignoredActivities.contains(activity.getClass())) {
                    track(8, "$AppViewScreen", activity.getClass().getName());
                }
            }
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    public void ignoreAutoTrackActivities(List<Class<?>> activities) {
        ignoredActivities.addAll(activities);
    }

    public void setRequestImpl(IRequestData requestData) {
        requestImpl = requestData;
        flush();
    }

    /** Records an event of the given auto-track type (4 click, 8 screen view) with extra properties as key, value pairs. */
    public static void track(int type, String event, String screenName, Object... properties) {
        if (instance == null || (instance.options.autoTrackEventType & type) == 0) return;
        try {
            JSONObject props = new JSONObject().put("$screen_name", screenName);
            for (int i = 0; properties != null && i < properties.length; i += 2) {
                props.put((String) properties[i], properties[i + 1]);
            }
            instance.queue.put(new JSONObject().put("type", "track").put("event", event)
                    .put("time", System.currentTimeMillis()).put("properties", props));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        instance.flush();
    }

    private void flush() {
        if (requestImpl == null || queue.length() == 0) return;
        try {
            requestImpl.request(queue.toString());
            queue = new JSONArray();
        } catch (Exception e) {
            // the events stay queued for the next flush
        }
    }
}
