/*
 * Turns a flag string into the extras for FingerprintGuideActivity and starts that activity. Each
 * known flag picks an icon, a title, tip text and left and right button labels. These go into one
 * Bundle stored under HELP_TO_ACT, together with the flag under "Flag", which the activity later
 * uses to decide what its buttons do. An empty label tells the activity to hide that view, and
 * icon 0 makes it show the title instead of the icon. showFingerprintGuideDialog starts
 * FingerprintIdentifyActivity directly and sends no extras.
 */
package com.talberel.huacheng.ui.activity.fingerPrint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talberel.huacheng.R;

/**
 * @Description: 指纹设置帮助类
 */

public class FingerAuthenticateHelper {

    /**
     * flag must not be null, because a switch on a null String throws NullPointerException. An
     * unknown flag skips every case, so the bundle holds only "Flag", and the activity then reads
     * icon 0 and null texts and hides every text view.
     */
    public static void showFingerprintDialog(Activity activity, String flag) {
        Intent intent = new Intent(activity, FingerprintGuideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Flag", flag);
        // The keys written here must match exactly the ones FingerprintGuideActivity.initData
        // reads.
        switch (flag) {
            case "TRY_AGAIN":
                //再试一次
                bundle.putInt("commonIcon", R.mipmap.user_module_btn_fingerprint_small);
                bundle.putString("commonTitle", "");
                bundle.putString("commonTips", activity.getResources().getString(R.string.mobile_common_retry));
                bundle.putString("commonLeftBtnText", activity.getResources().getString(R.string.common_cancel));
                // An empty right label hides the open button and gives the lone cancel button its
                // single-button color.
                bundle.putString("commonRightBtnText", "");
                break;
            case "VERIFY_FINGERPRINT":
                //请验证指纹
                bundle.putInt("commonIcon", R.mipmap.user_module_btn_fingerprint_small);
                bundle.putString("commonTitle", "");
                bundle.putString("commonTips", activity.getString(R.string.plz_verify_touch_id));
                bundle.putString("commonLeftBtnText", activity.getString(R.string.common_cancel));
                bundle.putString("commonRightBtnText", "");
                break;

            case "FORBIT_FINGERPRINT":
                //"是否禁用指纹" Dialog
                bundle.putInt("commonIcon", 0);
                bundle.putString("commonTitle", activity.getString(R.string.fingerprint_login));
                bundle.putString("commonTips", activity.getString(R.string.sure_to_close_fingerprint));
                bundle.putString("commonLeftBtnText", activity.getString(R.string.common_cancel));
                bundle.putString("commonRightBtnText", activity.getString(R.string.common_confirm));
                break;

            case "UP_TO_MAXIXUM_WRONG_TIMES":
                //指纹输入错误次数已达上限
                bundle.putInt("commonIcon", 0);
                bundle.putString("commonTitle", activity.getString(R.string.common_hint));
                bundle.putString("commonTips", activity.getString(R.string.wrong_times_up_to_maximum));
                // No left label here, so only the confirm button appears. Pressing it finishes the
                // activity and posts the event that returns to login.
                bundle.putString("commonLeftBtnText", "");
                bundle.putString("commonRightBtnText", activity.getString(R.string.common_confirm));
                break;

            // The right button's "open" posts FP_FIRST_OPEN_DIALOG, and cancel posts
            // FP_TO_CANCEL_DIALOG.
            case "first":
                //"是否授权" Dialog
                bundle.putInt("commonIcon", 0);
                bundle.putString("commonTitle", activity.getResources().getString(R.string.user_fingerprint_app_fingerprint_login));
                bundle.putString("commonTips", activity.getResources().getString(R.string.user_fingerprint_do_you_open_fingerprint_login));
                bundle.putString("commonLeftBtnText", activity.getResources().getString(R.string.common_cancel));
                bundle.putString("commonRightBtnText", activity.getResources().getString(R.string.common_open));
                break;

            // A single-button dialog whose button posts FP_FIRST_OPEN_DIALOG_FINISH.
            case "second":
                //"帮助提示" Dialog
                bundle.putInt("commonIcon", 0);
                bundle.putString("commonTitle", activity.getString(R.string.common_hint));
                bundle.putString("commonTips", activity.getString(R.string.user_fingerprint_open_fingerprint_login_help_hints));
                bundle.putString("commonLeftBtnText", "");
                bundle.putString("commonRightBtnText", activity.getString(R.string.common_i_know));
                break;

            // The right button opens the system Settings screen for a result, and the activity
            // stays open until that result comes back.
            case "third":
                //"去设置页" Dialog
                bundle.putInt("commonIcon", 0);
                bundle.putString("commonTitle", activity.getString(R.string.user_touch_login_not_using_touch_id));
                bundle.putString("commonTips", activity.getString(R.string.not_set_touch_id_open));
                bundle.putString("commonLeftBtnText", activity.getString(R.string.common_cancel));
                bundle.putString("commonRightBtnText", activity.getString(R.string.go_to_setting));
                break;
            default:
                break;
        }

        // The whole bundle is nested as one extra, which the activity reads back with
        // getBundleExtra.
        intent.putExtra(FingerprintGuideActivity.HELP_TO_ACT, bundle);
        activity.startActivity(intent);
    }

    /**
     * No extras are added, so the target activity starts without a flag.
     */
    public static void showFingerprintGuideDialog(Activity activity) {
        Intent intent = new Intent(activity, FingerprintIdentifyActivity.class);
        activity.startActivity(intent);
    }
}
