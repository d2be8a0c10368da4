/*
 * Splits the raw result string on '&' and each pair at its first '='. It keeps only the values of
 * result_code and auth_code; pairs without '=' and other keys are skipped.
 */
package com.talberel.huacheng.wxapi;

import java.util.Map;

/**
 * 支付宝授权结果: the map AuthTask.authV2 returns; its "result" is key="value"&amp;... holding
 * result_code and auth_code (removeBrackets drops the quotes around the values).
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result == null) return;
        for (String pair : result.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            String value = pair.substring(i + 1);
            // Only values at least two characters long with a quote at both ends are unwrapped.
            // For example, "200" in quotes becomes 200, while a lone quote stays as it is.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
                value = value.substring(1, value.length() - 1);
            if (pair.startsWith("result_code=")) resultCode = value;
            else if (pair.startsWith("auth_code=")) authCode = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
