package com.lc.lib.rn.react.helper;

import com.lc.lib.rn.react.listener.impl.OnDataReceiverImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The receivers of RN pages' results, by the component id each page was opened with. */
public class RnEventManager {
    private static final Map<String, OnDataReceiverImpl> receivers = new ConcurrentHashMap<>();

    public static void registeredReceiver(String componentId, OnDataReceiverImpl receiver) {
        receivers.put(componentId, receiver);
    }

    public static void sendData(String componentId, Object data) {
        OnDataReceiverImpl receiver = componentId == null ? null : receivers.get(componentId);
        if (receiver != null) {
            receiver.onReceive(data);
        }
    }
}
