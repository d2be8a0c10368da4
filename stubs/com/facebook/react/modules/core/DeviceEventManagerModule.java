package com.facebook.react.modules.core;

import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for React Native's DeviceEventManagerModule (no JavaScript engine runs on a JVM).
 * Every event the app emits to JS through RCTDeviceEventEmitter (RNSdk.noticeRn,
 * RNManagerHelper.noticeRN) is appended to EVENTS, oldest first: the ReactContext it went to,
 * the event name and the data as sent. The start program and tests read (and may clear) it.
 */
public class DeviceEventManagerModule {
    public static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }

    public static class Event {
        public final ReactContext context;
        public final String name;
        public final Object data;

        public Event(ReactContext context, String name, Object data) {
            this.context = context;
            this.name = name;
            this.data = data;
        }

        @Override
        public String toString() {
            return name + " " + data;
        }
    }
}
