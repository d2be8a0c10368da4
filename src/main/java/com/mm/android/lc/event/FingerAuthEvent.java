/*
 * Extends BaseEvent with an optional Bundle payload and a set of public static string codes meant
 * as the event code. The codes come in groups: success, failed and error outcomes for lg and
 * act_pwd, matching DIALOG_CLOSE_BACK variants of those six, and single codes for device locking,
 * dialog control, stopping authentication and notification clicks.
 */
package com.mm.android.lc.event;

import android.os.Bundle;

import com.mm.android.lc.BaseEvent;

public class FingerAuthEvent extends BaseEvent{

    /**
     * Stays null when the one-argument constructor is used, so getBundle callers must handle null.
     */
    public Bundle bundle;

    /**
     * These fields are static but not final, so assigning one changes the code that every user of
     * that field sees.
     */
    public static String FP_LG_SUCCESS = "fp_lg_success";
    public static String FP_LG_FAILED = "fp_lg_failed";
    public static String FP_LG_ERROR = "fp_lg_error";

    public static String FP_ACT_PWD_SUCCESS = "fp_act_pwd_success";
    public static String FP_ACT_PWD_FAILED = "fp_act_pwd_failed";
    public static String FP_ACT_PWD_ERROR = "fp_act_pwd_error";

    public static String FP_DEVICE_LOCKED = "fp_device_locked";

    public static String FP_LG_SUCCESS_DIALOG_CLOSE_BACK = "fp_lg_success_dialog_close_back";
    public static String FP_LG_FAILED_DIALOG_CLOSE_BACK = "fp_lg_failed_dialog_close_back";
    public static String FP_LG_ERROR_DIALOG_CLOSE_BACK = "fp_lg_error_dialog_close_back";

    public static String FP_ACT_PWD_SUCCESS_DIALOG_CLOSE_BACK = "fp_act_pwd_success_dialog_close_back";
    public static String FP_ACT_PWD_FAILED_DIALOG_CLOSE_BACK = "fp_act_pwd_failed_dialog_close_back";
    public static String FP_ACT_PWD_ERROR_DIALOG_CLOSE_BACK = "fp_act_pwd_error_dialog_close_back";

    public static String FP_FORBIT_FP = "fp_forbit_fp";

    public static String FP_TO_LOGIN_ACTIVITY = "fp_to_login_activity";

    public static String FP_TO_CANCEL_DIALOG = "fp_to_cancel_dialog";

    public static String FP_STOP_AUTH = "fp_stop_authenticate";

    public static String FP_FIRST_OPEN_DIALOG = "fp_first_open_dialog";
    public static String FP_FIRST_OPEN_DIALOG_FINISH = "fp_first_open_dialog_finish";

    public static String FP_IDENTITY_CANCEL = "fp_identity_cancel";

    public static String FP_NOTIFICATION_CLICK_INTENT = "fp_notification_click_intent";

    public FingerAuthEvent(String code) {
        super(code);
    }

    public FingerAuthEvent(String code,Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
