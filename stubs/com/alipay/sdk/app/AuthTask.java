// Stand-in for Alipay's AuthTask (com.alipay.sdk:alipaysdk-android): Alipay can't be reached here. An
// authorisation answers 6001 (用户取消) unless a test's own call to answer() set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    private static String[] next;

    public AuthTask(Activity activity) {
    }

    /** The test's part: the status, result (e.g. result_code="200"&amp;auth_code="...") and memo. */
    public static void answer(String resultStatus, String result, String memo) {
        next = new String[]{resultStatus, result, memo};
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String[] answer = next != null ? next : new String[]{"6001", "", "用户取消"};
        next = null;
        return PayTask.toMap(answer);
    }
}
