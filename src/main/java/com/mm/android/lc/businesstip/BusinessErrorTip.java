/*
 * Turns business error codes and exceptions into tip strings for display. Three static getErrorTip
 * overloads produce the text. One reads a BusinessException carried in a handler Message and
 * returns only its own description. The other two need a Context to resolve string resources, and
 * get a resource id from getErrorTipInt. That method maps an int code to an R.string id through
 * two switch statements run one after the other, with a generic tip id as the fallback. No state
 * is kept between calls, so the methods can be called in any order.
 */
package com.mm.android.lc.businesstip;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.lc.stl.exception.BusinessException;
import com.mm.android.lc.react.R;

/**
 * Holds no fields and every method is static, so callers use the class directly; the public
 * constructor only creates an empty instance.
 */
public class BusinessErrorTip {

    public BusinessErrorTip() {
    }

    /**
     * Reads the tip straight from the message payload and never uses getErrorTipInt or string
     * resources, so it needs no Context. It returns the exception's errorDescription only when the
     * payload is a BusinessException with a non-empty description. It returns the empty string in
     * every other case, including a null payload, a payload of another type or a blank
     * description. The message itself is read without a check, so a null message throws
     * NullPointerException.
     */
    public static String getErrorTip(Message message) {
        // The cast below is reached only when the payload really is a BusinessException, so it
        // cannot throw ClassCastException.
        if (message.obj != null && message.obj instanceof BusinessException) {
            BusinessException exception = (BusinessException)message.obj;
            // TextUtils.isEmpty treats both null and a zero-length string as empty, so a null
            // description also falls through to the empty result.
            if (!TextUtils.isEmpty(exception.errorDescription)) {
                return exception.errorDescription;
            }
        }

        // The empty string, not null, is the no-tip result, so callers can show or test it without
        // a null check.
        return "";
    }

    /**
     * Chooses between the server's description and a local resource. A null Context yields the
     * empty string before the exception is touched. Code 23001 returns errorDescription unchanged,
     * even when it is null or empty, so that code never reaches the resource table, where 23001
     * has no case and would get the generic tip. For other codes a non-empty description wins, and
     * otherwise the code is looked up. Example: errorCode 3009 with an empty description returns
     * the string for mobile_common_bec_device_offline.
     */
    public static String getErrorTip(BusinessException exception, Context context) {
        // The nested conditionals run in this order: the Context check, then the 23001 special
        // case, then the description check, and last the resource lookup. A null exception with a
        // non-null Context throws NullPointerException when errorCode is read.
        return context == null?"":(exception.errorCode == 23001?exception.errorDescription:(!TextUtils.isEmpty(exception.errorDescription)?exception.errorDescription:context.getString(getErrorTipInt(exception.errorCode))));
    }

    /**
     * Ignores any server text and always resolves the code through getErrorTipInt when a Context
     * is present, so unknown codes show the generic tip; a null Context returns the empty string.
     * Example: 2010 returns the text of mobile_common_bec_common_password_error.
     */
    public static String getErrorTip(int errorCode, Context context) {
        return context == null?"":context.getString(getErrorTipInt(errorCode));
    }

    // Maps a business error code to a string resource; unknown codes keep the generic tip.
    public static int getErrorTipInt(int errorCode) {
        // Default id kept by every code that neither switch matches, such as 1, 23001 or any
        // negative value. Both switches only overwrite this variable, so the fallback holds unless
        // a case assigns.
        int tipResId = R.string.mobile_common_bec_common_tip;
        // The first switch covers codes from 0 to 22005, plus 23037 and 100001. None of its labels
        // appears in the second switch, so each code is assigned at most once. Java rejects a
        // repeated label inside one switch at compile time. A code placed in both switches would
        // still compile, though, and the second switch's assignment would win.
        switch(errorCode) {
            // Code 0 gets its own resource too, so it does not resolve to the generic tip.
            case 0:
                tipResId = R.string.mobile_common_bec_common_ok;
                break;
            case 3:
                tipResId = R.string.mobile_common_bec_common_auth_error;
                break;
            case 4:
                tipResId = R.string.common_no_authority;
                break;
            case 6:
                tipResId = R.string.mobile_common_bec_common_precondition_failed;
                break;
            case 11:
                tipResId = R.string.mobile_common_bec_common_timeout;
                break;
            case 12:
                tipResId = R.string.mobile_common_bec_common_network_unusual;
                break;
            case 13:
                tipResId = R.string.mobile_common_bec_common_auth_expire;
                break;
            // Several resource ids are shared across codes. For example, 2008, 22004 and 100001
            // all resolve to mobile_common_bec_common_account_freeze, and 2015 and 3036 both
            // resolve to mobile_common_bec_common_account_error. Editing one of these strings
            // changes the tip for every code that shares it.
            case 2001:
                tipResId = R.string.mobile_common_bec_user_name_exist;
                break;
            case 2002:
                tipResId = R.string.mobile_common_bec_user_phone_exist;
                break;
            case 2003:
                tipResId = R.string.mobile_common_bec_user_valid_error;
                break;
            case 2004:
                tipResId = R.string.mobile_common_bec_common_valid_send_failed;
                break;
            case 2005:
                tipResId = R.string.mobile_common_bec_user_save_icon_failed;
                break;
            case 2006:
                tipResId = R.string.mobile_common_bec_user_third_account_valid_failed;
                break;
            case 2007:
                tipResId = R.string.mobile_common_bec_user_third_account_bind_others;
                break;
            case 2008:
                tipResId = R.string.mobile_common_bec_common_account_freeze;
                break;
            case 2009:
                tipResId = R.string.mobile_common_bec_user_third_account_not_bind;
                break;
            case 2010:
                tipResId = R.string.mobile_common_bec_common_password_error;
                break;
            case 2011:
                tipResId = R.string.mobile_common_bec_common_valid_too_many;
                break;
            case 2015:
                tipResId = R.string.mobile_common_bec_common_account_error;
                break;
            case 2018:
                tipResId = R.string.mobile_common_bec_user_invalid_phone;
                break;
            case 2019:
                tipResId = R.string.mobile_common_bec_common_valid_code_is_limit;
                break;
            // Labels are not in numeric order here: 2029 comes before 2020, and 2030 comes after
            // 2024. Switch matching depends only on the label value, so this order has no effect
            // on the result.
            case 2029:
                tipResId = R.string.mobile_common_bec_request_frequency_limit_of_ip;
                break;
            case 2020:
                tipResId = R.string.mobile_common_bec_dev_manager_cam_wifi_null;
                break;
            case 2021:
                tipResId = R.string.mobile_common_bec_user_invalid_account;
                break;
            case 2022:
                tipResId = R.string.mobile_common_bec_common_valid_expire;
                break;
            case 2024:
                tipResId = R.string.mobile_common_bec_common_valid_limit;
                break;
            case 2030:
                tipResId = R.string.mobile_common_bec_request_frequency_limit_of_user;
                break;
            case 2023:
                tipResId = R.string.mobile_common_bec_third_error;
                break;
            case 2025:
                tipResId = R.string.mobile_common_bec_user_valid_is_expired;
                break;
            case 2027:
                tipResId = R.string.mobile_common_bec_user_single_sign_error;
                break;
            case 3001:
                tipResId = R.string.mobile_common_bec_device_not_exist;
                break;
            case 3002:
                tipResId = R.string.mobile_common_bec_device_regcode_error;
                break;
            case 3003:
                tipResId = R.string.mobile_common_bec_device_add_by_yourself;
                break;
            case 3004:
                tipResId = R.string.mobile_common_bec_device_project_not_match;
                break;
            case 3005:
                tipResId = R.string.mobile_common_bec_device_not_added;
                break;
            case 3006:
                tipResId = R.string.mobile_common_bec_device_add_by_other;
                break;
            case 3007:
                tipResId = R.string.mobile_common_bec_device_share_info_error;
                break;
            case 3008:
                tipResId = R.string.mobile_common_bec_device_update_channel_fail;
                break;
            case 3009:
                tipResId = R.string.mobile_common_bec_device_offline;
                break;
            case 3012:
                tipResId = R.string.mobile_common_bec_user_get_user_not_lechange_user;
                break;
            case 3013:
                tipResId = R.string.mobile_common_bec_media_play_cloud_build_not_complete;
                break;
            case 3014:
                tipResId = R.string.mobile_common_bec_media_play_camera_version_not_support;
                break;
            case 3015:
                tipResId = R.string.mobile_common_bec_live_share_update_end_time_failed;
                break;
            case 3016:
                tipResId = R.string.mobile_common_bec_device_has_deleted;
                break;
            case 3017:
                tipResId = R.string.mobile_common_bec_device_share_more_than_limit;
                break;
            case 3018:
                tipResId = R.string.mobile_common_bec_add_device_valid_error;
                break;
            case 3019:
                tipResId = R.string.mobile_common_bec_add_bind_device_error_tip;
                break;
            case 3020:
                tipResId = R.string.mobile_common_bec_device_cloud_storage_card_not_exist;
                break;
            case 3021:
                tipResId = R.string.mobile_common_bec_device_cloud_storage_card_charge_already;
                break;
            case 3022:
                tipResId = R.string.mobile_common_bec_device_cloud_storage_card_expired;
                break;
            case 3023:
                tipResId = R.string.mobile_common_bec_device_upgrade_address_error;
                break;
            case 3024:
                tipResId = R.string.mobile_common_bec_device_upgrade_not;
                break;
            case 3025:
                tipResId = R.string.mobile_common_bec_ap_linkage_limit;
                break;
            case 3026:
                tipResId = R.string.mobile_common_bec_device_linkage_limit;
                break;
            case 3027:
                tipResId = R.string.mobile_common_bec_live_share_expire_time_invalid;
                break;
            case 3028:
                tipResId = R.string.mobile_common_bec_device_no_link;
                break;
            case 3029:
                tipResId = R.string.mobile_common_bec_cloud_storage_no_default;
                break;
            case 3033:
                tipResId = R.string.mobile_common_bec_device_unlock_no_more;
                break;
            case 3034:
                tipResId = R.string.mobile_common_bec_dev_manager_snapkey_no_more;
                break;
            case 3035:
                tipResId = R.string.mobile_common_bec_dev_manager_snapkey_times_over_limit;
                break;
            case 3036:
                tipResId = R.string.mobile_common_bec_common_account_error;
                break;
            case 3037:
                tipResId = R.string.mobile_common_bec_report_for_bind_device_not_delete;
                break;
            case 3038:
                tipResId = R.string.mobile_common_bec_report_rename_not_duplicate;
                break;
            case 3039:
                tipResId = R.string.mobile_common_bec_report_third_pay_type_not_support;
                break;
            case 3040:
                tipResId = R.string.mobile_common_bec_report_strategy_not_duplicate_get;
                break;
            case 3041:
                tipResId = R.string.mobile_common_bec_report_strategy_not_exist;
                break;
            case 3042:
                tipResId = R.string.mobile_common_bec_report_not_match;
                break;
            case 3043:
                tipResId = R.string.mobile_common_bec_report_for_open_strategy_not_delete;
                break;
            case 3044:
                tipResId = R.string.mobile_common_bec_report_name_not_match;
                break;
            case 3045:
                tipResId = R.string.mobile_common_bec_report_not_exist;
                break;
            case 3046:
                tipResId = R.string.mobile_common_bec_report_device_unbind_table;
                break;
            case 3047:
                tipResId = R.string.mobile_common_bec_device_bind_other_account;
                break;
            case 3048:
                tipResId = R.string.mobile_common_bec_device_locked;
                break;
            case 3049:
            // Three stacked labels fall through to one assignment, so 3049, 3054 and 23037 all
            // give the plan upper limit tip. 23037 sits in this first switch even though the rest
            // of the 23000 range is in the second, so it will not be found by searching the second
            // switch.
            case 3054:
            case 23037:
                tipResId = R.string.mobile_common_bec_device_plan_upper_limit;
                break;
            case 3056:
                tipResId = R.string.mobile_common_bec_device_upgrading_not_operate;
                break;
            case 3057:
                tipResId = R.string.mobile_common_bec_device_uninitialized;
                break;
            case 3058:
                tipResId = R.string.mobile_common_bec_device_initial_failed;
                break;
            case 3060:
                tipResId = R.string.mobile_common_bec_device_ring_is_usering;
                break;
            case 3061:
                tipResId = R.string.mobile_common_bec_device_ring_repeat;
                break;
            case 3062:
                tipResId = R.string.mobile_common_bec_device_vendor_invalid;
                break;
            case 3063:
                tipResId = R.string.mobile_common_add_device_balck_list_error;
                break;
            case 3064:
                tipResId = R.string.mobile_common_add_device_model_balck_list_error;
                break;
            case 3067:
                tipResId = R.string.mobile_common_device_not_support_record_streamset;
                break;
            case 3068:
                tipResId = R.string.mobile_common_bec_need_wake_up;
                break;
            case 3069:
                tipResId = R.string.mobile_common_bec_offline_config;
                break;
            case 4001:
                tipResId = R.string.mobile_common_bec_message_page_size_too_big;
                break;
            case 4003:
                tipResId = R.string.mobile_common_bec_message_no_more;
                break;
            case 5001:
                tipResId = R.string.mobile_common_bec_record_cloud_storage_not_found;
                break;
            case 5003:
                tipResId = R.string.mobile_common_bec_record_share_limit;
                break;
            case 8003:
                tipResId = R.string.mobile_common_bec_ap_device_offline;
                break;
            case 9001:
                tipResId = R.string.mobile_common_bec_friend_no_found;
                break;
            case 9004:
                tipResId = R.string.mobile_common_bec_friend_save_friend_failed;
                break;
            // 9005 has no body of its own and falls through, so 9005 and 9009 share the
            // friend-already-added tip.
            case 9005:
            case 9009:
                tipResId = R.string.mobile_common_bec_friend_already_added;
                break;
            case 9008:
                tipResId = R.string.mobile_common_bec_friend_add_not_exists;
                break;
            case 9010:
                tipResId = R.string.mobile_common_bec_friend_add_invalidate_refuse;
                break;
            case 10001:
                tipResId = R.string.add_device_init_failed_tip;
                break;
            case 10002:
                tipResId = R.string.mobile_common_bec_discovery_live_activity_not_exist;
                break;
            case 10003:
                tipResId = R.string.mobile_common_bec_discovery_live_activity_no_more;
                break;
            case 10004:
                tipResId = R.string.mobile_common_bec_discovery_live_detail_comment_not_comment_info;
                break;
            case 10005:
                tipResId = R.string.mobile_common_bec_discovery_live_detail_comment_no_more;
                break;
            case 10006:
                tipResId = R.string.mobile_common_bec_discovery_live_activity_source_not_exist;
                break;
            case 10007:
                tipResId = R.string.mobile_common_device_encrypt_permisson;
                break;
            case 12001:
                tipResId = R.string.mobile_common_bec_request_params_format_error;
                break;
            case 12002:
                tipResId = R.string.mobile_common_bec_request_method_not_support_error;
                break;
            case 12003:
                tipResId = R.string.mobile_common_bec_request_illegal_content_type;
                break;
            case 12005:
                tipResId = R.string.mobile_common_bec_request_content_length_not_exist;
                break;
            case 12006:
                tipResId = R.string.mobile_common_bec_device_not_bind_or_channel_not_exist;
                break;
            case 13000:
                tipResId = R.string.group_add_bec_not_synchro;
                break;
            case 13001:
                tipResId = R.string.group_add_bec_name_exist;
                break;
            case 13002:
                tipResId = R.string.group_add_bec_group_not_exist;
                break;
            case 13003:
                tipResId = R.string.group_add_bec_channel_not_in_group;
                break;
            case 13005:
                tipResId = R.string.group_add_bec_group_max;
                break;
            case 14009:
                tipResId = R.string.common_wakeup_failed;
                break;
            case 14010:
                tipResId = R.string.mobile_common_bec_upgrade_failed;
                break;
            case 14200:
                tipResId = R.string.mobile_common_bec_live_share_exist;
                break;
            case 14300:
                tipResId = R.string.mobile_common_bec_device_custom_encryption;
                break;
            case 14600:
                tipResId = R.string.mobile_common_bec_add_family_face_limit;
                break;
            case 14700:
                tipResId = R.string.mobile_common_bec_no_such_medium_error;
                break;
            // 22004 and 100001 share the account freeze id with 2008; 100001 is the largest code
            // in either switch.
            case 22004:
            case 100001:
                tipResId = R.string.mobile_common_bec_common_account_freeze;
                break;
            // As the last case it needs no break, because control leaves the switch after the
            // assignment. A break must be added here before any case is placed below it, or 22005
            // would fall through and be overwritten.
            case 22005:
                tipResId = R.string.mobile_common_bec_terminal_locked;
        }

        // Runs after the first switch on every call and handles codes from 23002 to 23052. Its
        // gaps are 23001, 23029 and 23031 to 23035, which keep the generic tip, and 23037, which
        // the first switch handles. Its labels do not overlap the first switch, so it changes
        // tipResId only for codes in its own range.
        switch(errorCode) {
            case 23002:
                tipResId = R.string.mobile_common_bec_account_phone_exist;
                break;
            case 23003:
                tipResId = R.string.mobile_common_bec_account_email_exist;
                break;
            case 23004:
                tipResId = R.string.mobile_common_bec_account_phone_error;
                break;
            case 23005:
                tipResId = R.string.mobile_common_bec_account_email_error;
                break;
            case 23006:
                tipResId = R.string.mobile_common_bec_account_password_error;
                break;
            case 23007:
                tipResId = R.string.mobile_common_bec_account_phone_bind;
                break;
            case 23008:
                tipResId = R.string.mobile_common_bec_account_email_bind;
                break;
            // 23009 reuses the save-icon id of 2005, and 23019 below reuses the id of 2023, so
            // each pair always shows the same text.
            case 23009:
                tipResId = R.string.mobile_common_bec_user_save_icon_failed;
                break;
            case 23010:
            // 23010, 23011 and 23017 fall through to one shared resource,
            // device_common_operate_fail_try_again; 23017 sits out of numeric order among them,
            // which does not affect matching.
            case 23011:
            case 23017:
                tipResId = R.string.device_common_operate_fail_try_again;
                break;
            case 23012:
                tipResId = R.string.mobile_common_bec_third_not_bind_account;
                break;
            case 23013:
                tipResId = R.string.mobile_common_bec_third_phone_bind;
                break;
            case 23014:
                tipResId = R.string.mobile_common_bec_third_email_bind;
                break;
            case 23015:
                tipResId = R.string.mobile_common_bec_third_phone_exist;
                break;
            case 23016:
                tipResId = R.string.mobile_common_bec_third_email_exist;
                break;
            case 23018:
                tipResId = R.string.mobile_common_bec_third_exist;
                break;
            case 23019:
                tipResId = R.string.mobile_common_bec_third_error;
                break;
            case 23020:
                tipResId = R.string.mobile_common_bec_common_valid_error;
                break;
            // Cases 23021 to 23025 reuse the ids that 2022, 2024, 2011, 2004 and 2019 get in the
            // first switch, in that order. Changing one of those strings therefore changes the tip
            // for both codes of the pair.
            case 23021:
                tipResId = R.string.mobile_common_bec_common_valid_expire;
                break;
            case 23022:
                tipResId = R.string.mobile_common_bec_common_valid_limit;
                break;
            case 23023:
                tipResId = R.string.mobile_common_bec_common_valid_too_many;
                break;
            case 23024:
                tipResId = R.string.mobile_common_bec_common_valid_send_failed;
                break;
            case 23025:
                tipResId = R.string.mobile_common_bec_common_valid_code_is_limit;
                break;
            case 23026:
                tipResId = R.string.mobile_common_bec_account_phone_is_none;
                break;
            case 23027:
                tipResId = R.string.mobile_common_bec_account_email_is_none;
                break;
            case 23028:
                tipResId = R.string.mobile_common_bec_account_single_account;
                break;
            case 23030:
                tipResId = R.string.mobile_common_bec_media_play_is_talking;
                break;
            case 23036:
                tipResId = R.string.mobile_common_bec_face_check_exceed_allow;
                break;
            case 23038:
                tipResId = R.string.mobile_common_bec_request_time_album_no_power;
                break;
            case 23039:
                tipResId = R.string.mobile_common_bec_request_time_album_no_free_set_meal;
                break;
            case 23040:
                tipResId = R.string.mobile_common_bec_request_time_album_already_open_free_set_meal;
                break;
            case 23041:
                tipResId = R.string.mobile_common_bec_request_time_album_no_open_set_meal;
                break;
            case 23042:
                tipResId = R.string.mobile_common_bec_request_time_album_set_meal_expire;
                break;
            case 23043:
                tipResId = R.string.mobile_common_bec_request_time_album_no_face_libary;
                break;
            case 23044:
                tipResId = R.string.mobile_common_bec_request_invalid_file_token;
                break;
            case 23045:
                tipResId = R.string.mobile_common_bec_request_file_upload;
                break;
            case 23046:
                tipResId = R.string.mobile_common_bec_request_file_all_upload;
                break;
            case 23047:
                tipResId = R.string.mobile_common_bec_request_file_delete_failed;
                break;
            case 23048:
                tipResId = R.string.mobile_common_bec_request_file_grant_failed;
                break;
            case 23049:
                tipResId = R.string.mobile_common_bec_request_file_token_time_limit;
                break;
            case 23050:
                tipResId = R.string.mobile_common_bec_request_not_found_file;
                break;
            case 23051:
                tipResId = R.string.mobile_common_bec_request_device_add_limit;
                break;
            case 23052:
                // Like 22005, this last case needs no break, and one must be added before any new
                // case is placed after it.
                tipResId = R.string.mobile_common_bec_face_already_exist;
        }

        // Returns an R.string id, not text, so a caller must resolve it with a Context, as the two
        // Context overloads do. The value is always one of the R.string ids assigned above.
        return tipResId;
    }
}
