/*
 * Recognises server error codes that mean authentication failed and maps each to an internal int
 * code through two parallel arrays. A string code's position in authFailedCodes selects the value
 * at the same position in authFailedIntCodes. getAuthIntCode performs that lookup, and the two
 * isAuthFailed overloads test membership in one array or the other.
 */
package com.mm.android.lc;

import android.text.TextUtils;

public class BusinessAuthUtil {
    public static final int Unauthorized = 401;

    public static final int USER_FREEZE = 1107;
    public static final int THIRD_TOKEN_INVALID = 2004;
    public static final int USER_SINGLE_SIGN_ERROR = 1112;
    public static final int REQUEST_PARAMS_ERROR_CONTENT_MD5_ERROR = 11006;
    public static final int REQUEST_PARAMS_ERROR_ILLEGAL_CLIENT_INTERVERTION = 11007;
    public static final int REQUEST_PARAMS_ERROR_REQUEST_USERNAME_ERROR = 11010;
    public static final int REQUEST_PARAMS_ERROR_SIGNATURE_FORMAT_ERROR = 11012;

    public static final int REQUEST_USERNAME_OR_PSW_ERROR = 12000;
    public static final int REQUEST_LOGIN_EXPIRED = 12001;
    public static final int REQUEST_TOKEN_INVALID = 12002;

    /**
     * Index i here pairs with authFailedIntCodes[i], so both arrays must keep the same length,
     * eleven entries, and the same order.
     */
    public static String[] authFailedCodes = new String[] {
            Unauthorized + "",
            USER_FREEZE + "",
            THIRD_TOKEN_INVALID + "",
            USER_SINGLE_SIGN_ERROR + "",
            REQUEST_PARAMS_ERROR_CONTENT_MD5_ERROR + "",
            REQUEST_PARAMS_ERROR_ILLEGAL_CLIENT_INTERVERTION + "",
            REQUEST_PARAMS_ERROR_REQUEST_USERNAME_ERROR + "",
            REQUEST_PARAMS_ERROR_SIGNATURE_FORMAT_ERROR + "",

            REQUEST_USERNAME_OR_PSW_ERROR + "",
            REQUEST_LOGIN_EXPIRED + "",
            REQUEST_TOKEN_INVALID + ""
    };
    /**
     * Several server codes share a value: for example "401" maps to 3 and "12001" maps to 13.
     */
    public static int[] authFailedIntCodes = new int[] {
            3,
            2008,
            13,
            2027,
            3,
            3,
            3,
            3,

            3,
            13,
            2027,
    };

    /**
     * Scans every entry and keeps the last matching index; an unknown or null code leaves the
     * index at 0 and so returns 3, the same as "401". Example: "1107" matches index 1 and returns
     * 2008.
     */
    public static int getAuthIntCode(String authCode) {
        int iResult = 0;
        for (int i = 0; i < authFailedCodes.length; i++) {
            if (TextUtils.equals(authCode, authFailedCodes[i])) {
                iResult = i;
            }
        }

        return authFailedIntCodes[iResult];
    }

    /**
     * Compares against the mapped values, not the raw server codes: isAuthFailed(2008) is true
     * while isAuthFailed(1107) is false.
     */
    public static boolean isAuthFailed(int authCode) {
        for (int i = 0; i < authFailedIntCodes.length; i++) {
            if (authCode == authFailedIntCodes[i]) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares against the raw server codes as strings; TextUtils.equals makes a null code return
     * false.
     */
    public static boolean isAuthFailed(String authCode) {
        for (int i = 0; i < authFailedCodes.length; i++) {
            if (TextUtils.equals(authCode, authFailedCodes[i])) {
                return true;
            }
        }

        return false;
    }

}
