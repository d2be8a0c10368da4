/*
 * Opens the fingerprint dialogs as activities. showFingerprintDialog maps a string flag to a
 * title, tip, left and right button labels and an icon id. It packs these into a Bundle under
 * fixed keys and starts FingerprintGuideActivity with the bundle as the "HELP_TO_ACT" extra. The
 * flag itself is stored as "Flag" so the receiver knows which variant it got.
 * showFingerprintGuideDialog starts FingerprintIdentifyActivity without extras.
 */
package com.talberel.minemodule.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talberel.lib_base.R;
import com.talberel.minemodule.activity.FingerprintGuideActivity;

public class FingerAuthenticateHelper {


    /**
     * afterAlertString must not be null, since a switch on a null String throws
     * NullPointerException; an unknown value still starts the activity, with only "Flag" in the
     * bundle.
     */
    public static void showFingerprintDialog(Activity activity, String afterAlertString) {
        Intent intent = new Intent(activity, FingerprintGuideActivity.class);
        Bundle bundle = new Bundle();
        // These defaults are what gets sent for any field a case does not assign: an empty string
        // for text, 0 for the icon.
        String commonTitle = "";
        String commonTips = "";
        String commonLeftBtnText = "";
        String commonRightBtnText = "";
        int iconId = 0;

        // Stored before the switch so the receiver gets the flag even for the default case.
        bundle.putString("Flag", afterAlertString);
        // Matching is exact and case-sensitive, so callers must use these strings verbatim,
        // including spellings such as "FORBIT_FINGERPRINT" and "UP_TO_MAXIXUM_WRONG_TIMES".
        switch (afterAlertString) {


            // Prompt with the small fingerprint icon, no title and only a cancel label.
            case "VERIFY_FINGERPRINT":// verify fingerprint
                commonTitle = "";
                commonTips = activity.getString(R.string.plz_verify_touch_id);
                commonLeftBtnText = activity.getString(R.string.common_cancel);
                commonRightBtnText = "";
                iconId = R.mipmap.user_module_btn_fingerprint_small;
                bundle.putInt("commonIcon", iconId);
                bundle.putString("commonTitle", commonTitle);
                bundle.putString("commonTips", commonTips);
                bundle.putString("commonLeftBtnText", commonLeftBtnText);
                bundle.putString("commonRightBtnText", commonRightBtnText);
                break;

            // Confirmation variant with title, cancel and confirm labels, and no icon.
            case "FORBIT_FINGERPRINT":// confirm closing fingerprint login
                commonTitle = activity.getString(R.string.fingerprint_login);
                commonTips = activity.getString(R.string.sure_to_close_fingerprint);
                commonLeftBtnText = activity.getString(R.string.common_cancel);
                commonRightBtnText = activity.getString(R.string.common_confirm);
                iconId = 0;
                bundle.putInt("commonIcon", iconId);
                bundle.putString("commonTitle", commonTitle);
                bundle.putString("commonTips", commonTips);
                bundle.putString("commonLeftBtnText", commonLeftBtnText);
                bundle.putString("commonRightBtnText", commonRightBtnText);
                break;

            // Same shape as VERIFY_FINGERPRINT, but the tip is the retry string.
            case "TRY_AGAIN":// try again
                commonTitle = "";
                commonTips = activity.getString(R.string.mobile_common_retry);
                commonLeftBtnText = activity.getString(R.string.common_cancel);
                commonRightBtnText = "";
                iconId = R.mipmap.user_module_btn_fingerprint_small;
                bundle.putInt("commonIcon", iconId);
                bundle.putString("commonTitle", commonTitle);
                bundle.putString("commonTips", commonTips);
                bundle.putString("commonLeftBtnText", commonLeftBtnText);
                bundle.putString("commonRightBtnText", commonRightBtnText);
                break;

            // Lower-case flags "first", "second" and "third" read strings through getResources,
            // which resolves the same text as activity.getString.
            case "first"://ask open
                commonTitle = activity.getResources().getString(R.string.user_fingerprint_app_fingerprint_login);
                commonTips = activity.getResources().getString(R.string.user_fingerprint_do_you_open_fingerprint_login);
                commonLeftBtnText = activity.getResources().getString(R.string.common_cancel);
                commonRightBtnText = activity.getResources().getString(R.string.common_open);
                iconId = 0;
                bundle.putInt("commonIcon", iconId);
                bundle.putString("commonTitle", commonTitle);
                bundle.putString("commonTips", commonTips);
                bundle.putString("commonLeftBtnText", commonLeftBtnText);
                bundle.putString("commonRightBtnText", commonRightBtnText);
                break;

            // Only a right-hand label is set, so this variant sends an empty left label.
            case "second"://fingerprint login help hint
                commonTitle = activity.getString(R.string.common_hint);
                commonTips = activity.getString(R.string.user_fingerprint_open_fingerprint_login_help_hints);
                commonLeftBtnText = "";
                commonRightBtnText = activity.getString(R.string.common_i_know);
                iconId = 0;
                bundle.putInt("commonIcon", iconId);
                bundle.putString("commonTitle", commonTitle);
                bundle.putString("commonTips", commonTips);
                bundle.putString("commonLeftBtnText", commonLeftBtnText);
                bundle.putString("commonRightBtnText", commonRightBtnText);
                break;

            // Tip and right label direct the user to the system settings, paired with a cancel
            // label.
            case "third"://fingerprint not set up, go to settings
                commonTitle = activity.getString(R.string.user_touch_login_not_using_touch_id);
                commonTips = activity.getString(R.string.not_set_touch_id_open);
                commonLeftBtnText = activity.getString(R.string.common_cancel);
                commonRightBtnText = activity.getString(R.string.go_to_setting);
                iconId = 0;
                bundle.putInt("commonIcon", iconId);
                bundle.putString("commonTitle", commonTitle);
                bundle.putString("commonTips", commonTips);
                bundle.putString("commonLeftBtnText", commonLeftBtnText);
                bundle.putString("commonRightBtnText", commonRightBtnText);
                break;

            // commonLeftBtnText is never assigned here, so it keeps its empty initial value and
            // only the confirm label is sent.
            case "UP_TO_MAXIXUM_WRONG_TIMES":// up to maximum wrong times
                commonTitle = activity.getString(R.string.common_hint);
                commonTips = activity.getString(R.string.wrong_times_up_to_maximum);
                commonRightBtnText = activity.getString(R.string.common_confirm);
                iconId = 0;
                bundle.putInt("commonIcon", iconId);
                bundle.putString("commonTitle", commonTitle);
                bundle.putString("commonTips", commonTips);
                bundle.putString("commonLeftBtnText", commonLeftBtnText);
                bundle.putString("commonRightBtnText", commonRightBtnText);
                break;


            // No extra keys are written, so the receiver finds "Flag" but none of the common*
            // entries.
            default:
                break;
        }

        // Bundle is nested as a single extra, so the receiver must read it with
        // getBundleExtra("HELP_TO_ACT").
        intent.putExtra("HELP_TO_ACT", bundle);
        activity.startActivity(intent);
    }

    /**
     * Starts the activity that hosts the fingerprint prompt fragments, passing no extras.
     */
    public static void showFingerprintGuideDialog(Activity activity) {
        Intent intent = new Intent(activity, FingerprintIdentifyActivity.class);
        activity.startActivity(intent);
    }


}
