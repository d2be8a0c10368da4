/*
 * Builds a map of fourteen x- header names to values describing the app, the device and the user.
 * Each getter works out its value on every call, from a constant, android.os.Build, AppUtils with
 * the LitePalApplication context, RequestUtils or PreferencesUtil. getHeaderData calls all of them
 * into a new HashMap. Header values come only from these getters, which do not read the public
 * fields.
 */
package com.talberel.lib_base.bean;

import android.os.Build;

import com.talberel.lib_base.helper.AppUtils;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.net.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePalApplication;

public class SensaTrackHeaderBean {

    public String appid;
    public String clientOS;
    public String clientOV;
    public String clientType;
    public String clientVersion;
    public String language;
    public String platform;
    public String project;
    public String terminalBrand;
    public String terminalId;
    public String terminalModel;
    public String terminalType;
    public String userAgent;
    public String userId;


    /**
     * Returns a fixed app id, not the appid field.
     */
    public String getAppid() {
        return "lcdbaseapp";
    }

    public String getClientOS() {
        return "Android";
    }

    /**
     * Prefixes the OS release, giving for example "Android 13" when Build.VERSION.RELEASE is "13".
     */
    public String getClientOV() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }


    public String getClientType() {
        return "phone";
    }

    /**
     * Reads the version name through AppUtils on each call, using the context held by
     * LitePalApplication.
     */
    public String getClientVersion() {
        return AppUtils.Companion.getVerName(LitePalApplication.getContext());
    }


    /**
     * A fresh map is built per call, so a caller may change it without affecting later calls.
     * HashMap keeps no insertion order, so the put order below does not set iteration order, and
     * it accepts null values, so a getter returning null still yields an entry.
     */
    public Map<String, String> getHeaderData() {
        Map<String, String> map = new HashMap<>();

        map.put("x-user-key", getUserId());
        map.put("x-project", getProject());
        map.put("x-app-id", getAppid());
        map.put("x-client-type", getClientType());
        map.put("x-client-version", getClientVersion());
        map.put("x-client-os", getClientOS());
        map.put("x-client-ov", getClientOV());
        map.put("x-terminal-id", getTerminalId());
        map.put("x-terminal-type", getTerminalType());
        map.put("x-terminal-model", getTerminalModel());
        map.put("x-terminal-brand", getTerminalBrand());
        map.put("x-language", getLanguage());
        map.put("x-platform", getPlatform());
        map.put("x-user-agent", getUserAgent());

        return map;
    }

    public String getLanguage() {

        return AppUtils.Companion.getAppLanguage(LitePalApplication.getContext());
    }

    public String getPlatform() {
        return "APP";
    }

    public String getProject() {
        return "Base";
    }

    public String getTerminalBrand() {
        return Build.BRAND;
    }

    public String getTerminalId() {
        // The terminal id comes from RequestUtils.getAndroidID, read again each time the headers
        // are built.
        return RequestUtils.getAndroidID();
    }

    public String getTerminalModel() {
        return Build.MODEL;
    }

    public String getTerminalType() {
        return "Android";
    }

    /**
     * User agent and user id are read from stored preferences under the keys client_ua and
     * user_key on each call, so a header map built after those preferences change reflects the new
     * values without a new bean.
     */
    public String getUserAgent() {
        return PreferencesUtil.getInstance().getCodeString("client_ua","");
    }

    public String getUserId() {
        return PreferencesUtil.getInstance().getCodeString("user_key","0");
    }





    /**
     * The setters only store into the public fields; no getter above reads those fields.
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setClientOS(String clientOS) {
        this.clientOS = clientOS;
    }

    public void setClientOV(String clientOV) {
        this.clientOV = clientOV;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setTerminalBrand(String terminalBrand) {
        this.terminalBrand = terminalBrand;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalModel(String terminalModel) {
        this.terminalModel = terminalModel;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
