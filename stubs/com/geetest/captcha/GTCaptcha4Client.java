// Stand-in for the GeeTest 4 captcha SDK (com.geetest.captcha, not served by any registry): the
// captcha service is not reachable here, so verifyWithCaptcha() answers as a solved captcha would,
// on the main thread: success with a JSON response holding lot_number, captcha_output, pass_token,
// gen_time (new values per call) and captcha_id (the id given to init).
package com.geetest.captcha;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private String captchaId;
    private OnSuccessListener onSuccess;

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        onSuccess = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        String response;
        try {
            response = new JSONObject().put("lot_number", UUID.randomUUID().toString().replace("-", ""))
                    .put("captcha_output", UUID.randomUUID().toString())
                    .put("pass_token", UUID.randomUUID().toString().replace("-", ""))
                    .put("gen_time", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("captcha_id", captchaId).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onSuccess != null) onSuccess.onSuccess(true, response);
        });
        return this;
    }

    public void destroy() {
        onSuccess = null;
    }

    public void configurationChanged(Configuration newConfig) {
    }
}
