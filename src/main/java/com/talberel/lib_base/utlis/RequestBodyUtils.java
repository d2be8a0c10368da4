package com.talberel.lib_base.utlis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies as JSON. Values may be strings, numbers, arrays, lists and maps (fastjson's
 * JSONObject and JSONArray are maps and lists) and org.json objects and arrays, each written as
 * the JSON value it holds.
 */
public class RequestBodyUtils {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final JsonSerializer<Object> ORG_JSON = (src, type, context) -> JsonParser.parseString(src.toString());

    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(JSONObject.class, ORG_JSON)
            .registerTypeHierarchyAdapter(JSONArray.class, ORG_JSON)
            .create();

    public static RequestBody toRequestBody(Map<?, ?> map) {
        return RequestBody.create(JSON_TYPE, GSON.toJson(map));
    }

    /**
     * The sign-in body. It is sent as plain JSON, like toRequestBody.
     */
    public static RequestBody toRequestBodyWithEncryption(Map<?, ?> map) {
        return toRequestBody(map);
    }
}
