// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android): Alipay can't be reached here, and
// the real class answers from its own clock and network state. A payment answers 6001 (用户取消:
// unpaid) unless a test's own call to answer() set the next payment's answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String[] next;

    public PayTask(Activity activity) {
    }

    /** The test's part: the status, result and memo the next payment answers. */
    public static void answer(String resultStatus, String result, String memo) {
        next = new String[]{resultStatus, result, memo};
    }

    static String[] take() {
        String[] answer = next != null ? next : new String[]{"6001", "", "用户取消"};
        next = null;
        return answer;
    }

    static Map<String, String> toMap(String[] answer) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", answer[0]);
        map.put("result", answer[1]);
        map.put("memo", answer[2]);
        return map;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return toMap(take());
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        String[] answer = take();
        return "resultStatus={" + answer[0] + "};memo={" + answer[2] + "};result={" + answer[1] + "}";
    }
}
