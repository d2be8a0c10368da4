package com.talberel.huacheng;

import android.app.Application;
import android.os.Build;
import android.util.Base64;

import com.talberel.lib_base.helper.AppUtils;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.net.INetworkRequiredInfo;
import com.talberel.lib_base.net.RequestUtils;
import com.talberel.lib_base.utlis.PackageUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.litepal.LitePalApplication;

/**
 * The values RequestInterceptor signs each request with: the signed-in session ("token") and user
 * key ("user_key") from preferences, and this app and device.
 */
public class NetWorkRequestInfo implements INetworkRequiredInfo {

    private String contentMD5 = "";

    @Override
    public String getlanguage() {
        return AppUtils.Companion.getAppLanguage(getApplicationContext());
    }

    @Override
    public String getSession() {
        return PreferencesUtil.getInstance().getCodeString("token", "");
    }

    @Override
    public String getUserName() {
        return PreferencesUtil.getInstance().getCodeString("user_key", "0");
    }

    @Override
    public String getPassword() {
        return PreferencesUtil.getInstance().getCodeString("user_password", "");
    }

    @Override
    public String getClientOS() {
        return "Android";
    }

    @Override
    public Application getApplicationContext() {
        return (Application) LitePalApplication.getContext();
    }

    @Override
    public String getAppVersionCode() {
        return String.valueOf(PackageUtils.getVersionCode(getApplicationContext()));
    }

    /**
     * The device's offset from UTC, e.g. "+0800".
     */
    @Override
    public String getTimezoneOffset() {
        return new SimpleDateFormat("Z", Locale.US).format(new Date());
    }

    @Override
    public String getAppVersionName() {
        return PackageUtils.getVersionName(getApplicationContext());
    }

    @Override
    public String getClientType() {
        return "phone";
    }

    @Override
    public String getTerminalModel() {
        return Build.MODEL;
    }

    @Override
    public String getClientOv() {
        return "Android " + Build.VERSION.RELEASE;
    }

    @Override
    public String getTerminalId() {
        return RequestUtils.getAndroidID();
    }

    /**
     * The HTTP date of now, e.g. "Tue, 07 May 2024 08:00:00 GMT".
     */
    @Override
    public String getDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    @Override
    public String getNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Base64 HMAC-SHA256, keyed with "lcd" plus the session, over the Content-MD5, client UA, date, nonce and
     * URL, one per line.
     */
    @Override
    public String getSignature(String base64Str, String clientUA, String date, String nonce, String url) {
        String text = base64Str + "\n" + clientUA + "\n" + date + "\n" + nonce + "\n" + url;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(("lcd" + getSession()).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    /**
     * Who is calling: app, version, system and device, and the request's trace id tid. It is kept
     * as "client_ua" for the web pages and the analytics headers.
     */
    @Override
    public String getClientUa(String tid) {
        String ua = "clientType=" + getClientType() + ";clientOS=" + getClientOS() + ";clientOV=" + getClientOv()
                + ";clientVersion=" + getAppVersionName() + ";terminalModel=" + getTerminalModel()
                + ";terminalId=" + getTerminalId() + ";language=" + getlanguage() + ";tid=" + tid;
        PreferencesUtil.getInstance().putCodeString("client_ua", ua);
        return ua;
    }

    @Override
    public void setContentMD5(String str) {
        contentMD5 = str;
    }
}
