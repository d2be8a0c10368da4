/*
 * Dispatches a url in stages. It picks the scheme prefix, splits off the query, splits the path at
 * its first slash into group and name, and creates the handler reflectively. Then it turns the
 * query into JSON and, with Gson, into the handler's params type before calling doExecute. Each
 * failing stage replies to the callback once and stops.
 */
package com.lc.lib.dispatch.util;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.lc.annotation.model.ProtocolInfo;
import com.lc.lib.dispatch.ProtocolConfigManager;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.protocol.BaseProtocolInstance;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;

/**
 * Runs a protocol call {@code <scheme>group/name?k=v&...} (scheme "lcd://" or the extension scheme
 * that LCProtocolInit sets): the registered handler gets the query as its params class. Any other
 * url opens in the web container.
 */
public class ActionHelper {
    /**
     * Sent when a url is neither a protocol nor openable, or when no handler can be created for
     * it.
     */
    public static final String CODE_NOT_FOUND = "-10004";
    private static final String TAG = "ActionHelper";

    public static void doAction(Activity activity, String url) {
        doAction(activity, url, null);
    }

    public static void doAction(Activity activity, String url, ICallBack callBack) {
        ProtocolConfigManager manager = ProtocolConfigManager.getInstance();
        ProtocolConfigManager.IProtocolScheme protocolScheme = manager.getProtocolScheme();
        String scheme = null;
        if (url != null && protocolScheme != null) {
            for (String s : new String[]{protocolScheme.getScheme(), protocolScheme.getExtScheme()}) {
                // Null or empty schemes are skipped, since every url starts with "". If both
                // schemes match, the ext scheme wins because it is checked last.
                if (s != null && !s.isEmpty() && url.startsWith(s)) {
                    scheme = s;
                }
            }
        }
        // With no scheme match, the web container opens the url. A null url, or a missing
        // container, fails through the callback instead.
        if (scheme == null) {
            if (url != null && manager.getContainer() != null) {
                manager.getContainer().openUrl(activity, url);
            } else if (callBack != null) {
                callBack.onFail(CODE_NOT_FOUND, "not a protocol: " + url);
            }
            return;
        }
        String path = url.substring(scheme.length());
        int q = path.indexOf('?');
        String query = q < 0 ? null : path.substring(q + 1);
        path = q < 0 ? path : path.substring(0, q);
        // Only the first slash splits, so "a/b/c" gives group "a" and name "b/c"; a path with no
        // slash leaves info null.
        int slash = path.indexOf('/');
        ProtocolInfo info = slash < 0 ? null
                : manager.getProtocol(path.substring(0, slash), path.substring(slash + 1));
        BaseProtocolInstance<Object> instance;
        try {
            // A null info, an unregistered pair or a class that can't be built with no arguments
            // all throw here and all end as "protocol not found".
            instance = (BaseProtocolInstance<Object>) info.getProtocolClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onFail(CODE_NOT_FOUND, "protocol not found: " + path);
            }
            return;
        }
        Object params;
        try {
            // A missing or empty query gives null params, so handlers must accept null. A
            // malformed escape or a Gson failure becomes an argument error.
            params = query == null || query.isEmpty() ? null : JsonHelper.fromJson(toJson(query, info), paramsType(info.getProtocolClass()));
        } catch (Exception e) {
            Log.w(TAG, "bad params: " + url, e);
            instance.fail_arg_error(callBack);
            return;
        }
        try {
            // Only runtime exceptions become fail_other; an Error still propagates to the caller.
            instance.doExecute(activity, callBack, params);
        } catch (RuntimeException e) {
            Log.w(TAG, "protocol failed: " + url, e);
            instance.fail_other(callBack);
        }
    }

    /**
     * The query as a JSON object of strings; values are URL-decoded when the protocol asks for it.
     */
    private static String toJson(String query, ProtocolInfo info) throws Exception {
        JsonObject json = new JsonObject();
        // Example: "a=1&b&=2" gives {"a":"1","b":""}; the pair with an empty key is dropped. A
        // repeated key keeps its last value.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (info.isDecodeEnable()) {
                // URLDecoder also turns '+' into a space, and it throws on a broken '%' escape.
                String decoded = URLDecoder.decode(value, "UTF-8");
                // Example: "%2541" decodes to "%41", which changed and still holds '%', so it is
                // decoded again to "A". Without multi-decode the result stays "%41".
                while (info.isMultiDecode() && !decoded.equals(value) && decoded.contains("%")) {
                    value = decoded;
                    decoded = URLDecoder.decode(value, "UTF-8");
                }
                value = decoded;
            }
            if (!key.isEmpty()) {
                json.addProperty(key, value);
            }
        }
        return json.toString();
    }

    /**
     * The T of {@code BaseProtocolInstance<T>} the handler class declares; Object for a raw one.
     */
    private static Type paramsType(Class<?> protocolClass) {
        // Only the direct superclass is read. A raw handler such as DismissLoadingExecute gets
        // Object, which Gson fills with a map of strings.
        Type type = protocolClass.getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
