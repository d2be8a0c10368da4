package com.talberel.lib_base.webview.webviewWithJsBridge.tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * The JS bridge between a page and the app, for the system and the X5 web view alike.
 * Messages are JSON: {handlerName, data, callbackId} for a call, {responseId, responseData} for a
 * reply. The page queues its messages and navigates to {@link #QUEUE_URL}; the app then fetches
 * the queue. The app sends by evaluating WebViewJavascriptBridge._handleMessageFromNative(message);
 * its calls made before the first page has loaded wait until then.
 */
public class JsBridge {
    public static final String QUEUE_URL = "yy://__QUEUE_MESSAGE__/";
    /** Injected into each loaded page: window.WebViewJavascriptBridge, then the WebViewJavascriptBridgeReady event. */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var q=[],h={},c={},n=0,d,f=document.createElement('iframe');f.style.display='none';document.documentElement.appendChild(f);"
            + "function s(m,r){if(r){m.callbackId='cb_'+(++n)+'_'+Date.now();c[m.callbackId]=r}q.push(m);f.src='" + QUEUE_URL + "'}"
            + "var b=window.WebViewJavascriptBridge={init:function(x){d=x},send:function(x,r){s({data:x},r)},"
            + "registerHandler:function(x,y){h[x]=y},callHandler:function(x,y,r){s({handlerName:x,data:y},r)},"
            + "_fetchQueue:function(){var r=q;q=[];return r},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var r=c[m.responseId];delete c[m.responseId];if(r)r(m.responseData);return}"
            + "var y=h[m.handlerName]||d;if(y)y(m.data,function(x){if(m.callbackId)s({responseId:m.callbackId,responseData:x})})}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=b;document.dispatchEvent(e)})();";

    /** Runs a script in the page and hands its result (JSON) to the consumer, if one is given. */
    private final BiConsumer<String, Consumer<String>> evaluator;
    private final Map<String, BiConsumer<String, Consumer<String>>> handlers = new HashMap<>();
    private final Map<String, Consumer<String>> callbacks = new HashMap<>();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private int uniqueId;

    public JsBridge(BiConsumer<String, Consumer<String>> evaluator) {
        this.evaluator = evaluator;
    }

    /** A page → app handler: it gets the data and a function that replies to the page. */
    public void registerHandler(String handlerName, BiConsumer<String, Consumer<String>> handler) {
        handlers.put(handlerName, handler);
    }

    /** App → page call; the page's reply goes to callBack. */
    public void callHandler(String handlerName, String data, Consumer<String> callBack) {
        String callbackId = null;
        if (callBack != null) {
            callbackId = "JAVA_CB_" + ++uniqueId;
            callbacks.put(callbackId, callBack);
        }
        JSONObject message = json("handlerName", handlerName, "data", data, "callbackId", callbackId);
        if (startupMessages != null) startupMessages.add(message);
        else evaluator.accept(toPage(message), null);
    }

    private static JSONObject json(String... keysAndValues) {
        JSONObject message = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) message.put(keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException ignored) {
        }
        return message;
    }

    private static String toPage(JSONObject message) {
        return "WebViewJavascriptBridge._handleMessageFromNative(" + message + ");";
    }

    /** The page has loaded: inject the bridge and send, in the same script, what waited for it. */
    public void onPageFinished() {
        StringBuilder script = new StringBuilder(BRIDGE_JS);
        if (startupMessages != null) for (JSONObject message : startupMessages) script.append(toPage(message));
        startupMessages = null;
        evaluator.accept(script.toString(), null);
    }

    /** True for the page's bridge URL: its queue is then fetched and handled. */
    public boolean shouldOverrideUrlLoading(String url) {
        if (url == null || !url.startsWith("yy://")) return false;
        evaluator.accept("WebViewJavascriptBridge._fetchQueue();", this::handleMessageFromPage);
        return true;
    }

    /**
     * Handles what the page sends: one message or a JSON list of them, a call of a registered
     * handler (its reply goes back to the page's callbackId) or the reply to an app call.
     */
    public void handleMessageFromPage(String messageJson) {
        try {
            JSONArray messages = messageJson.trim().startsWith("[") ? new JSONArray(messageJson) : new JSONArray().put(new JSONObject(messageJson));
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                String responseId = message.optString("responseId");
                String callbackId = message.optString("callbackId");
                if (!responseId.isEmpty()) {
                    Consumer<String> callBack = callbacks.remove(responseId);
                    if (callBack != null) callBack.accept(message.optString("responseData"));
                } else if (handlers.containsKey(message.optString("handlerName"))) {
                    handlers.get(message.optString("handlerName")).accept(message.optString("data"), data -> {
                        if (!callbackId.isEmpty()) evaluator.accept(toPage(json("responseId", callbackId, "responseData", data)), null);
                    });
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
