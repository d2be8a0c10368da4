/*
 * Gathers the string keys, broadcast action names, event tags and integer request, result and mode
 * codes that the app's screens and services share, so that a value written under a name by one
 * component can be read back by another. The class has no methods: it holds static fields plus two
 * nested constant interfaces and an enum, and no call order is needed. Lookups match by exact,
 * case-sensitive value, so two fields with equal strings act as one key. Changing a value stops
 * lookups from finding entries already stored under the old text. Static final fields set from a
 * literal are compile-time constants, copied into each referencing class when that class is
 * compiled, so a changed value needs every user rebuilt; the non-final static fields are read at
 * run time and act as mutable state shared across the process.
 */
package com.mm.android.lc;

/**
 * Every member is static, so callers reach each value through the class name and never need an
 * instance.
 */
public class LCConfiguration {
    //调试log
    public static final String CONFIGURATION_DEBUG_LOG = "com.android.lc.CONFIGURATION_DEBUG_LOG";
    //动态设置host
    public static final String CONFIGURATION_SET_HOST = "com.android.lc.CONFIGURATION_SET_HOST";
    /**
     * Unlike the two action strings above it, this value has an extra common segment after the
     * shared prefix, so it cannot be built by appending a suffix to that prefix.
     */
    public static final String CONFIGURATION_SET_PARAMS = "com.android.lc.common.CONFIGURATION_SET_PARAMS";

    /**********************************************************************************************
     DEBUGLOG
     ********************************************************************************************** */

    public static final String DEBUG_TYPE = "LogDebug";

    /**********************************************************************************************
     *共用Key值定义
     ********************************************************************************************** */
    public static final String ALARM_SOUND = "AlarmSound";
    /**
     * DOWNLOAD_TMP and DOWNLOADTMP differ only by an underscore in their names, but their values
     * are different strings, so swapping one for the other reads or writes a different entry.
     */
    public static final String DOWNLOAD_TMP = "DownloadTmp";
    public static final String DOWNLOADTMP = "LeChangeDownloadTmp";
    /**
     * When this is passed as a preferences file name, every reader and writer must use this same
     * constant; a different name opens a separate store that does not hold these entries.
     */
    public static final String SHARED_PREFERENCE_NAME = "Easy4ip";

    public static final String HOST = "www.vendor.example";
    /**
     * HOST_ONLINE and HOST_DVL hold short single-word labels with no dots, not complete host
     * names, and they differ from each other, so an equals check tells them apart.
     */
    public static final String HOST_ONLINE = "www";
    public static final String HOST_DVL = "dvl";


    public static final String STREAM_HANDLER = "STREAM_HANDLER";

    /**
     * The value is all lower case, so it does not match DEVICE_INFO, whose value is DEVICE_INFO;
     * string keys are compared case-sensitively.
     */
    public static final String DEVICEINFO = "deviceinfo";
    /*帐号管理KEY*/
    public static final String USER_INFO = "USER_INFO";

    public static final String ACCOUNT_COUNTRY_CODE = "ACCOUNT_COUNTRY_CODE";

    public static final String ACCOUNT_COUNTRY = "ACCOUNT_COUNTRY";

    /**
     * The field name has RESTRAT, but the stored value is accountCancelFailAndRestart; any code
     * that reads the entry by a literal must use the value's spelling.
     */
    public static final String ACCOUNT_CANCEL_FAIL_AND_RESTRAT = "accountCancelFailAndRestart";
    public static final String ACCOUNT_INFO_EXPORT = "accountInfoExport";
    public static final String ACCOUNT_USERINFO_MOVE = "ACCOUNT_USERINFO_MOVE";

    /**
     * This key is not final, so any code can reassign it at run time; later readers then use the
     * new text, and entries written under the old text are no longer reachable through this field.
     */
    public static String BACK_2_MAIN_DEVICE_TAB = "back_2_main_device_tab";

    /**
     * 设备在线状态改变
     */
    public static String DEVICE_STATUS_CHANGED = "device_status_changed";

    /**
     * 电量信息更新
     */
    public static String DEVICE_ELECTRIC_STATUS_CHANGED = "device_electric_status_changed";

    /**
     * The first two reset-password keys are non-final while the four after them are final, so only
     * the final ones are compile-time constants copied into callers.
     */
    public static String IS_RESET_DEVICE_PWD = "IS_RESET_DEVICE_PWD";
    public static String RESET_DEVICE_PWD_CODE_PARAM = "RESET_DEVICE_PWD_CODE_PARAM";
    public static final String RESET_DEVICE_PWD_INFO_PARAM = "RESET_DEVICE_PWD_INFO_PARAM";
    public static final String RESET_DEVICE_PWD_IS_RESET_PHONE_PARAM = "RESET_DEVICE_PWD_IS_RESET_PHONE_PARAM";
    public static final String RESET_DEVICE_PWD_MSG_PARAM = "RESET_DEVICE_PWD_MSG_PARAM";
    public static final String RESET_DEVICE_PWD_PHONE_NUMBER_PARAM = "RESET_DEVICE_PWD_PHONE_NUMBER_PARAM";

    //EventBus登录后更新头像
    public static String EVENT_BUS_UPDATE_PHOTO = "updatePhoto";

    //EventBus重置后更新头像
    public static String EVENT_BUS_RESET_PHOTO = "resetPhoto";

    /**
     * The field name has DIADLINE while the value has deadline; stored flags are found by the
     * value, so a literal lookup must copy the value.
     */
    public static final String MEDIA_PLAY_IS_NEVER_REMIND_LIVE_SHARE_DIADLINE_TIPS = "media_play_is_never_remind_live_share_deadline";

    public static final String MEDIA_PLAY_REMIND_REGION_GUIDE_SHOWN = "media_play_remind_region_guide_shown";
    /**
     * The value has play and firt where the field name has PALY and FIRST; code outside this class
     * that uses a literal must match the value.
     */
    public static final String MEDIA_PALY_IS_LINKAGE_VIDEO_PTZ_TIP_SHADOW_WINDOW_FIRST_SHOWN = "media_play_is_linkage_video_ptz_tip_shadow_window_firt_shown";

    public static final String ADD_ARC = "ADD_ARC";

    /**
     * The value ends in CODE_INPUT, not REGCODE_INPUT as the field name does, so a search for the
     * name's wording will not find the stored entry.
     */
    public static final String IS_GO_TO_REGCODE_INPUT = "IS_GO_TO_CODE_INPUT";

    public static final String LINK_DEVICE_NAME = "link_device_name";

    public static final String PANORAMA_URL_KEY = "PANORAMA_URL";

    public static final String IS_NO_TRAIL_STAREGY = "IS_NO_TRAIL_STAREGY";
    /**
     * Non-final like several other keys in this class, so it can be reassigned at run time and is
     * read fresh by each use rather than copied at compile time.
     */
    public static String PULL_DOWN_2_REFRESH = "pull_down_2_refresh";
    /**
     * Integer codes in this class are told apart only by their number, and the request and result
     * codes declared here are pairwise distinct; a new code should take a number none of them
     * uses.
     */
    public static final int LOCALFILE_SHARE_CODE = 113;

    //国内
    public static final int APP_LECHANGE = 0;
    //海外
    public static final int APP_LECHANGE_OVERSEA = 1;

    /**
     * Lower-case brand value, in the same style as LECHANGE_BRAND further down; a brand comparison
     * must use the exact lower-case text.
     */
    public static final String GENERAL_BRAND = "general";

    /**
     * Has no initializer, so it reads 0 until some code assigns it; as a plain static int, one
     * copy is shared by every reader in the process.
     */
    public static int APP_INC_ID_FOR_STATISTIC;

    //云录像拖动进度
    public static final String CLOUD_RECORD_PROGRESS = "CLOUD_PROGRESS";
    /**
     * These two discovery keys differ only by the TAB segment, so writing under one and reading
     * under the other yields no value.
     */
    public static final String DISCOVERY_LIVE_TAB_INDEX = "discovery_live_tab_index";
    public static final String DISCOVERY_LIVE_INDEX = "discovery_live_index";
    public static final String DISCOVERY_ACTIVITY = "discovery_activity";

    public static final String IS_GENERAL_MESSAGE_DETAIL = "general_message_detail";

    public static final String SHARED_TYPE = "SHARED_TYPE";

    /**
     * The two bind codes are consecutive, 3000 and 3001, so a result can be matched to the phone
     * or email path by exact value.
     */
    public static final int BIND_PHONE_ACTIVITY_REQ_CODE = 3000;
    public static final int BIND_EMAIL_ACTIVITY_REQ_CODE = 3001;
    public static final String BIND_TYPE = "BIND_TYPE";

    public static final String SHOW_ADD_BOX_TIP = "show_add_box_tip";

    public static final String IS_WEBVIEW_HOME_NOT_DISPLAY_BACK = "IS_WEBVIEW_HOME_NOT_DISPLAY_BACK";

    /*定位信息Key*/
    public static final String ADD_DEVICE_LATITUDE = "ADD_DEVICE_LATITUDE";
    /**
     * Latitude and longitude are kept under two separate keys, so rebuilding a position needs both
     * entries.
     */
    public static final String ADD_DEVICE_LONGITUDE = "ADD_DEVICE_LONGITUDE";
    public static final String ADD_DEVICE_INIT = "ADD_DEVICE_INIT";
    public static final String ADD_DEVICE_INIT_PWD = "ADD_DEVICE_INIT_PWD";
    public static final String ADD_DEVICE_DEVICE_TYPE = "ADD_DEVICE_DEVICE_TYPE";
    public static final String ADD_DEVICE_STAGE = "ADD_DEVICE_STAGE";
    public static final String ADD_DEVICE_GUIDE_SLIDE_ANIMATION = "ADD_DEVICE_GUIDE_SLIDE_ANIMATION";
    /**
     * VISIBILTY appears with the same spelling in both the name and the value, so copying the
     * literal must keep that spelling.
     */
    public static final String ADD_DEVICE_TYPE_CHOOSE_RIGHT_TITLE_VISIBILTY = "ADD_DEVICE_TYPE_CHOOSE_RIGHT_TITLE_VISIBILTY";
    public static final String ADD_DEVICE_TYPE_CHOOSE_SET_CENTER_TITLE = "ADD_DEVICE_TYPE_CHOOSE_SET_CENTER_TITLE";
    /**
     * These three values use lower snake case and camelCase rather than the upper-case style of
     * the keys above them, so each must be matched exactly as written.
     */
    public static final String ADD_WAY = "add_way";
    public static final String AP_UUID = "ap_uuid";
    public static final String AP_TYPE = "apType";

    // 轮询超时时间
    public static final String CONTINUE_WAIT_TIME = "CONTINUE_WAIT_TIME";

    /*添加设备 获取到的wifi信息*/
    public static final String ADD_DEVICE_SOFTE_AP_WLAN_INFO = "ADD_DEVICE_SOFTE_AP_WLAN_INFO";
    public static final String ADD_DEVICE_SOFTE_AP_LOGIN = "ADD_DEVICE_SOFTE_AP_LOGIN";
    public static final String ADD_DEVICE_SOFTE_AP_LOGIN_HANDLE = "ADD_DEVICE_SOFTE_AP_LOGIN_HANDLE";

    /**
     * Holds a file name with a .txt extension rather than a key word, so it fits as a path
     * segment, unlike the key strings around it.
     */
    public static final String LAST_CHECK_TIME = "lastchecktime.txt";

    /**
     * Differs from KEY_MODE, whose value is key_mode, so the two are independent keys.
     */
    public static final String MODE = "mode";

    /**
     * The value is right_title_resid, not the field name's wording, so a lookup must use the value
     * text.
     */
    public static final String RIGHT_TITLE_TEXT_CHANGE = "right_title_resid";
    public static final String RIGHT_TITLE_VISIBILTY = "right_title_visibilty";

    public static final String IS_ICON_DEFAULT = "IS_ICON_DEFAULT";

    public static final String IS_CONNECT_NET_TIMEOUT = "IS_CONNECT_NET_TIMEOUT";

    public static final String IS_NETWORK_ERROR = "IS_NETWORK_ERROR";
    public static final String USER_EXPERIENCE_PLAN = "userExperiencePlan";
    public static final String IS_FIRST_REPORT_USER_EXPERIENCE = "IS_FIRST_REPORT_USER_EXPERIENCE";
    public static final String USE_COMPATIBALE_MODE = "USE_COMPATIBALE_MODE";
    public static final String RESOURCE_ADAPTATION = "RESOURCE_ADAPTATION";

    public static final String HOME_PAGE_ALARM = "HomePageAlarm";

    public static final String NOTIFY_ID = "NOTIFY_ID";
    public static final String IS_MESSAGE_PLAY_BACK = "IS_MESSAGE_PLAY_BACK";
    public static final String IS_LIVE_PREVIEW_FROM_ALARM = "IS_LIVE_PREVIEW_FROM_ALARM";
    public static final String IS_RECORD_PLAY_BACK = "IS_RECORD_PLAY_BACK";
    public static final String IS_LOCAL_FILE_PLAY_BACK = "IS_LOCAL_FILE_PLAY_BACK";
    /**
     * IS_LIVE_PLAY and IS_LIVE_PREVIEW are separate keys with different values, so a flag set
     * under one is not seen under the other.
     */
    public static final String IS_LIVE_PLAY = "IS_LIVE_PLAY";
    public static final String IS_CLOUD_RECORD_SEEK_BAR = "IS_CLOUD_RECORD_SEEK_BAR";
    public static final String IS_DEVICE_RECORD_SEEK_BAR = "IS_DEVICE_RECORD_SEEK_BAR";
    public static final String IS_IP_DEVICE_RECORD_SEEK_BAR = "IS_IP_DEVICE_RECORD_SEEK_BAR";
    public static final String IS_CONDENSED_ALARM_RECORD_PLAY_BACK = "IS_CONDENSED_ALARM_RECORD_PLAY_BACK";
    public static final String IS_MEDIA_CALL_PREVIEW = "IS_MEDIA_CALL_PREVIEW";
    public static final String IS_CORRIDOR_CALL_PREVIEW = "IS_CORRIDOR_CALL_PREVIEW";
    public static final String IS_PHONE = "IS_PHONE";
    public static final String IS_VIDEO_CAPTURE = "IS_VIDEO_CAPTURE";
    /**
     * Stored under IS_VIDEO_ONLINE, not under the field's own name, so a reader using the name as
     * a literal would miss the entry.
     */
    public static final String IS_LIVE_PREVIEW = "IS_VIDEO_ONLINE";
    /**
     * LC_MEDIA_TYPE is a key, and the three LC_MEDIA_TYPE_ values after it all start with its
     * text; a startsWith test on LC_MEDIA_TYPE would match the key and all three values.
     */
    public static final String LC_MEDIA_TYPE = "LC_MEDIA_TYPE";
    public static final String LC_MEDIA_TYPE_ALL_RECORD = "LC_MEDIA_TYPE_ALL_RECORD";
    public static final String LC_MEDIA_TYPE_MESSAGE = "LC_MEDIA_TYPE_MESSAGE";
    public static final String LC_MEDIA_TYPE_PREVIEW = "LC_MEDIA_TYPE_PREVIEW";

    // 是否是语音交互
    public static final String IS_SPEECH_INTERACTION = "IS_SPEECH_INTERACTION";


    public static final String IS_OPENING_LOG = "is_opening_log";
    /**
     * OpenLog_Type is the key, and the two OpenLog_Type_Value_ ints, 1 and 2, are the values
     * declared for it in this class.
     */
    public static final String OpenLog_Type = "OpenLog_Type";
    public static final int OpenLog_Type_Value_1 = 1;
    public static final int OpenLog_Type_Value_2 = 2;
    public static final String IS_AUTO_PLAY = "IS_AUTO_PLAY";

    public static final String HOME_DEVICE_LIST_MESSAGE_DISPLAY = "HOME_DEVICE_LIST_MESSAGE_DISPLAY";
    public static final String FROM_FINGER_GUIDE = "FROM_FINGER_GUIDE";
    public static final String FP_SWITCH_STATUS = "fpSwitchStatus";
    /**
     * FP_DIALOG_ENGINE holds first, the same string as FP_FIRST_DIALOG below, so an equals check
     * cannot tell these two names apart.
     */
    public static final String FP_DIALOG_ENGINE = "first";
    /**
     * Holds two, not second, so it does not equal FP_CANCEL_DIALOG even though both sit second in
     * their groups.
     */
    public static final String FP_DIALOG_ENGINE_ACCOUNT_PWD = "two";
    /**
     * The three FP dialog values first, second and third are distinct, so a dialog kind can be
     * picked by exact string match.
     */
    public static final String FP_FIRST_DIALOG = "first";
    public static final String FP_CANCEL_DIALOG = "second";
    public static final String FP_UNSET_DIALOG = "third";


    //Huawei 相关
    public static final String HUAWEI_PUSH_TOKEN = "HUAWEI_PUSH_TOKEN";


    public static final String ADVERT_STATE = "ADVERT_STATE";
    public static final String RINGTONE_NAME = "RINGTONE_NAME";
    /**
     * The value drops the _KEY suffix that the field name carries.
     */
    public static final String IS_NEED_DECLARE_TIP_KEY = "IS_NEED_DECLARE_TIP";

    //消息订阅策略设置
    public static final String SAAS_PUSH_STRATEGY = "SAAS_PUSH_STRATEGY";
    public static final String USER_PUSH_STRATEGY = "USER_PUSH_STRATEGY";
    public static final String SUPPORT_5G = "SUPPORT_5G";

    public static final String ADVERT_TITLE = "ADVERT_TITLE";   // 广告标题
    public static final String ADVERT_WEB_URL = "ADVERT_WEB_URL";   // 广告页面的URL
    public static final String AD_PUSH_STATUS = "AD_PUSH_STATUS";

    public static final String FITTING_UUID = "FITTING_UUID";

    /**
     * camelCase value; a lookup with an upper-case literal would not find it.
     */
    public static final String IS_TITLE_FOLLOW_HTML = "isTitleFollowHTML";

    public static final String DEVICE_SETTING_TYPE_PARAM = "DEVICE_SETTING_TYPE_PARAM";

    /**
     * 通知铃声
     */
    public static final String PUSH_SOUND_DISPLAY = "push_sound_display";
    public static final String PUSH_SOUND_INDEX = "push_sound_Index";
    public static final String PUSH_SOUND_LENGTH = "pus_sound_length";

    public static final String IS_NOT_FROM_DEVICELIST = "IS_NOT_FROM_DEVICELIST";

    /**
     * These three plain static booleans start true and are shared by the whole process; they are
     * not volatile, so writes made on one thread need outside synchronization to be seen reliably
     * on another.
     */
    public static boolean mIsShowDownloadNetworkTip = true;
    public static boolean mIsShowShareNetworkTip = true;
    public static boolean mIsWiFiAvi = true;

    public static final String BE_LINKAGE_DEVICE_ID = "be_linkage_device_id";
    public static final String BE_LINKAGE_CHANNEL_ID = "be_linkage_channel_id";
    public static final String CHANNEL_INFO = "CHANNEL_INFO";
    /**
     * Lower snake-case value, distinct from the message-center keys further down.
     */
    public static final String IS_VIDEO_MESSAGE = "video_message";
    public static final String MODEL_NAME = "MODEL_NAME";
    public static final String DEVICE_SHARE_LIST = "DEVICE_SHARE_LIST";
    public static final String IS_SETTING_PASSWORD = "IS_SETTING_PASSWORD";

    public static final String LECHANGE_BRAND = "lechange";
    /**
     * The stored count under this key and the limit OWNER_DEVICE_PLAY_SUCCESS_COUNT_MAX, 9, are
     * separate values; this class holds both but compares nothing.
     */
    public static final String OWNER_DEVICE_PLAY_SUCCESS_COUNT = "OWNER_DEVICE_PLAY_SUCCESS_COUNT";
    public static final int OWNER_DEVICE_PLAY_SUCCESS_COUNT_MAX = 9;

    public static final String ENABLE = "enable";

    public static final String SCAN_CODE_IMAGE_URL = "SCAN_CODE_IMAGE_URL";
    public static final String HELP_TO_ACT = "HELP_TO_ACT";

    /**
     * 主页广告信息列表
     */
    public static final String HOME_LIST_ADVERTISE_LIST = "HOME_LIST_ADVERTISE_LIST";

    /**
     * 是否存在广告数据
     */
    public static final String HOME_LIST_ADVERTISE_HAS = "HOME_LIST_ADVERTISE_HAS";
    public static final String HOME_LIST_ADVERTISE_EVENT_ENGINE = "HOME_LIST_ADVERTISE_EVENT_ENGINE";


    /**
     * The value reads useing_stograge_info and differs from STORAGE_INFO, whose value is
     * STROAGE_INFO, so these are two unrelated keys.
     */
    public static final String USEING_STORAGE_INFO = "useing_stograge_info";


    //消息中心
    public static final String IS_PERSONAL_MESSAGE = "personal_message";
    /**
     * The message-center keys come in base, detail, push and no-login forms, and each form is a
     * separate string, so a detail or push key never matches its base key.
     */
    public static final String IS_VIDEO_NO_LOGIN_MESSAGE = "videomsg_no_login_message";
    public static final String IS_PERSONAL_NO_LOGIN_MESSAGE = "personal_no_login_message";
    public static final String IS_SYSTEM_MESSAGE = "system_message";
    public static final String IS_PERSONAL_MESSAGE_DETAIL = "personal_message_detail";
    public static final String IS_SYSTEM_MESSAGE_DETAIL = "system_message_detail";
    public static final String IS_PERSONAL_MESSAGE_PUSH = "personal_message_push";
    public static final String IS_SYSTEM_MESSAGE_PUSH = "system_message_push";
    public static final String MESSAGE_TYPE = "MESSAGE_TYPE";
    public static final String MESSAGE_INFO = "MESSAGE_INFO";
    /**
     * The value is selectAll in camelCase, not the field name's wording.
     */
    public static final String MESSAGE_IS_SELECTALL = "selectAll";
    public static final String CLEAR_MESSAGE_FLAG = "CLEAR_MESSAGE_FLAG";
    public static final String IS_DELETE_DEVICE_DATA = "IS_DELETE_DEVICE_DATA";

    public static final String GATE_WAY_ACCESSORY_MODELID = "GATE_WAY_ACCESSORY_MODELID";
    public static final String GATE_WAY_ACCESSORY_LANGUAGE = "GATE_WAY_ACCESSORY_LANGUAGE";
    public static final String GATE_WAY_ACCESSORY_MODELNAME = "GATE_WAY_ACCESSORY_MODELNAME";
    /**
     * The value ends in PAIR_LIST while the field name ends in PAIR_INDEX; lookups by literal must
     * use the value.
     */
    public static final String GATE_WAY_ACCESSORY_PAIR_INDEX = "GATE_WAY_ACCESSORY_PAIR_LIST";
    public static final String GATE_WAY_ACCESSORY_PAIR_TIPTOTAL = "GATE_WAY_ACCESSORY_PAIR_TIPTOTAL";
    public static final String GATE_WAY_ACCESSORY_IS_AP_PAIR = "GATE_WAY_ACCESSORY_IS_AP_PAIR";

    public static final String COMMON_SOURCE_INFO = "commonSourceInfo";

    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IMAGE_INDEX = "IMAGE_INDEX";

    // 是否通过搜索设备列表搜索设备
    public static final String GO_TO_SEARCH_DEVICE_LIST = "GO_TO_SEARCH_DEVICE_LIST";

    public static final String UPGRADE_INFO_ERROR_CODE = "upgrade_info_error_code";

    public static final String IS_MAIN_TAB_WEBVIEW = "IS_MAIN_TAB_WEBVIEW";

    public static final String SPEECH_INTERACTION_ENABLE = "SPEECH_INTERACTION_ENABLE";
    public static final String VERIFY_FINGERPRINT = "VERIFY_FINGERPRINT";
    public static final String IS_ACCOUNT_EXCHANGE = "IS_ACCOUNT_EXCHANGE";
    public static final String USER_FIND_BACK_TYPE = "USER_FIND_BACK_TYPE";
    public static final String FINGERPRINTABILITY = "FingerprintAbility";
    public static final String IS_USER_AUTO_LOGIN = "IS_USER_AUTO_LOGIN";
    public static final String FORBIT_FINGERPRINT = "FORBIT_FINGERPRINT";

    public static final String H5URL = "H5URL";

    /**
     * URL and TITLE use lower-case values, while WEB_TITLE uses WEBTITLE with no underscore, so
     * the three are distinct keys.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String WEB_TITLE = "WEBTITLE";
    public static final String IS_DISCOVERY_DETAIL_BEING = "IS_DISCOVERY_DETAIL_BEING";
    public static final String IS_DISCOVERY_DETAIL_HISTORY = "IS_DISCOVERY_DETAIL_HISTORY";
    public static final String RESTART_MAINACTIVITY = "restart_mainactivity";
    public static final String SWITCH_STATE = "SWITCH_STATE";


    /**
     * 事件总线的类型值
     */
    public static final String MessageEvent_TAG = "messageTag";

    public static final String IS_DEFAULT_SHOW_CLOUD = "IS_DEFAULT_SHOW_CLOUD";
    public static final String IS_DEFAULT_SHOW_IMAGE = "IS_DEFAULT_SHOW_IMAGE";

    public static final String APP_EXIT_COUNT = "APP_EXIT_COUNT";

    /**
     * The three cancel-device keys use camelCase values, so they must be matched in that exact
     * case.
     */
    public static final String CANCEL_DEVICES_END = "cancelDevicesEnd";
    public static final String CANCEL_DEVICES_SUCCESS = "cancelDevicesSuccess";
    public static final String CANCEL_DEVICES_SN = "cancelDevicesSn";

    public static final int REQUEST_VIDEO_ENCRYPTION = 106;

    public static final String REMOVE_PUBLIC_RECORD_CALENDAR = "REMOVE_PUBLIC_RECORD_CALENDAR";
    /**
     * The field name has CLAENDAR but the value is calendar.
     */
    public static final String RECORD_CLAENDAR = "calendar";
    /**
     * Carries a full dotted package prefix, unlike ISIPVISABLE further down, whose value is
     * IsIpVisable; the two strings differ and cannot stand in for each other.
     */
    public static final String IS_IP_VISABLE_ACTION = "com.mm.android.lcxw.login.IsIpVisable";
    public static final String IP_DEVICE_WIFI_CONNECTED = "IP_DEVICE_WIFI_CONNECTED";
    public static final String IP_DEVICE_WIFI_DISCONNECTED = "IP_DEVICE_WIFI_DISCONNECTED";
    public static final String IS_FORGET_PASSWORD = "IS_FORGET_PASSWORD";
    public static final String IS_UPDATE_PASSWORD = "IS_UPDATE_PASSWORD";
    public static final String IS_USER_REGISTER = "IS_USER_REGISTER";

    public static final String IS_NEED_5G_WIFI_TIP = "IS_NEED_5G_WIFI_TIP";

    public static final String NEW_IMOU_FIRST_SUCCESS_LOGIN_FLAG = "NEW_IMOU_FIRST_SUCCESS_LOGIN_FLAG";
    public static final String RATE_IMOU_FIRST_SHOW_TAG = "RATE_IMOU_FIRST_SHOW_TAG";
    public static final String RATE_IMOU_SECOND_SHOW_TAG = "RATE_IMOU_SECOND_SHOW_TAG";

    public static final String REGISTER_SUCCESS_JOIN_UE_PLAN = "REGISTER_SUCCESS_JOIN_UE_PLAN";

    public static final String IS_DEVICE_DETAIL_PARAM = "is_device_detail_param";

    public static final String COLLECT_DEVICE_LOG_FUNCTION_ID = "COLLECT_DEVICE_LOG_FUNCTION_ID";
    public static final String IS_SC_CODE_DEVICE = "IS_SC_CODE_DEVICE";
    public static final String IS_COLLECT_DEVICE_LOG = "IS_COLLECT_DEVICE_LOG";
    //设备端日志信息
    public static final String DEVICE_LOG = "deviceLog";
    public static final String DEVICE_LOG_STATE = "deviceLogState";
    //通用提示框标题内容
    public static final String COMMON_TITLE = "commonTitle";
    /**
     * The dialog keys from here down use camelCase values; the selected index and the selected
     * value have separate keys, so a caller can pass one without the other.
     */
    public static final String COMMON_TIPS = "commonTips";
    public static final String COMMON_SELECT_DIALOG_TITLE = "commonSelectDialogTitle";
    public static final String COMMON_SELECT_DIALOG_DESCRIPTION = "commonSelectDialogDescription";
    public static final String COMMON_LEFT_BTN_TEXT = "commonLeftBtnText";
    public static final String COMMON_RIGHT_BTN_TEXT = "commonRightBtnText";
    public static final String COMMON_ICON = "commonIcon";
    public static final String COMMON_CURRENT_SELECTED_INDEX = "commonCurrentSelectedIndex";
    public static final String COMMON_CURRENT_SELECTED_VALUE = "commonCurrentSelectedValue";

    /**
     * Numeric code 1420, distinct from the other integer codes declared in this class.
     */
    public static final int DEVICE_SHARE_BACK = 1420;
    public static final String SNAP_KEYS_POSITION = "SNAP_KEYS_POSITION";
    public static final String KEYS_GROUP_POSITION = "KEYS_GROUP_POSITION";
    public static final String KEYS_CHILD_POSITION = "KEYS_CHILD_POSITION";
    public static final String SNAP_KEYS_RESET_POSITION = "SNAP_KEYS_RESET_POSITION";
    public static final String KEYS_KEY_INFO = "KEYS_KEY_INFO";
    public static final String SNAP_KEYS_OBTAIN_ACCOUNT = "SNAP_KEYS_OBTAIN_ACCOUNT";
    /**
     * VALICODE is kept in both the name and the value, so a literal copy must keep it.
     */
    public static final String SNAP_KEYS_OBTAIN_VALICODE = "SNAP_KEYS_OBTAIN_VALICODE";
    public static final String SNAP_KEY_REQUEST_PARAM = "SNAP_KEY_REQUEST_PARAM";
    public static final String SNAP_KEY_VALID_CODE_INFO = "SNAP_KEY_VALID_CODE_INFO";
    public static final String SNAP_KEY_INFO_ID = "SNAP_KEY_INFO_ID";
    public static final String SNAP_KEY_INFO_RECORD_ID = "SNAP_KEY_INFO_RECORD_ID";
    public static final String SNAP_KEY_INFO_ITEM = "SNAP_KEY_INFO_ITEM";
    public static final String SNAP_KEY_INFO = "SNAP_KEY_INFO";
    public static final String DEV_KEYS_KEY_INFO = "DEV_KEYS_KEY_INFO";
    public static final String KEY_PARAMS_NAME = "KEY_PARAMS_NAME";
    public static final String DEV_KEYS_IS_DELETE = "DEV_KEYS_IS_DELETE";
    public static final String IS_SNAP_KEYS_RESET = "IS_SNAP_KEYS_RESET";
    public static final String PLAY_LOCAL_VIDEO = "PLAY_LOCAL_VIDEO";
    public static final String ANDROID_ID = "ANDROID_ID";
    /**
     * Non-final, so this dialog key can be changed at run time and is read fresh by every use.
     */
    public static String NEED_SHOW_SD_ERROR_DIALOG = "NEED_SHOW_SD_ERROR_DIALOG";
    /**
     * LEFT_SHARE_COUNT and ALLOW_SHARE_COUNT are separate keys, so a remaining count and an
     * allowed count travel as two entries.
     */
    public static final String LEFT_SHARE_COUNT = "LEFT_SHARE_COUNT";
    public static final String ALLOW_SHARE_COUNT = "ALLOW_SHARE_COUNT";
    public static final String IS_SUPORT_SHARE = "IS_SUPORT_SHARE";
    public static final String FRIEND_LIST_CHANGE = "FRIEND_LIST_CHANGE";
    public static final String FRIEND_ADD_MESSAGE_TIP = "FRIEND_ADD_MESSAGE_TIP";
    /**
     * Event-tag values mix case and style, such as Share, Live_Switch, adddialog, exit and
     * DATA_SYNC; matching is by exact string, so a tag should come from these constants rather
     * than be retyped.
     */
    public static final String SHARE_EVENT_ENGINE = "Share";
    public static final String LIVE_SWITCH_EVENT_ENGINE = "Live_Switch";
    public static final String ADD_DIALOG_EVENT_ENGINE = "adddialog";
    public static final String EXIT_EVENT_ENGINE = "exit";
    public static final String REQUEST_DATA_EVENT_ENGINE = "REQUEST_DATA_EVENT_ENGINE";
    public static final String RESPONSE_DATA_EVENT_ENGINE = "RESPONSE_DATA_EVENT_ENGINE";
    public static final String RIGHT_TITLE_EVENT_ENGINE = "righttitle";
    public static final String DATA_SYNC_EVENT_ENGINE = "DATA_SYNC";
    public static final String UPDATE_PLAY_TIMES_EVENT_ENGINE = "Update_Play_Times";

    /**
     * The value is STROAGE_INFO, so a literal lookup with the field name's spelling finds nothing.
     */
    public static final String STORAGE_INFO = "STROAGE_INFO";

    public static final String SCAN_CODE_DESCRIPTION = "SCAN_CODE_DESCRIPTION";
    public static final String DATA_LIST = "DATA_LIST";
    public static final String RESULT_OBJECT_LIST = "result_object_list";
    /**
     * The value reads result_objcet_index, so it does not share a prefix pattern with
     * result_object_list under a literal search.
     */
    public static final String RESULT_OBJECT_INDEX = "result_objcet_index";
    public static final String RESULT_OBJECT = "result_object";
    public static final String DATA_JSON = "DATA_JSON";
    public static final String DATA_TYPE = "DATA_TYPE";
    public static final String DATA_RESPONSE = "DATA_RESPONSE";
    public static final String DATA_AP = "DATA_AP";
    public static final String DATA_CHANNEL = "DATA_CHANNEL";
    public static final String DATA_DEVICE = "DATA_DEVICE";
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String TYPE = "TYPE";
    public static final String TYPE_SORT_PARAM = "type_sort_param";
    /**
     * The value is need_show_dialog while the field name says NOT_SHOW, so a search for the name's
     * wording will not find entries keyed by it.
     */
    public static final String NOT_SHOW_DIALOG = "need_show_dialog";
    public static final String IS_ADD_AP_DEVICE = "IS_ADD_AP_DEVICE";
    public static final String IS_GO_LIVE_SHARE = "is_go_live_share";
    public static final String REPORT_UNIT = "REPORT_UNIT";
    public static final String REPORT_DATA = "REPORT_DATA";
    public static final String REPORT_TIME_LIST = "REPORT_TIME_LIST";
    public static final String PARAM = "PARAM";
    public static final String AUTO_GO_PAGE = "AUTO_GO_PAGE";
    public static final int USER_INFO_ACTIVITY_CODE = 8001;
    public static final String VALIDATE_PHONE_NUMBER = "VALIDATE_PHONE_NUMBER";
    public static final String VALIDATE_PHONE_CODE = "VALIDATE_PHONE_CODE";
    public static final String DEVICE_SHARE_FRIEND = "DEVICE_SHARE_FRIEND";
    public static final String USER_VERIFICATION_PARAMETER = "USER_VERIFICATION_PARAMETER";
    public static final String USER_VERIFICATION_TYPE = "USER_VERIFICATION_TYPE";
    /**
     * The value ends in COUNTRYS, with a trailing S the field name lacks.
     */
    public static final String USER_VERIFICATION_PARAMETER_COUNTRY = "USER_VERIFICATION_PARAMETER_COUNTRYS";
    public static final String USER_VERIFICATION_PARAMETER_NEW = "USER_VERIFICATION_PARAMETER_NEW";


    public static final String UPLOAD_URL = "UPLOAD_URL";
    public static final String REPORT_IS_VIP = "REPORT_IS_VIP";
    /**
     * 0x9c41 is 40001 and RESULT_CODE_SHARE's 0x9c42 is 40002, so the share request and its result
     * code are consecutive and distinct.
     */
    public static final int REQUEST_CODE_SHARE = 0x9c41;
    public static final int RESULT_CODE_SHARE = 0x9c42;

    /**
     * Its value deviceType differs from ADD_DEVICE_DEVICE_TYPE, so the two keys do not share
     * entries.
     */
    public static final String DEVICE_TYPE = "deviceType";
    public static final String HOST_FUN = "func";
    public static final int RESULT_CODE_LIVE = 20087;
    public static final String TIME = "time";
    public static final String CHANNEL_UUID = "CHANNEL_UUID";
    public static final String CHANNEL_UUID_ARRAY = "CHANNEL_UUID_ARRAY";
    public static final String CHANNEL_NAME = "CHANNEL_NAME";
    /**
     * Model codes are compared as exact strings; TC5 is a prefix of TC5S, TC6 of TC6C and TP6 of
     * TP6C, so a startsWith test on the shorter code would also match the longer one.
     */
    public static final String TYPE_TC1 = "TC1";
    public static final String TYPE_TC3 = "TC3";
    public static final String TYPE_TC4 = "TC4";
    public static final String TYPE_TC5 = "TC5";
    public static final String TYPE_TC5S = "TC5S";
    public static final String TYPE_TC6C = "TC6C";
    public static final String TYPE_TC6 = "TC6";
    public static final String TYPE_TP1 = "TP1";
    public static final String TYPE_TP6 = "TP6";
    public static final String TYPE_TP6C = "TP6C";
    public static final String TYPE_TP7 = "TP7";
    public static final String TYPE_TK1 = "TK1";
    public static final String TYPE_TK3 = "TK3";
    public static final String SPLASH_TO_MAIN = "splash2Main";
    public static final String USER_LOGIN_SUCCESS_COUNT = "USER_LOGIN_SUCCESS_COUNT";
    /**
     * 0x1F42 is 8002, one above USER_INFO_ACTIVITY_CODE at 8001, so the request and the unbind
     * result code are adjacent but distinct.
     */
    public static final int USER_INFO_ACTIVITY_UNBINDE_RESULT_CODE = 0x1F42;
    /**
     * childId, deviceId and productId are camelCase and differ from Child_ID, Device_ID and
     * Product_ID below (child_id, device_id, product_id) and from DEVICE_ID, so a value written
     * under one of these keys is not found under another.
     */
    public static final String CHILDID = "childId";
    public static final String DEVICEID = "deviceId";
    public static final String PRODUCTID = "productId";
    public static final String MERGE_DATABASE = "MERGE_DATABASE";
    public static final String GROUP_ID_PARAM = "group_id";
    /**
     * The value is device_param, without the SN part the field name has.
     */
    public static final String DEVICESN_PARAM = "device_param";
    public static final String CHANNEL_INDEX = "CHANNEL_INDEX";
    public static final String FRAGMENT_INIT = "INIT";
    //用于标志更新应用通知开关
    public static final String APP_UPDATE_NEVER_REMIND = "APP_UPDATE_NEVER_REMIND";
    public static final String APP_UPDATE_NOTIFY_TIMES = "APP_UPDATE_NOTIFY_TIMES";
    public static final String FIRMWARE_UPDATE_NEVER_REMIND = "FIRMWARE_UPDATE_NEVER_REMIND";
    public static final String SELECTED_DATE = "selected_date";
    public static final String Product_ID = "product_id";
    public static final String Device_ID = "device_id";
    public static final String Channel_ID = "channel_id";
    public static final String Child_ID = "child_id";

    public static final String WIFI_MODEL = "WIFI_MODEL";
    public static final String WIFI_NAME = "wifiName";
    public static final String FILE_PATH = "file_path";
    public static final String WIFI_BSSID = "WIFI_BSSID";
    /**
     * The value devSN differs from DEVICE_SNCODE and SNCODE, so the three serial-number keys are
     * independent.
     */
    public static final String DEVICE_SN = "devSN";
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String DEVICE_MODEL = "DEVICE_MODEL";
    public static final String DEVICE_PWD_PARAM = "device_pwd_param";
    public static final String DEVICE_IMEI_PARAM = "device_imei_param";
    public static final String DEVICE_IS_SHARE_FROM = "issharefrom";
    /**
     * The value has sacn where the field name has SCAN.
     */
    public static final String DEVICE_ADD_IS_SCAN = "device_add_is_sacn";
    public static final String DEVICE_UNBIND_APPLYID = "DEVICE_UNBIND_APPLYID";
    public static final String GEOFENCE_CONFIG_UPDATES = "GEOFENCE_CONFIG_UPDATES";
    public static final String GEOFENCE_STATE = "GEOFENCE_STATE";
    public static final String MESSAGE_NOTIFY_TIME = "MESSAGE_NOTIFY_TIME";
    public static final String DEVICE_UUID = "DEVICE_UUID";
    /**
     * MSG_PUSH_TIME and MESSAGE_NOTIFY_TIME hold different strings, so they address separate
     * entries.
     */
    public static final String MSG_PUSH_TIME = "msg_push_time";


    public static final String HUB_PAIR_PARAM = "hub_pair_param";
    /**
     * RN rn_module的参数
     */
    public static final String REACT_NATIVE_MODULE_NAME = "REACT_NATIVE_MODULE_NAME";

    /**
     * SNCODE, DEVICE_SNCODE and USER_INPUT_SNCODE (userinputsncode) are three different strings,
     * so a serial code stored under one is not read through the others.
     */
    public static final String SNCODE = "SNCODE";
    /**
     * Non-final, so reassigning it at run time changes the tag for every later use that reads this
     * field.
     */
    public static String LOG_TAG = "vendorlog";
    public static final String LOG_ENABLE = "logEnable";
    //分享页面选择分享平台
    public static final String SHARE_PLATFORM = "share_platform";
    public static final String SHARE_NUMBER = "share_number";

    public static final String USER_INPUT_SNCODE = "userinputsncode";

    public static final String AP_ID = "ap_id";
    public static final String AP_NAME = "ap_name";
    public static final String AP_PARENT_ID = "ap_parent_id";

    public static final String WIFI = "WIFI";
    public static final String MESSAGE_PUSH_ACTION = "pushAction";

    public static final String SSID_PWD = "SSID_PWD";
    public static final String SSID = "SSID";
    /**
     * Matches the placeholder text Android reports as the SSID when the real network name cannot
     * be read, so an equals check against it screens out that placeholder.
     */
    public static final String UNKNOWN_SSID = "<unknown ssid>";
    public static final String IS_GO_WIFI = "isgowifi";
    public static final String DEVICE_ENCRYPT_PARAM = "deviceEncryptParam";
    public static final String MOTION_AREA_GUIDE_TIP_FLAG = "MOTION_AREA_GUIDE_TIP_FLAG";
    public static final String POLICY_TYPE = "POLICY_TYPE";
    public static final String PRIVACYPOLICY_URL = "PRIVACYPOLICY_URL";
    public static final String REGISTERPROTOCOL_URL = "REGISTERPROTOCOL_URL";
    public static final String ISIPVISABLE = "IsIpVisable";


    /**
     * 存储initSdk的参数名
     */
    public static final String PROPERTY_PROJECT = "applicationserver.property.PROJECT";
    /**
     * All PROPERTY_ keys share one dotted prefix and differ only in their last segment, which is
     * what tells them apart.
     */
    public static final String PROPERTY_CLIENT_TYPE = "applicationserver.property.CLIENT_TYPE";
    public static final String PROPERTY_APP_ID = "applicationserver.property.APP_ID";
    public static final String PROPERTY_VERSION_NAME = "applicationserver.property.VERSION_NAME";
    public static final String PROPERTY_MAC_ADDRESS = "applicationserver.property.MAC_ADDRESS";
    public static final String PROPERTY_HOST = "applicationserver.property.HOST";
    /**
     * A value, not a key: the client type word phone, held under a lower-camel field name.
     */
    public static final String clientType = "phone";
    /**
     * 0x101 is 257 in decimal.
     */
    public static final int DEVICE_SHARE_INVITE_CODE = 0x101;
    public static final int ADD_LINKAGE = -1;
    public static final int FIXED_DETECT_TIME = 180;// 固定侦测时长
    /**
     * 24 hours × 3,600 seconds × 1,000 ms = 86,400,000. The L suffix makes it a long, so 30 ×
     * FIXED_A_DAY_TIME = 2,592,000,000 stays correct even though it is above the int maximum of
     * 2,147,483,647.
     */
    public static final long FIXED_A_DAY_TIME = 86400000L;//代表一天的毫秒值
    /**
     * This is the string -1, while ADD_LINKAGE above is the int -1; each must be compared with
     * values of its own type, the string with equals.
     */
    public static final String DEVICE_LEVEL_FIXED_CHANNEL_ID = "-1";
    /**
     * The three strategy codes 100, 101 and 200 are distinct, so an exact match picks one
     * strategy.
     */
    public static final int REST_CODE_DEFAULT_STRATEGY = 101;
    public static final int REST_CODE_BUY_STRATEGY = 100;
    public static final int REST_CODE_BUY_REPORT_STRATEGY = 200;
    public static final int OPEN_RENAME_ZBDEVICE = 99;
    /**
     * A plain int limit of 6; this class stores it but checks nothing against it.
     */
    public static final int DEVICE_SHARE_USER_MAX_ACCOUNT = 6;

    public static final String KEY_REPORT_DAY = "KEY_REPORT_DAY";
    public static final String KEY_REPORT_WEEK = "KEY_REPORT_WEEK";
    public static final String KEY_REPORT_MONTH = "KEY_REPORT_MONTH";
    public static final String REPORT_ID = "REPORT_ID";
    /**
     * The value DEVICE_INFO is upper case, unlike DEVICEINFO's deviceinfo, so the two keys do not
     * collide.
     */
    public static final String DEVICE_INFO = "DEVICE_INFO";
    /**
     * 0x726f is 29295 in decimal, distinct from the other request codes here.
     */
    public static final int REQUEST_CODE_LINKAGE_VIDEO = 0x726f;
    public static final String IS_REMIND_REGION = "IS_REMIND_REGION";
    public static final String IS_REMIND_REGION_NON_PASS = "IS_REMIND_REGION_NON_PASS";
    /**
     * 加载图片是否完成的key值
     */
    public static final String IMAGE_LOADING_COMPLETE = "IMAGE_LOADING_COMPLETE";
    public static final String HAS_MOBILE_DETECT_ABILITY = "has_mobile_detect_ability";
    public static final String REMIND_SENSIBILITY_INDEX = "REMIND_SENSIBILITY_INDEX";
    public static final String REMIND_SENSIBILITY_POSITION = "REMIND_SENSIBILITY_POSITION";
    /**
     * EANBLE keeps the same spelling in the value, so literal copies must keep it too.
     */
    public static final String REMIND_EANBLE = "REMIND_EANBLE";
    public static final String IS_LINKAGE_VIDEO_SETTINT = "IS_LINKAGE_VIDEO_SETTINT";
    public static final String LINKAGE_INFO = "linkage_info";
    //是否处理SOS消息
    public static final String IS_S0S_MSG_DEALT = "IS_S0S_MSG_DEALT";
    /**
     * Despite the name, this is a string key, request_code, not an integer code.
     */
    public static final String REQUEST_CODE = "request_code";
    public static final String K5_SECRECT_KEY = "K5_SECRECT_KEY";
    /**
     * The three photo codes are 2001, 2002 and 2005; 2003 and 2004 are not used by any code in
     * this class.
     */
    public static final int MINE_USER_PIC_TACKPHOTO = 2001;
    public static final int MINE_USER_PIC_GETPHOTO = 2002;
    public static final int MINE_USER_PIC_CUTPHOTO = 2005;
    public static final String PLAY_PORT = "PLAY_PORT";
    public static final String NETSDK_LOGIN_HANDLE = "netsdk_login_handle";
    public static final String NETSDK_LOGIN_DEVICE_USERNAME = "netsdk_login_device_username";
    public static final String NETSDK_LOGIN_DEVICE_PASSWORD = "netsdk_login_device_password";
    public static final String NETSDK_LOGIN_RECORD_STREAM_TYPE = "netsdk_login_record_stream_type";
    public static final String BUNDLE_DEVICE_ADD_INFO = "BUNDLE_DEVICE_ADD_INFO";
    public static final String DIS_ALARM_STATUS = "DIS_ALARM_STATUS";
    public static final String NOT_SHOW_NOTIFICATION_DIALOG = "NOT_SHOW_NOTIFICATION_DIALOG";


    /**
     * 0x7531 is 30001, one below RESULT_CODE_SPEECH_INTERACTION_SETTING at 30002, so the two
     * setting result codes are adjacent and distinct.
     */
    public static final int RESULT_CODE_WEATHER_SETTING = 0x7531;
    public static final String IS_WEATHER_SETTING = "IS_WEATHER_SETTING";
    public static final int RESULT_CODE_SPEECH_INTERACTION_SETTING = 30002;
    public static final String FILTER_TYPE = "filter_type";
    public static final String STAY_TIME = "STAY_TIME";
    public static final String SOUND_VOLUME = "SOUND_VOLUME";
    public static final String PLAY_SOUND_STATE = "PLAY_SOUND_STATE";
    /**
     * The value here is wlan and the next is wifi_config; with softAp and lan further down, these
     * four configuration words are distinct strings.
     */
    public static final String IS_SMART_CONFIG = "wlan";
    public static final String IS_WIFI_CONFIG_FOR_OFFLINE_DEVICE = "wifi_config";
    public static final String DEVICE_MODEL_NAME_PARAM = "device_model_name_param";
    /**
     * The value offline_config_param lacks the TYPE part of the field name.
     */
    public static final String OFFLINE_CONFIG_TYPE_PARAM = "offline_config_param";
    public static final String IOT_LIST_PARAM = "iot_list_param";
    public static final String HUB_TYPE_PARAM = "hub_type_param";

    public static final String DEVICE_SEARCH_LIGHT_GUIDE = "device_search_light_guide";
    public static final String SC_CODE_PARAM = "sc_code_param";

    public static final String ALARM_MESSAGE_LIST = "ALARM_MESSAGE_LIST";
    public static final String PUSH_WEB_URL = "push_url";
    public static final String HAS_AGREE_DECLARE_KEY = "HAS_AGREE_DECLARE_KEY";
    public static final String HAS_SHOW_APPLY_PERMISSION_KEY = "HAS_SHOW_APPLY_PERMISSION_KEY";
    public static final String DEVICE_IS_SUPPORT_HUMAN_RECORD = "DEVICE_IS_SUPPORT_HUMAN_RECORD";
    /**
     * The value is K5_POWER_ENABLE, not the field name's OPERATE wording.
     */
    public static final String K5_OPERATE_ENABLE = "K5_POWER_ENABLE";

    public static final String IS_SHOW_SHARE_STRATEGY = "IS_SHOW_SHARE_STRATEGY";
    public static final String DEVICE_SNCODE = "DEVICE_SNCODE";
    public static final String DEVICE_CATALOG = "DEVICE_CATALOG";
    /**
     * The value is clear_headercache, distinct from CLEAR_ALL_USER_CACHE's clearAllUserCache.
     */
    public static final String IS_CLEAR_USER_HEADER_CACHE = "clear_headercache";
    public static final String DEVICE_NET_INFO_EX = "DEVICE_NET_INFO_EX";
    public static final String CLOSE_DIALOG = "closeDialogActivity";
    public static final String CHANNEL_NUM = "channelNum";
    /**
     * These device-mode values are short lower-case or camelCase words such as caption,
     * furtherHelp and picurl, and must be matched exactly.
     */
    public static final String DEVICE_MODE_CAPTION = "caption";
    public static final String DEVICE_MODE_FURTHER_HELP = "furtherHelp";
    public static final String DEVICE_MODE_PIC_URL = "picurl";
    public static final String DEVICE_MODE_RESET_CAPTION = "reset_caption";
    public static final String DEVICE_MODE_RESET_PIC_URL = "reset_picurl";
    public static final String MOTION_DETECT_CLOSE_NO_MESSAGE = "MOTION_DETECT_CLOSE_NO_MESSAGE";
    public static final String ALARM_REMIND_CLOSE_NO_PUSH = "ALARM_REMIND_CLOSE_NO_PUSH";
    public static final String ACTIVITY_SCREEN = "ACTIVITY_SCREEN";
    public static final String VALIDE_TIME = "VALIDE_TIME";

    /**
     * The three platform markers take the consecutive values 0, 1 and 2, so each platform is
     * matched by exact int.
     */
    public static final int P2P_DEV_PLATFORM = 0;    // P2P设备平台标记
    public static final int EASY4IP_DEV_PLATFORM = 1; // EASY4IP平台标记
    public static final int PAAS_DEV_PLATFORM = 2; // PAAS设备平台标记
    public static final String PAAS_FLAG = "PAAS_FLAG";
    /**
     * Written in hex but equal to 1 and 0, so MODE_CHANNEL and MODE_DEVICE differ by one.
     */
    public static final int MODE_CHANNEL = 0x01;
    public static final int MODE_DEVICE = 0x00;

    /**
     * Interface fields are implicitly public static final, so these are read as
     * LCConfiguration.ImageAlarmKeys.NAME. Its IS_MESSAGE_SWITCH_SUPPORT value is upper case and
     * differs from the outer class's is_message_switch_support, so the two are not
     * interchangeable.
     */
    public interface ImageAlarmKeys {
        /**
         * picture and stream are the two mode values declared in this interface.
         */
        public static final String PICTURE_MODE = "picture";
        public static final String STREAM_MODE = "stream";
        public static final String SINGLE_IMAGE_URL = "SINGLE_IMAGE_URL";
        public static final String CLOUD_PASSWORD = "CLOUD_PASSWORD";
        public static final String IS_MESSAGE_SWITCH_SUPPORT = "IS_MESSAGE_SWITCH_SUPPORT";
    }

    public enum AddDeviceStage {

    }


    public interface IPPlayContant {
        public static final int IPDeviceSearchActivityRequestCode = 0x1000;
        /**
         * 0x1000 + 1 gives 4097, so the disconnected result code sits one above the search request
         * code of 4096 and stays distinct from it.
         */
        public static final int IPPlayWifiDisconnectedResultCode = IPDeviceSearchActivityRequestCode + 1;
        public static final String IPPlayActivityParams = "IPPlayActivityParams";
    }

    /**
     * isAuthSkip and isForceMts are non-final and read at run time, while isForceRTSP, isP2pPlay
     * and isP2pRelay below are final compile-time constants.
     */
    public static String isAuthSkip = "isAuthSkip";

    public static String isForceMts = "isForceMts";

    public static final String isForceRTSP = "isForceRTSP";

    public static final String isP2pPlay = "isP2pPlay";

    public static final String isP2pRelay = "isP2pRelay";

    public static final String ACCOUNT_SUIT = "ACCOUNT_SUIT";
    public static final String UPGRADE_INFO = "upgrade_info";
    public static final String HOST_NAME = "HOST_NAME";
    /**
     * Both guide keys here are non-final, so any code can reassign them for the rest of the
     * process.
     */
    public static String DEVICE_FINGER_GUIDE = "device_finger_guide";

    public static String DEVICE_SHARE_GUIDE = "device_share_guide";

    public static final String DEVICE_MODE_LOGO_URL = "logourl";
    public static final String DEVICE_MODE_COVER_URL = "coverurl";
    public static final String MESSAGE_EDIT_MODE = "edit";

    /**
     * These two plain static booleans start false and are shared process-wide; without volatile or
     * locking, a write on one thread is not guaranteed to be seen by another.
     */
    public static boolean mIsSOSAlive = false;
    public static boolean mIsDeviceCallAlive = false;
    public static final String TOOLS_TITLE_PARAM = "TOOLS_TITLE_PARAM";
    public static final String WEIXIN_BIND_REFRESH = "WEIXIN_BIND_REFRESH";

    public static final String KEY_MODE = "key_mode";
    public static final String WIFIINFO = "wifiInfo";

    public static final String IS_SOFT_AP = "softAp";
    public static final String IS_LAN_CONFIG = "lan";

    public static final String MESSAGE_CONTENT = "MESSAGE_CONTENT";
    public static final String MESSAGE_ID = "message_id";

    public static final String LOCAL_FILE_INPUT = "LOCAL_FILE_INPUT";

    /**
     * The value MediaPlayBackRecordItem is a type-like name, not the field name, so a literal
     * lookup must use it.
     */
    public static final String RECORD_INFO = "MediaPlayBackRecordItem";
    public static final String RECORD_INFO_UPDATE_DEVICE_PASSWORD = "RECORD_INFO_UPDATE_DEVICE_PASSWORD";

    /**
     * The five login codes 10085 to 10089 are consecutive and distinct: 10085 comes from HTML,
     * 10086 is the request, 10087 the response, and 10088 and 10089 the forced-logout pair.
     */
    public final static int LOGIN_REQUEST = 10086;
    public final static int LOGIN_REQUEST_FROM_HTML = 10085;
    public final static int FORCED_LOGOUT = 10088;
    public final static int FORCED_LOGOUT_RESULT = 10089;
    public final static int LOGIN_RESPON = 10087;

    public static final String LOGIN_FLAG = "LOGIN_FLAG";

    /**
     * The four LOGIN_FLAG values are 1 to 4, so an exact int comparison selects one case.
     */
    public static final int LOGIN_FLAG_VALUE_1 = 1;
    public static final int LOGIN_FLAG_VALUE_2 = 2;
    public static final int LOGIN_FLAG_VALUE_3 = 3;
    public static final int LOGIN_FLAG_VALUE_4 = 4;
    public static final String LOGIN_REFRESH = "LOGIN_REFRESH";

    public static final String USER_DEBUG_MODE_ENABLE = "USER_DEBUG_MODE_ENABLE";

    public static final String WEIXIN_STATE = "weixin_lc";
    public static final String WEIXIN_SCOPE = "snsapi_userinfo";
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    public static final String WECHAT = "wechat";
    public static final String ALIPAY = "alipay";
    public static final String PAY_FAIL = "pay_fail";
    public static final String PAY_SUCCESS = "pay_success";
    public static final String PAY_RESULT = "pay_result";
    public static final String PAY_NUMBERSTAT = "numberStat";
    /**
     * PAY_SHARE is lower-case share, while SHARE_EVENT_ENGINE is Share; the case differs, so they
     * do not match each other.
     */
    public static final String PAY_SHARE = "share";
    public static final String PAY_STORAGE = "storage";
    public static final String PAY_WECHAT_CODE = "PAY_WECHAT_CODE";
    public static final String PAY_WECHAT_EVENT_ENGINE = "pay_wechat_event_engine";

    public static final String REGCODE = "REGCODE";

    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String SHARE_STRATEGY_DESCRIPTION = "SHARE_STRATEGY_DESCRIPTION";

    public static final String SHARE_STATE = "SHARE_STATE";


    /**
     * H5控制标题显示隐藏
     */
    public static final String IS_HIDE_TITLE_ACTION = "IS_HIDE_TITLE_ACTION";

    public static final String CLEAR_ALL_USER_CACHE = "clearAllUserCache";


    public static final String PRODUCTMODEL = "productModel";

    public static final String FRIEND_INFO = "FRIEND_INFO";
    public static final String FRIEND_ID = "FRIEND_ID";
    public static final String FRIEND_DEVICE_INFO = "FRIEND_DEVICE_INFO";
    public static final String FRIEND_NICKNAME = "FRIEND_NICKNAME";
    public static final String FRIEND_OPERABLE = "FRIEND_OPERABLE";
    public static final String LOGIN_NEED_TO_REFRESH = "LOGIN_NEED_TO_REFRESH";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String APP_VERSION_INFO = "APP_VERSION_INFO";
    public static final String APP_VERSION_UPDATE = "APP_VERSION_UPDATE";

    /**
     * 加密模式
     */
    public static final int TCM_ENCRYPT_MODE = 3;
    /**
     * Together with TCM_ENCRYPT_MODE, the four encryption modes take the values 0, 1, 3 and 4;
     * none of them is 2.
     */
    public static final int DEFUATL_ENCRYPT_MODE = 0;
    public static final int AH_ENCRYPT_MODE = 4;
    public static final int CUSTOM_ENCRYPT_MODE = 1;

    public static final String USER_MODULE_NICK_NAME = "USER_MODULE_NICK_NAME";
    public static final String CLOUD_STORAGE_STRATEGY = "cloudStorageStrategy";
    public static final String USER_PHONE_LOGIN_TYPE = "USER_PHONE_LOGIN_TYPE";
    public static final String DEVICE_LIST_PARAM = "device_list_param";
    /**
     * cardNo and default are values that sit beside the key CLOUD_STORAGE_STRATEGY, whose value is
     * cloudStorageStrategy.
     */
    public static final String CLOUD_STORAGE_STRATEGY_CARDNO = "cardNo";
    public static final String CLOUD_STORAGE_STRATEGY_DEFAULT = "default";
    /**
     * The value strategy differs from cloudStorageStrategy, so the two keys are independent.
     */
    public static final String STRATEGY = "strategy";

    /**
     * Upper-case like a constant but not final, so this true default can be changed at run time
     * for the whole process.
     */
    public static boolean IS_SUPPORT_PLAY_RECORD_BY_FILE_NAME = true;
    public static final String DEVICE_IS_ClOUD_STORAGE_NOT_OPEN = "cloud_storage_not_open";
    public static final String USER_EXPERIENCE_PROJECT_ENABLE = "USER_EXPERIENCE_PROJECT_ENABLE";

    public static final String FRIEND_USER_ID = "FRIEND_USER_ID";

    public static final String CANCELED_NOTIFICATION_ID = "canceledNotificationId";

    public static final String BEGIN_HOUR = "BEGIN_HOUR";
    public static final String BEGIN_MINUTE = "BEGIN_MINUTE";
    public static final String END_HOUR = "END_HOUR";
    public static final String END_MINUTE = "END_MINUTE";
    /**
     * Equals the connectivity-change broadcast action string defined by Android's
     * ConnectivityManager, so a receiver registered with this value gets the same broadcasts as
     * one using that platform constant.
     */
    public static final String CONNECTIVITY_CHAGET_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String COMMON_ACCESSTOKEN = "COMMON_ACCESSTOKEN";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_DES = "error_des";
    public static final String IMAGE_VALID_CODE_DIALOG = "IMAGE_VALID_CODE_DIALOG";
    public static final String IS_GO_TO_RENAME = "IS_GO_TO_RENAME";
    /**
     * Lower snake case, so it does not equal ImageAlarmKeys.IS_MESSAGE_SWITCH_SUPPORT.
     */
    public static final String IS_MESSAGE_SWITCH_SUPPORT = "is_message_switch_support";
    public static final String IS_NEED_ALERT_BIND_EMAIL_DIALOG = "IS_NEED_ALERT_BIND_EMAIL_DIALOG";
    public static final String IS_NEED_DISCOUNT_RED_DOT_SHOW = "IS_NEED_DISCOUNT_RED_DOT_SHOW";
    public static final String IS_QUERY_FINISHED = "is_query_finished";
    public static final String NEED_MASK_QUERY = "NEED_MASK_QUERY";
    /**
     * The value online is lower case and has no underscore, unlike the field name.
     */
    public static final String ON_LINE = "online";
    public static final String SIREN_DURATION_CURRENT_VALUE = "sirenDurationCurrentValue";
    public static final String SIREN_DURATION_INFO = "sirenDurationInfo";
    /**
     * The field is named TAG but holds STEP.
     */
    public static final String TAG = "STEP";
    public static final String TRY_AGAIN = "TRY_AGAIN";
    public static final String UP_TO_MAXIXUM_WRONG_TIMES = "UP_TO_MAXIXUM_WRONG_TIMES";

}
