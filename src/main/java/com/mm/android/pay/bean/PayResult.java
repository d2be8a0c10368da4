/*
 * Splits the raw string on ";" and keeps each part shaped key={value}. The value is whatever lies
 * between "={" and the last "}". For "resultStatus={9000};memo={}", eq is 12, so resultStatus
 * becomes "9000" and memo becomes "". A null input leaves all three fields null.
 */
package com.mm.android.pay.bean;

/**
 * Alipay's answer, "resultStatus={9000};result={...};memo={...}", split into its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int eq = part.indexOf("={");
            // Parts with no "={" or no closing "}" are skipped; a key that is not one of the three
            // is ignored.
            if (eq < 0 || !part.endsWith("}")) {
                continue;
            }
            String value = part.substring(eq + 2, part.length() - 1);
            // A key that appears twice keeps its last value.
            switch (part.substring(0, eq)) {
                case "resultStatus":
                    resultStatus = value;
                    break;
                case "result":
                    result = value;
                    break;
                case "memo":
                    memo = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
