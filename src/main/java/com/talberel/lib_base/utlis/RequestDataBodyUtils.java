package com.talberel.lib_base.utlis;

import java.util.Collections;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * A JSON body with the fields wrapped in one object: {"data": {...}}.
 */
public class RequestDataBodyUtils {

    public static RequestBody toRequestBody(Map<?, ?> map) {
        return RequestBodyUtils.toRequestBody(Collections.singletonMap("data", map));
    }
}
