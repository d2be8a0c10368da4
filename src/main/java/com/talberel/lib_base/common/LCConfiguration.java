/*
 * Declares the string keys, action names and integer codes that the rest of the program shares, as
 * fields of one class with no methods, so nothing here runs except static field setup when the
 * class is first loaded. Most fields are public static final Strings or ints, which are
 * compile-time constants: their values are copied into every class that uses them, and a change
 * reaches those callers only once they are recompiled. A smaller set of fields is not final and
 * acts as process-wide mutable state that any code may reassign. Two nested interfaces and two
 * source-retention annotation types group a few more constants under their own names, and reading
 * any of them needs no call order.
 */
package com.talberel.lib_base.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * KEY相关配置
 */
public class LCConfiguration {
    /**
     * 默认日志的TAG
     */
    public static String LOG_TAG = "lcapp";
    /**
     * 手机类型：Phone
     */
    public static final String clientType = "phone";

    // shareperference文件名
    public static final String SHARED_PREFERENCE_NAME = "Easy4ip";

    // 广播Action:用于是否显示IP
    public static final String IS_IP_VISABLE_ACTION = "com.mm.android.lcxw.login.IsIpVisable";
    /**
     * Holds the bare text "IsIpVisable", which matches the last dotted segment of
     * IS_IP_VISABLE_ACTION but is a separate string. An equals test against the full action never
     * matches it, so code that filters the broadcast and code that reads the value must each use
     * its own constant.
     */
    public static final String ISIPVISABLE = "IsIpVisable";

    public static final String AiRemindRegionEditor = "AiRemindRegionEditor";
    public static final String CrossLineEditor = "CrossLineEditor";
    /**
     * CrossLineGuide stores "crossLineGuide" while CrossLineEditor stores "CrossLineEditor". The
     * guide keys here begin in lowercase and the editor keys in uppercase, and string comparison
     * is case-sensitive, so a key retyped with the other capitalization names a different entry.
     */
    public static final String CrossLineGuide = "crossLineGuide";

    public static final String CrossAddLineGuide = "crossAddLineGuide";

    public static final String CrossAddBtnLineGuide = "crossAddBtnLineGuide";

    public static final String FP_DIALOG_ENGINE = "first";

    public static final String FP_CANCEL_DIALOG = "second";//指纹登录
    public static final String FP_UNSET_DIALOG = "third";

    /**
     * Has the same value as FP_DIALOG_ENGINE, "first". String.equals cannot tell the two apart, a
     * map keyed by both holds a single entry, and a switch that names both as case labels does not
     * compile, so the two uses have to be kept apart by context rather than by value.
     */
    public static final String FP_FIRST_DIALOG = "first";//指纹首次输入密码

    /**
     * Uses "two", which is a different string from FP_CANCEL_DIALOG's "second". The two are
     * distinct keys even though both read as a second position, and a check written against one
     * never matches the other.
     */
    public static final String FP_DIALOG_ENGINE_ACCOUNT_PWD = "two";

    public static final String FP_SWITCH_STATUS = "fpSwitchStatus";
    public static final String FORBIT_FINGERPRINT = "FORBIT_FINGERPRINT";
    public static final String FINGERPRINTABILITY = "FingerprintAbility";

    //KEY MODE
    public static final String KEY_MODE = "key_mode";
    public static final String KEY_PARAMS_NAME = "KEY_PARAMS_NAME";

    public static final String K5_SECRECT_KEY = "K5_SECRECT_KEY";
    /**
     * The stored string is "K5_POWER_ENABLE", not the field's own name, so any reader has to use
     * this constant or that exact text to reach the same entry.
     */
    public static final String K5_OPERATE_ENABLE = "K5_POWER_ENABLE";

    public static final String USE_COMPATIBALE_MODE = "USE_COMPATIBALE_MODE";

    public static final String LECHANGE_BRAND = "lechange";
    /**
     * Both brand values are lowercase words, so compare them with equals. The == operator on
     * Strings compares references and only holds reliably between interned literals such as these,
     * not against text built at run time or read back from storage.
     */
    public static final String GENERAL_BRAND = "general";

    /**
     * Unlike most of its neighbors this field is not final, so it is not a compile-time constant.
     * Each use reads the current value at run time, it cannot appear as a switch case label, and
     * an assignment anywhere changes the key for every later reader until the class is loaded
     * again.
     */
    public static String PREVIEW_LIST_POSITION = "PREVIEW_LIST_POSITION";

    public static final String OPEN_NATIVE_PARAMS_JSON_STR = "OPEN_NATIVE_PARAMS_JSON_STR";

    /**
     * 0x1101 is 4353 in decimal. It is distinct from the 0x1000 (4096) and 0X1001 (4097) codes in
     * IPPlayContant, so no two of these three hexadecimal codes collide.
     */
    public static final int OPEN_NATIVE_PARAMS_CODE = 0x1101;

    public static final String IS_GO_WIFI = "isgowifi";
    //是否走升级流程
    public static final String IS_AUTO_UPDATE = "IS_AUTO_UPDATE";
    public static final String IS_ACCOUNT_EXCHANGE = "IS_ACCOUNT_EXCHANGE";
    /**
     * The stored key is "IS_GO_TO_CODE_INPUT", not the field's own name, so an entry written
     * through this constant can only be read back through it or through that exact text.
     */
    public static final String IS_GO_TO_REGCODE_INPUT = "IS_GO_TO_CODE_INPUT"; //是否跳转到注册验证码输入界面
    public static final String TRY_AGAIN = "TRY_AGAIN";
    public static final String IS_GO_TO_RENAME = "IS_GO_TO_RENAME"; //是否跳转到RENAME
    public static final String MOBILE = "MOBILE";
    public static final String REGCODE = "REGCODE";
    public static final String VALIDE_TIME = "VALIDE_TIME";
    /**
     * WEB_TITLE stores "WEBTITLE" with no underscore, whereas WEB_URL stores its own name
     * unchanged, so deriving either key from its field name would miss the first.
     */
    public static final String WEB_TITLE = "WEBTITLE";
    public static final String WEB_URL = "WEB_URL";
    public static final String H5URL = "H5URL";
    public static final String LOCAL_FILE_INPUT = "LOCAL_FILE_INPUT";
    public static final String RINGTONE_NAME = "RINGTONE_NAME";
    public static final String IS_PHONE = "IS_PHONE";
    public static final String IS_USER_REGISTER = "IS_USER_REGISTER";
    public static final String IS_USER_AUTO_LOGIN = "IS_USER_AUTO_LOGIN";
    public static final String USER_FIND_BACK_TYPE = "USER_FIND_BACK_TYPE";
    public static final String IS_NEED_ALERT_BIND_EMAIL_DIALOG = "IS_NEED_ALERT_BIND_EMAIL_DIALOG";

    public static final String LC_MEDIA_TYPE = "LC_MEDIA_TYPE";
    /**
     * The three values that follow are distinct from each other and from LC_MEDIA_TYPE, yet each
     * begins with that key's text. Use equals to tell them apart, because a startsWith test on
     * "LC_MEDIA_TYPE" matches all four strings.
     */
    public static final String LC_MEDIA_TYPE_PREVIEW = "LC_MEDIA_TYPE_PREVIEW";
    public static final String LC_MEDIA_TYPE_ALL_RECORD = "LC_MEDIA_TYPE_ALL_RECORD";
    public static final String LC_MEDIA_TYPE_MESSAGE = "LC_MEDIA_TYPE_MESSAGE";

    public static final String DEVICE_FINGER_GUIDE = "device_finger_guide";
    public static final String DEVICE_SHARE_GUIDE = "device_share_guide";
    public static final String DEVICE_SEARCH_LIGHT_GUIDE = "device_search_light_guide";
    public static final String ADD_DEVICE_GUIDE_SLIDE_ANIMATION = "ADD_DEVICE_GUIDE_SLIDE_ANIMATION";

    /**
     * 分享状态
     */
    public static final String SHARE_STATE = "SHARE_STATE";


    public static final String SC_CODE_PARAM = "sc_code_param";
    /**
     * 是否不显示弹窗
     */
    public static final String NOT_SHOW_DIALOG = "need_show_dialog";

    public static final String FILTER_TYPE = "filter_type";

    /**
     * 登录成功次数
     */
    public static final String USER_LOGIN_SUCCESS_COUNT = "USER_LOGIN_SUCCESS_COUNT";
    public static final String OWNER_DEVICE_PLAY_SUCCESS_COUNT = "OWNER_DEVICE_PLAY_SUCCESS_COUNT";
    public static final int OWNER_DEVICE_PLAY_SUCCESS_COUNT_MAX = 9;

    public static final String ADD_DEVICE_DEVICE_TYPE = "ADD_DEVICE_DEVICE_TYPE";
    public static final String ADD_DEVICE_STAGE = "ADD_DEVICE_STAGE";
    public static final String ADD_DEVICE_INIT = "ADD_DEVICE_INIT";
    public static final String ADD_DEVICE_INIT_PWD = "ADD_DEVICE_INIT_PWD";
    public static final String ADD_DEVICE_LATITUDE = "ADD_DEVICE_LATITUDE";
    public static final String ADD_DEVICE_LONGITUDE = "ADD_DEVICE_LONGITUDE";
    public static final String ADD_DEVICE_SOFTE_AP_WLAN_INFO = "ADD_DEVICE_SOFTE_AP_WLAN_INFO";
    public static final String ADD_WAY = "add_way";
    /**
     * The stored text ends in "sacn", and the key matches only that exact spelling, so readers
     * have to use this constant rather than retype it.
     */
    public static final String DEVICE_ADD_IS_SCAN = "device_add_is_sacn";

    public static final String USER_VERIFICATION_PARAMETER = "USER_VERIFICATION_PARAMETER";

    public static final String USER_VERIFICATION_PARAMETER_COUNTRY = "USER_VERIFICATION_PARAMETER_COUNTRYS";

    public static final String USER_PHONE_LOGIN_TYPE = "USER_PHONE_LOGIN_TYPE";

    public static final String USER_VERIFICATION_TYPE = "USER_VERIFICATION_TYPE";

    public static final String USER_VERIFICATION_VALID_ERROR_CODE = "USER_VERIFICATION_VALID_ERROR_CODE";

    public static final String IS_NEED_DISCOUNT_RED_DOT_SHOW = "IS_NEED_DISCOUNT_RED_DOT_SHOW";
    public static final String IS_VIDEO_MESSAGE = "video_message";
    public static final String IS_SYSTEM_MESSAGE = "system_message";
    /**
     * This value extends IS_SYSTEM_MESSAGE's text with "_push"; the personal message keys further
     * down follow the same pairing. Each pair is two separate keys, and a value stored under one
     * is not visible under the other.
     */
    public static final String IS_SYSTEM_MESSAGE_PUSH = "system_message_push";
    public static final String IS_SUCCESS = "is_success";

    public static final String ON_LINE = "online";
    public static final String IS_LAN_CONFIG = "lan";
    /**
     * IS_SMART_CONFIG holds "wlan" and IS_LAN_CONFIG holds "lan". An endsWith or contains test for
     * "lan" matches both, so telling these modes apart needs equals.
     */
    public static final String IS_SMART_CONFIG = "wlan";
    public static final String IS_SOFT_AP = "softAp";
    public static final String IS_WIFI_CONFIG_FOR_OFFLINE_DEVICE = "wifi_config";
    public static final String OFFLINE_CONFIG_TYPE_PARAM = "offline_config_param";

    //IOT无网络
    public static final String IOT_WITHOUT_NET_CONFIG_TYPE_PARAM = "iot_without_net_config_param";
    public static final String IOT_OFFLINE_CONFIG_TYPE_PARAM = "iot_offline_config_param";

    public static final String DEVICE_IS_ClOUD_STORAGE_NOT_OPEN = "cloud_storage_not_open";
    public static final String CLOUD_STORAGE_STRATEGY = "cloudStorageStrategy";
    public static final String CLOUD_STORAGE_STRATEGY_CARDNO = "cardNo";
    public static final String CLOUD_STORAGE_STRATEGY_DEFAULT = "default";

    public static final String AUTO_GO_PAGE = "AUTO_GO_PAGE";

    public static final String APP_EXIT_COUNT = "APP_EXIT_COUNT";

    /**
     * Both the name and the stored text contain the digit 0 after the first S, not the letter O.
     * Retyping the key by hand with the letter produces a different key that matches nothing
     * written through this constant.
     */
    public static final String IS_S0S_MSG_DEALT = "IS_S0S_MSG_DEALT";
    /**
     * 从桌面快捷键过来的标识
     */
    public static final String IS_FROM_SHORTCUT_TO_WEB = "is_from_shortcut_to_web";
    public static final String IS_MAIN_TAB_WEBVIEW = "IS_MAIN_TAB_WEBVIEW";
    public static final String IS_FROM_HOME_GET_MORE = "is_from_home_get_more";

    public static final String RECORD_CALENDAR_IS_QUERY_MASK = "RECORD_CALENDAR_IS_QUERY_MASK";

    public static final String GO_TO_SEARCH_DEVICE_LIST = "GO_TO_SEARCH_DEVICE_LIST";
    public static final String OpenLog_Type = "OpenLog_Type";
    /**
     * These are the ints 1 and 2 written in hexadecimal. 0X00000001 and 1 are the same value; the
     * leading zeros and the uppercase X change nothing.
     */
    public static final int OpenLog_Type_Value_1 = 0X00000001;
    public static final int OpenLog_Type_Value_2 = 0X00000002;
    /**
     * The first platform code equals OpenLog_Type_Value_1 (both 1), and PAAS_DEV_PLATFORM equals
     * OpenLog_Type_Value_2 (both 2). An int alone cannot show which group it came from, so each
     * value has to travel with its own key. The three platform codes are declared in the order 1,
     * 0, 2, not in numeric order.
     */
    public static final int EASY4IP_DEV_PLATFORM = 0X00000001;
    public static final int P2P_DEV_PLATFORM = 0X00000000;       //P2P设备
    public static final int PAAS_DEV_PLATFORM = 0X00000002;
    public static final String PAAS_FLAG = "PAAS_FLAG";
    public static final String IS_LIVE_PREVIEW_FROM_ALARM = "IS_LIVE_PREVIEW_FROM_ALARM";
    public static final String IS_FORGET_PASSWORD = "IS_FORGET_PASSWORD";
    public static final String IS_OPENING_LOG = "is_opening_log";
    public static final String IS_SUPORT_SHARE = "IS_SUPORT_SHARE";
    public static String BACK_2_MAIN_DEVICE_TAB = "back_2_main_device_tab";
    public static final String HELP_TO_ACT = "HELP_TO_ACT";
    public static final String HAS_MOBILE_DETECT_ABILITY = "has_mobile_detect_ability";
    /**
     * STORAGE_INFO stores "STROAGE_INFO" and USEING_STORAGE_INFO stores "useing_stograge_info".
     * Both keys match only these exact spellings, so they have to be referenced through the
     * constants.
     */
    public static final String STORAGE_INFO = "STROAGE_INFO";
    /**
     * 是否设置了密码标识
     */
    public static final String IS_SETTING_PASSWORD = "IS_SETTING_PASSWORD";
    public static final String PARENT_PRODUCT_ID = "parent_product_id";
    public static final String USEING_STORAGE_INFO = "useing_stograge_info";
    public static final String PARENT_DEVICE_ID = "parent_device_id";
    public static final String DATA_LIST = "DATA_LIST";
    public static final String DATA_AP = "DATA_AP";
    public static final String DATA_CHANNEL = "DATA_CHANNEL";
    public static final String DATA_DEVICE = "DATA_DEVICE";
    public static final String DATA_JSON = "DATA_JSON";
    /**
     * 广播Action:IP设备wifi已连接
     */
    public static final String IP_DEVICE_WIFI_CONNECTED = "IP_DEVICE_WIFI_CONNECTED";
    public static final String IP_DEVICE_WIFI_DISCONNECTED = "IP_DEVICE_WIFI_DISCONNECTED";
    public static final String WIFI_MODEL = "WIFI_MODEL";
    public static final String WIFI = "WIFI";
    public static final String WIFIINFO = "wifiInfo";
    public static final String WIFI_NAME = "wifiName";
    public static final String HOME_LIST_ADVERTISE_LIST = "HOME_LIST_ADVERTISE_LIST";
    public static final String HAS_AGREE_DECLARE_KEY = "HAS_AGREE_DECLARE_KEY";
    /**
     * The stored text drops the _KEY suffix that the field name and HAS_AGREE_DECLARE_KEY's value
     * both carry, so the two declaration keys do not follow one pattern and neither can be derived
     * from the other.
     */
    public static final String IS_NEED_DECLARE_TIP_KEY = "IS_NEED_DECLARE_TIP";
    public static final String IS_IP_DEVICE_RECORD_SEEK_BAR = "IS_IP_DEVICE_RECORD_SEEK_BAR";
    public static final String MODE = "mode";
    public static final String SNAP_KEY_VALID_CODE_INFO = "SNAP_KEY_VALID_CODE_INFO";
    public static final String DEV_KEYS_KEY_INFO = "DEV_KEYS_KEY_INFO";

    /**
     * This flag and the next two start true. The two after them start false, which is Java's
     * default for a boolean field with no initializer. All five are plain mutable statics with one
     * value for the whole process, and they return to these starting values only when the class is
     * loaded again in a new process.
     */
    public static boolean mIsShowDownloadNetworkTip = true;
    public static boolean mIsShowShareNetworkTip = true;
    public static boolean mIsWiFiAvi = true;
    public static boolean mIsDeviceCallAlive;
    public static boolean mIsSOSAlive;
    public static final String CHANNEL_HAS_VIDEO_RECORD_AUTHORITY = "CHANNEL_HAS_VIDEO_RECORD_AUTHORITY";
    public static final String DATA_TYPE = "DATA_TYPE";
    public static final String CHANNEL_INFO = "CHANNEL_INFO";
    public static final String CHANNEL_INDEX = "CHANNEL_INDEX";
    public static final int LOCALFILE_SHARE_CODE = 113;
    /***
     * 点击的设备信息
     */
    public static final String DEVICE_INFO = "DEVICE_INFO";
    /**
     * DEVICEINFO ("deviceinfo") and DEVICE_INFO ("DEVICE_INFO") differ only in case and an
     * underscore, yet they are two separate keys. A value put under one is not returned for the
     * other.
     */
    public static final String DEVICEINFO = "deviceinfo";
    /**
     * 配置的WiFi-BSSID
     */
    public static final String WIFI_BSSID = "WIFI_BSSID";
    public static final String DEVICE_MODEL = "DEVICE_MODEL";
    public static final String DEVICE_MODEL_NAME_PARAM = "device_model_name_param";
    public static String IS_RESET_DEVICE_PWD = "IS_RESET_DEVICE_PWD";
    public static final String DEVICE_IMEI_PARAM = "device_imei_param";
    public static final String APP_IS_BACKGROUD = "APP_IS_BACKGROUD";

    public static final String APP_VERSION = "APP_VERSION";
    public static final String APP_VERSION_UPDATE = "APP_VERSION_UPDATE";
    public static final String DEVICE_MODE_CAPTION = "caption";   //描述文案
    /***
     * 设备描述性使用图
     */
    public static final String DEVICE_MODE_PIC_URL = "picurl";  //描述性使用图
    /**
     * The device-mode family (caption, picurl, logourl, reset_caption, reset_picurl, and coverurl
     * further down) uses short lowercase values, unlike most keys in this class. These texts must
     * be matched exactly in lowercase.
     */
    public static final String DEVICE_MODE_LOGO_URL = "logourl";  //logourl
    /***
     * 重置密码文案
     */
    public static final String DEVICE_MODE_RESET_CAPTION = "reset_caption";   //描述文案
    /***
     * 重置密码描述图
     */
    public static final String DEVICE_MODE_RESET_PIC_URL = "reset_picurl";  //描述性使用图
    public static final String IS_ADD_AP_DEVICE = "IS_ADD_AP_DEVICE";
    public static final String FROM_FINGER_GUIDE = "FROM_FINGER_GUIDE";
    public static final String RESOURCE_ADAPTATION = "RESOURCE_ADAPTATION";
    public static final String SHOW_ADD_BOX_TIP = "show_add_box_tip";
    public static final int REQUEST_CODE_SHARE = 40001;
    /**
     * Differs from REQUEST_CODE_SHARE by one. If this value is passed to setResult, 40002 stays
     * clear of the platform's RESULT_CANCELED (0) and RESULT_OK (-1), so a receiver can tell it
     * from both. The same holds for the other positive result codes in this class, such as 10089,
     * 20087, 30001 and 30002.
     */
    public static final int RESULT_CODE_SHARE = 40002;
    public static final String CHANNEL_UUID = "CHANNEL_UUID";
    public static final String Channel_ID = "channel_id";
    public static final String IS_ADD_LINKAGE = "IS_ADD_LINKAGE";

    /*************************************************************************
     * 联动参数
     ***********************************************/
    public static final String LINKAGE_INFO = "linkage_info";
    /***
     * 联动选择设备参数
     */
    public static final String BE_LINKAGE_DEVICE_ID = "be_linkage_device_id";
    public static final String Device_Channel_ID = "Device_Channel_ID";
    public static final String LINK_DEVICE_NAME = "link_device_name";
    /***
     * 点击的设备的UUID
     */
    public static final String DEVICE_UUID = "DEVICE_UUID";
    /**
     * Device_ID ("device_id"), DEVICEID ("deviceId") and DEVICE_ID ("DEVICE_ID", declared further
     * down) are three different keys. A value stored under one is not found under the others, so
     * writer and reader must pick the same constant.
     */
    public static final String Device_ID = "device_id";
    public static final String ADD_ARC = "ADD_ARC";
    public static final String DEVICEID = "deviceId";
    public static final String SSID = "SSID";
    public static final String SSID_PWD = "SSID_PWD";
    public static final String SUPPORT_5G = "SUPPORT_5G";
    /**
     * Has the same text as the platform's WifiManager.UNKNOWN_SSID, which WifiInfo.getSSID()
     * returns when the network name is not available. Compare against it with equals; a name that
     * decodes as UTF-8 comes back wrapped in double quotes, so it never equals this text.
     */
    public static final String UNKNOWN_SSID = "<unknown ssid>";
    /**
     * Product_ID ("product_id"), PRODUCTID ("productId") and DEVICE_PRODUCT_ID_PARAM
     * ("device_product_id_param") are three distinct keys. The key a reader uses decides which one
     * its caller must write.
     */
    public static final String Product_ID = "product_id";
    public final static String IMAGE_PATH = "IMAGE_PATH";
    //页面跳转传入
    public static final String DEVICE_SN = "devSN";
    /**
     * DEVICE_SN stores "devSN", while DEVICESN_PARAM stores "device_param" with no SN in it. The
     * two are separate keys, and neither text can be recovered from the other's name.
     */
    public static final String DEVICESN_PARAM = "device_param";
    public static final String DEVICE_PWD_PARAM = "device_pwd_param";
    public static final String Child_ID = "child_id";
    public static final String VALIDATE_PHONE_NUMBER = "VALIDATE_PHONE_NUMBER";
    public static final String VALIDATE_PHONE_CODE = "VALIDATE_PHONE_CODE";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String PRODUCTMODEL = "productModel";
    public static final String PRODUCTID = "productId";
    public static final String IS_FROM_SHORTCUT = "is_from_shortcut";
    public static final String SPLASH_TO_MAIN = "splash2Main";
    /**
     * The stored text is "right_title_resid", which shares none of the field name's last two
     * words. Only this constant or that exact string reaches the entry.
     */
    public static final String RIGHT_TITLE_TEXT_CHANGE = "right_title_resid";
    public static final String RIGHT_TITLE_VISIBILTY = "right_title_visibilty";
    public static final String GROUP_ID_PARAM = "group_id";
    public static final String DEVICE_LIST_PARAM = "device_list_param";
    public static final String ADD_DEVICE_TYPE_CHOOSE_RIGHT_TITLE_VISIBILTY = "ADD_DEVICE_TYPE_CHOOSE_RIGHT_TITLE_VISIBILTY";
    public static final String ADD_DEVICE_TYPE_CHOOSE_SET_CENTER_TITLE = "ADD_DEVICE_TYPE_CHOOSE_SET_CENTER_TITLE";
    public static final String ACCOUNT_USERINFO_MOVE = "ACCOUNT_USERINFO_MOVE";
    public static final String ACCOUNT_CANCEL_FAIL_AND_RESTRAT = "accountCancelFailAndRestart";
    public static final String ACCOUNT_COUNTRY = "ACCOUNT_COUNTRY";
    public static final String ACCOUNT_COUNTRY_CODE = "ACCOUNT_COUNTRY_CODE";
    public static final String ACCOUNT_INFO_EXPORT = "accountInfoExport";
    public static final String ACCOUNT_IS_USE_EXTREME_EXPERIENCE = "ACCOUNT_IS_USE_EXTREME_EXPERIENCE";
    /**
     * The stored text is "accounn_phone" with a doubled n and no t. A key typed as "account_phone"
     * is a different entry and finds nothing written through this constant.
     */
    public static final String ACCOUNT_PHONE = "accounn_phone";
    public static final String ACCOUNT_SUIT = "ACCOUNT_SUIT";
    public static final String PAY_WECHAT_CODE = "PAY_WECHAT_CODE";
    public static final String PAY_WECHAT_EVENT_ENGINE = "pay_wechat_event_engine";
    public static final String HOME_LIST_ADVERTISE_EVENT_ENGINE = "HOME_LIST_ADVERTISE_EVENT_ENGINE";
    public static final String HOME_LIST_ADVERTISE_HAS = "HOME_LIST_ADVERTISE_HAS";
    public static final String DISCOVERY_LIVE_INDEX = "discovery_live_index";
    public static final String DISCOVERY_LIVE_TAB_INDEX = "discovery_live_tab_index";
    public static final String DISCOVERY_ACTIVITY = "discovery_activity";
    public static final String IS_PERSONAL_MESSAGE = "personal_message";
    public static final String IS_PERSONAL_MESSAGE_PUSH = "personal_message_push";
    public static final String SHARE_EVENT_ENGINE = "Share";
    public static final String ALLOW_SHARE_COUNT = "ALLOW_SHARE_COUNT";
    public static final String LEFT_SHARE_COUNT = "LEFT_SHARE_COUNT";
    public static final String IS_SHARE = "is_share";
    public static final String SHARED_TYPE = "SHARED_TYPE";
    public static final String POLICY_TYPE = "POLICY_TYPE";
    public static final String HAS_SHOW_APPLY_PERMISSION_KEY = "HAS_SHOW_APPLY_PERMISSION_KEY";
    //DEVICE_SHARE
    public static final String DEVICE_SHARE_FRIEND = "DEVICE_SHARE_FRIEND";
    public static final String DEVICE_SHARE_LIST = "DEVICE_SHARE_LIST";
    public static final int DEVICE_SHARE_BACK = 1420;
    public static final int DEVICE_SHARE_INVITE_CODE = 257;
    //FRIEND_LIST_CHANGE
    public static final String FRIEND_LIST_CHANGE = "FRIEND_LIST_CHANGE";

    // REQUEST_CODE
    public static final String REQUEST_CODE = "request_code";
    public static final String DEVICE_IS_SHARE_FROM = "issharefrom";
    public static final String FRIEND_USER_ID = "FRIEND_USER_ID";
    public static String EVENT_BUS_UPDATE_PHOTO = "updatePhoto";
    public static String EVENT_BUS_RESET_PHOTO = "resetPhoto";


    /**
     * Like the other reassignable keys, this one reads its current value at each use. Its text,
     * "home_simple_play_finished", does not follow the field name, so it cannot be rebuilt from
     * the name either.
     */
    public static String HOME_MESSAGE_SHOW_FINISHED = "home_simple_play_finished";
    public static final String APP_UPDATE_NOTIFY_TIMES = "APP_UPDATE_NOTIFY_TIMES";
    public static final String APP_UPDATE_NEVER_REMIND = "APP_UPDATE_NEVER_REMIND";
    public static final String HUB_PAIR_PARAM = "hub_pair_param";
    public static final String IS_SHOW_SHARE_STRATEGY = "IS_SHOW_SHARE_STRATEGY";
    public static final String MUTE_REF_ID = "MUTE_REF_ID";
    public static final String ENABLE = "enable";
    public static final String IMAGE_LOADING_COMPLETE = "IMAGE_LOADING_COMPLETE";
    public static final String IMAGE_INDEX = "IMAGE_INDEX";
    public static final String MODEL_NAME = "MODEL_NAME";
    public static final String IS_GO_LIVE_LANDSCAPE = "IS_GO_LIVE_LANDSCAPE";
    public static final String IS_GO_LIVE_SHARE = "is_go_live_share";
    public static final String IS_NO_TRAIL_STAREGY = "IS_NO_TRAIL_STAREGY";
    public static final String LIVE_SWITCH_EVENT_ENGINE = "Live_Switch";
    public static final String UPDATE_PLAY_TIMES_EVENT_ENGINE = "Update_Play_Times";
    public static final String SNAP_KEYS_POSITION = "SNAP_KEYS_POSITION";
    public static final int REST_CODE_BUY_STRATEGY = 100;
    public static final int REST_CODE_BUY_REPORT_STRATEGY = 200;
    /**
     * The three strategy codes are 100, 200 and 101. The default code lies numerically between the
     * two buy codes, so a range check such as code >= 100 && code < 200 would also catch the
     * default; exact == comparisons keep them apart.
     */
    public static final int REST_CODE_DEFAULT_STRATEGY = 101;
    public static final String PAY_NUMBERSTAT = "numberStat";
    public static final String PAY_STORAGE = "storage";
    public static final String PAY_SHARE = "share";
    public static final String PAY_SUCCESS = "pay_success";
    public static final String PAY_FAIL = "pay_fail";
    public static final String PAY_RESULT = "pay_result";
    public static final String ALIPAY = "alipay";
    public static final String WECHAT = "wechat";

    public static final String GEOFENCE_CONFIG_UPDATES = "GEOFENCE_CONFIG_UPDATES";

    public static final String KEYS_CHILD_POSITION = "KEYS_CHILD_POSITION";
    public static final String KEYS_GROUP_POSITION = "KEYS_GROUP_POSITION";
    public static final String KEYS_KEY_INFO = "KEYS_KEY_INFO";
    public static final String DEV_KEYS_IS_DELETE = "DEV_KEYS_IS_DELETE";
    public static final String SNAP_KEY_INFO_RECORD_ID = "SNAP_KEY_INFO_RECORD_ID";
    public static final String SNAP_KEY_INFO = "SNAP_KEY_INFO";
    public static final String SNAP_KEY_INFO_ID = "SNAP_KEY_INFO_ID";
    public static final String SNAP_KEY_INFO_ITEM = "SNAP_KEY_INFO_ITEM";
    public static final String SNAP_KEY_REQUEST_PARAM = "SNAP_KEY_REQUEST_PARAM";
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String ACTIVITY_SCREEN = "ACTIVITY_SCREEN";
    public static final String CHILDID = "childId";
    public static final String STATUS = "status";
    public static final String ERROR_CODE = "error_code";
    /**
     * The *_EVENT_ENGINE values follow no single case style ("Share", "adddialog", "righttitle",
     * "DATA_SYNC", "Live_Switch"). Matching is case-sensitive, so each has to be used exactly as
     * declared.
     */
    public static final String ADD_DIALOG_EVENT_ENGINE = "adddialog";
    public static final String RIGHT_TITLE_EVENT_ENGINE = "righttitle";
    public static final String EXIT_EVENT_ENGINE = "exit";
    public static final String DATA_SYNC_EVENT_ENGINE = "DATA_SYNC";
    public static final String USER_EVENT_BACK = "USER_EVENT_BACK";
    public static final String ERROR_DES = "error_des";
    public static final String USER_DEBUG_MODE_ENABLE = "USER_DEBUG_MODE_ENABLE";
    public static final String DEVICE_NET_INFO_EX = "DEVICE_NET_INFO_EX";
    public static final String DEVICE_MODE_FURTHER_HELP = "furtherHelp";
    public static final String HOST_NAME = "HOST_NAME";
    public static final String HOST_ONLINE = "www";
    public static final String HOST_FUN = "func";
    public static final String HOST_DVL = "dvl";
    public static final String IS_NETWORK_ERROR = "IS_NETWORK_ERROR";
    public static final String IS_REMIND_REGION = "IS_REMIND_REGION";
    public static final String GEOFENCE_STATE = "GEOFENCE_STATE";
    public static final String IS_REMIND_REGION_NON_PASS = "IS_REMIND_REGION_NON_PASS";
    public static final String TIME = "time";
    public static final String COLLECT_DEVICE_LOG_FUNCTION_ID = "COLLECT_DEVICE_LOG_FUNCTION_ID";
    public static final String MERGE_DATABASE = "MERGE_DATABASE";
    public static final String SAAS_PUSH_STRATEGY = "SAAS_PUSH_STRATEGY";
    public static final String IS_PLAY_MORE_DATE = "IS_PLAY_MORE_DATE";
    public static final String RESPONSE_DATA_EVENT_ENGINE = "RESPONSE_DATA_EVENT_ENGINE";
    public static final String REQUEST_DATA_EVENT_ENGINE = "REQUEST_DATA_EVENT_ENGINE";
    public static final String GATE_WAY_ACCESSORY_MODELNAME = "GATE_WAY_ACCESSORY_MODELNAME";
    public static final String GATE_WAY_ACCESSORY_MODELID = "GATE_WAY_ACCESSORY_MODELID";
    /**
     * The stored text ends in "_PAIR_LIST" although the field name ends in INDEX. Readers of this
     * entry must use the constant or that exact text.
     */
    public static final String GATE_WAY_ACCESSORY_PAIR_INDEX = "GATE_WAY_ACCESSORY_PAIR_LIST";
    public static final String GATE_WAY_ACCESSORY_PAIR_TIPTOTAL = "GATE_WAY_ACCESSORY_PAIR_TIPTOTAL";
    public static final String GATE_WAY_ACCESSORY_IS_AP_PAIR = "GATE_WAY_ACCESSORY_IS_AP_PAIR";
    public static final String GATE_WAY_ACCESSORY_LANGUAGE = "GATE_WAY_ACCESSORY_LANGUAGE";
    public static final String CREATE_WEB_SHORTCUT_DIALOG = "CREATE_WEB_SHORTCUT_DIALOG";
    public static final String NEW_IMOU_FIRST_SUCCESS_LOGIN_FLAG = "NEW_IMOU_FIRST_SUCCESS_LOGIN_FLAG";
    public static final String STRATEGY = "strategy";
    public static final String APP_VERSION_INFO = "APP_VERSION_INFO";
    public static final String DIRECTLY_UPGRADE = "directly_upgrade";
    public static final int APP_LECHANGE = 0;
    /**
     * The two app codes are 0 and 1, the same ints as MODE_DEVICE and MODE_CHANNEL and as
     * IntelligentViewPosition's first two entries. An int on its own cannot say which of these
     * sets it belongs to.
     */
    public static final int APP_LECHANGE_OVERSEA = 1;
    public static final int OPEN_RENAME_ZBDEVICE = 99;
    /**
     * FORCED_LOGOUT_RESULT and the LOGIN_REQUEST_FROM_HTML, LOGIN_REQUEST, LOGIN_RESPON and
     * FORCED_LOGOUT codes declared later take the five consecutive values 10085 to 10089, one
     * each. Adding another code in this group needs a number outside that run to stay unique.
     */
    public static final int FORCED_LOGOUT_RESULT = 10089;
    public static final String SHARE_TO_OTHERS = "share_to_others";

    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String SCAN_CODE_DESCRIPTION = "SCAN_CODE_DESCRIPTION";
    public static final String SCAN_CODE_IMAGE_URL = "SCAN_CODE_IMAGE_URL";
    public static final String SHARE_PLATFORM = "share_platform";
    public static final String SHARE_NUMBER = "share_number";
    /**
     * 0xFFFFFFFF does not fit a positive int, so as a Java int literal it is -1. Comparisons
     * against -1 and against this field are the same test, and if it were used as an Activity
     * request code, startActivityForResult returns no result for a negative value.
     */
    public static final int ADD_LINKAGE = 0xFFFFFFFF;

    public static final String PARAM = "PARAM";
    public static final String REPORT_DATA = "REPORT_DATA";
    public static final String DEVICE_SETTING_TYPE_PARAM = "DEVICE_SETTING_TYPE_PARAM";
    public static final String GROUP_CONTROL_INFO = "group_control_info";
    public static final String GROUP_CONTROL_SETTING_NAME = "group_control_setting_name";
    public static final String IS_UPDATE_PASSWORD = "IS_UPDATE_PASSWORD";
    public static final String IS_GENERAL_MESSAGE_DETAIL = "general_message_detail";
    public static final String IS_PERSONAL_MESSAGE_DETAIL = "personal_message_detail";
    public static final String IS_SYSTEM_MESSAGE_DETAIL = "system_message_detail";
    /**
     * The stored key is "IS_VIDEO_ONLINE", not the field's own name, so an entry written with this
     * constant is invisible to a lookup of "IS_LIVE_PREVIEW".
     */
    public static final String IS_LIVE_PREVIEW = "IS_VIDEO_ONLINE";
    public static final String IS_CLOUD_RECORD_SEEK_BAR = "IS_CLOUD_RECORD_SEEK_BAR";
    public static final String IS_DEVICE_RECORD_SEEK_BAR = "IS_DEVICE_RECORD_SEEK_BAR";
    public static String DEVICE_ELECTRIC_STATUS_CHANGED = "device_electric_status_changed";
    public static final String IS_DEFAULT_SHOW_CLOUD = "IS_DEFAULT_SHOW_CLOUD";
    public static final String IS_DEFAULT_SHOW_IMAGE = "IS_DEFAULT_SHOW_IMAGE";
    public static final String MESSAGE_INFO = "MESSAGE_INFO";
    public static final String MOTION_AREA_GUIDE_TIP_FLAG = "MOTION_AREA_GUIDE_TIP_FLAG";
    /**
     * The stored text puts HUMAN first ("HUMAN_MOTION_AREA_GUIDE_TIP_FLAG"), the reverse of the
     * field name's word order. It is still distinct from MOTION_AREA_GUIDE_TIP_FLAG's value.
     */
    public static final String MOTION_HUMAN_AREA_GUIDE_TIP_FLAG = "HUMAN_MOTION_AREA_GUIDE_TIP_FLAG";
    public static final String CHANNEL_UUID_ARRAY = "CHANNEL_UUID_ARRAY";
    public static final String IS_COLLECT_DEVICE_LOG = "IS_COLLECT_DEVICE_LOG";
    public static final String ADD_DEVICE_SOFTE_AP_LOGIN_HANDLE = "ADD_DEVICE_SOFTE_AP_LOGIN_HANDLE";
    public static final String DEVICE_UNBIND_APPLYID = "DEVICE_UNBIND_APPLYID";
    /**
     * This key's text is a prefix of ADD_DEVICE_SOFTE_AP_LOGIN_HANDLE's. Exact equals keeps the
     * two apart, while a startsWith test on this value matches both.
     */
    public static final String ADD_DEVICE_SOFTE_AP_LOGIN = "ADD_DEVICE_SOFTE_AP_LOGIN";
    public static final String IS_LIVE_PLAY = "IS_LIVE_PLAY";
    public static final String IS_AUTO_PLAY = "IS_AUTO_PLAY";
    public static final String DEVICE_SNCODE = "DEVICE_SNCODE";
    public static final String SNCODE = "SNCODE";
    public static final String USER_INPUT_SNCODE = "userinputsncode";
    public static final String DEVICE_COMMUNICATION = "communication";
    public static final String DEVICE_LOG = "deviceLog";
    public static final String DEVICE_LOG_STATE = "deviceLogState";
    public static final String DEVICE_DEFAULT_COMMUNICATION = "defaultCommunication";
    public static final String MESSAGE_EDIT_MODE = "edit";
    public static final String MESSAGE_TYPE = "MESSAGE_TYPE";
    public static final String MESSAGE_IS_SELECTALL = "selectAll";
    public static final String MESSAGE_ID = "message_id";
    public static final String MessageEvent_TAG = "messageTag";
    public static final String CLEAR_MESSAGE_FLAG = "CLEAR_MESSAGE_FLAG";
    public static final String ADVERT_WEB_URL = "ADVERT_WEB_URL";
    public static final String ADVERT_TITLE = "ADVERT_TITLE";
    public static final String ADVERT_STATE = "ADVERT_STATE";
    public static final String DATA_RESPONSE = "DATA_RESPONSE";
    public static final String DEVICE_ENCRYPT_PARAM = "deviceEncryptParam";
    public static final String SWITCH_STATE = "SWITCH_STATE";
    public final static String COMMON_ICON = "commonIcon";
    public static final String COMMON_LEFT_BTN_TEXT = "commonLeftBtnText";
    public static final String COMMON_RIGHT_BTN_TEXT = "commonRightBtnText";
    public static String INTELLIGENT_UPDATE_PROPERTIES_INFO = "intelligent_update_properties_info";
    /**
     * The stored text is the shorter "CLOUD_PROGRESS", so readers must use this constant rather
     * than a string built from the field name.
     */
    public static final String CLOUD_RECORD_PROGRESS = "CLOUD_PROGRESS";
    public static final String  TOOLS_TITLE_PARAM = "TOOLS_TITLE_PARAM";
    public static final String COMMON_SOURCE_INFO = "commonSourceInfo";
    public static final String ALARM_REMIND_CLOSE_NO_PUSH = "ALARM_REMIND_CLOSE_NO_PUSH";
    public static final String MOTION_DETECT_CLOSE_NO_MESSAGE = "MOTION_DETECT_CLOSE_NO_MESSAGE";

    public static final String USER_EXPERIENCE_PROJECT_ENABLE = "USER_EXPERIENCE_PROJECT_ENABLE";
    public static final String USER_EXPERIENCE_PLAN = "userExperiencePlan";
    public static final String ROBOT_ERROR_MESSAGE_TITLE = "robotErrorMessageTitle";
    public static final String ROBOT_ERROR_PAGE_URL = "robotErrorPageUrl";
    public static final String DEVICE_IS_SUPPORT_HUMAN_RECORD = "DEVICE_IS_SUPPORT_HUMAN_RECORD";
    public static final String REPORT_IS_VIP = "REPORT_IS_VIP";
    public static final String REPORT_TIME_LIST = "REPORT_TIME_LIST";
    public static final String REPORT_ID = "REPORT_ID";
    public static final String REPORT_UNIT = "REPORT_UNIT";
    public static final String IS_QUERY_FINISHED = "is_query_finished";
    public static final String ROBOT_CLEANING_ON_EXCEPTION_MESSAGE_DELETE = "robot_cleaning_on_exception_message_delete";
    public static final String HOST = "app.vendor.example";
    public static final String MESSAGE_NOTIFY_TIME = "MESSAGE_NOTIFY_TIME";

    /**
     * Fields declared in an interface are implicitly public, static and final, so these behave
     * like the class constants but are reached as ImageAlarmKeys.NAME. Its
     * IS_MESSAGE_SWITCH_SUPPORT ("IS_MESSAGE_SWITCH_SUPPORT") differs in case from the outer
     * class's field of the same name ("is_message_switch_support"), so the two are separate keys,
     * and an unqualified reference elsewhere in this class resolves to the outer one.
     */
    public interface ImageAlarmKeys {
        String PICTURE_MODE = "picture";
        String STREAM_MODE = "stream";
        //URL
        String SINGLE_IMAGE_URL = "SINGLE_IMAGE_URL";
        String IS_MESSAGE_SWITCH_SUPPORT = "IS_MESSAGE_SWITCH_SUPPORT";

        String CLOUD_PASSWORD = "CLOUD_PASSWORD";
    }

    public static final String PLAY_PORT = "PLAY_PORT";

    //播放模式
    public static final int MODE_DEVICE = 0;
    public static final int MODE_CHANNEL = 1;
    public static final String STREAM_HANDLER = "STREAM_HANDLER";

    public static final String USER_VERIFICATION_PARAMETER_NEW = "USER_VERIFICATION_PARAMETER_NEW";

    public static final String NORMANDY_PID = "YOUR_NORMANDY_PID";
    public static final String SHENZHOU_PID = "testtesttesttest";
    public static final String APOLLO_PID = "YOUR_APOLLO_PID";

    public static final String STAY_TIME = "STAY_TIME";
    public static final String PANORAMA_URL_KEY = "PANORAMA_URL";

    public static final String AD_PUSH_STATUS = "AD_PUSH_STATUS";
    public static final String DIS_ALARM_STATUS = "DIS_ALARM_STATUS";
    public static final String SHARE_STRATEGY_DESCRIPTION = "SHARE_STRATEGY_DESCRIPTION";


    public static final String DEVICE_COVER_TYPE = "DEVICE_COVER_TYPE";

    public static final String DEVICE_COVER_PICURL = "DEVICE_COVER_PICURL";

    public static final String IS_PERSONAL_NO_LOGIN_MESSAGE = "personal_no_login_message";

    public static final String IS_VIDEO_NO_LOGIN_MESSAGE = "videomsg_no_login_message";


    public static final String IS_DISCOVERY_DETAIL_BEING = "IS_DISCOVERY_DETAIL_BEING";
    public static final String IS_DISCOVERY_DETAIL_HISTORY = "IS_DISCOVERY_DETAIL_HISTORY";

    public static final String DEVICE_PRODUCT_ID_PARAM = "device_product_id_param";

    public static final String BIND_TYPE = "BIND_TYPE";

    public static final String IS_LINKAGE_VIDEO_SETTINT = "IS_LINKAGE_VIDEO_SETTINT";
    /**
     * 29295 is positive. If it is passed as a request code to startActivityForResult, a
     * non-negative code is handed back in onActivityResult, whereas a negative one such as
     * ADD_LINKAGE's -1 is not.
     */
    public static final int REQUEST_CODE_LINKAGE_VIDEO = 29295;


    public static final String NEED_MASK_QUERY = "NEED_MASK_QUERY";
    public static final String IS_SMART_SENCE_LINKAGE = "IS_SMART_SENCE_LINKAGE";
    public final static String CANCELED_NOTIFICATION_ID = "canceledNotificationId";
    public final static String CREATE_SHORTCUT_DIALOG = "CREATE_SHORTCUT_DIALOG";

    public static final String IS_MESSAGE_PLAY_BACK = "IS_MESSAGE_PLAY_BACK";
    public static final String IS_CONDENSED_ALARM_RECORD_PLAY_BACK = "IS_CONDENSED_ALARM_RECORD_PLAY_BACK";

    public static final String IS_NOT_FROM_DEVICELIST = "IS_NOT_FROM_DEVICELIST";

    public static final int FIXED_DETECT_TIME = 180;
    public static final String TYPE = "TYPE";
    public static final String PLAY_SOUND_STATE = "PLAY_SOUND_STATE";
    public static final String SOUND_VOLUME = "SOUND_VOLUME";

    public static final String ALARM_MESSAGE_LIST = "ALARM_MESSAGE_LIST";
    public static final String ALARM_ID = "ALARM_ID";
    public static final String DEVICE_MODE_COVER_URL = "coverurl";  //描述性使用图
    public static final String CONTINUE_WAIT_TIME = "CONTINUE_WAIT_TIME";
    public static final String BUNDLE_DEVICE_ADD_INFO = "BUNDLE_DEVICE_ADD_INFO";

    public static final String IMAGE_VALID_CODE_DIALOG = "IMAGE_VALID_CODE_DIALOG";
    public static final String NOT_SHOW_NOTIFICATION_DIALOG = "NOT_SHOW_NOTIFICATION_DIALOG";
    public static final String PRIVACYPOLICY_URL = "PRIVACYPOLICY_URL";
    public static final String REGISTER_SUCCESS_JOIN_UE_PLAN = "REGISTER_SUCCESS_JOIN_UE_PLAN";
    public static final String REGISTERPROTOCOL_URL = "REGISTERPROTOCOL_URL";

    public static final String USER_MODULE_NICK_NAME = "USER_MODULE_NICK_NAME";
    public static final String USER_MODULE_IS_NEED_GOTO_CREDIT_TERMINAL_MANAGE_PAGE = "user_module_is_need_goto_credit_terminal_manage_page";
    public static final String MESSAGE_ICON_GUIDE_KEY = "MESSAGE_ICON_GUIDE_KEY";
    public static final String APP_IS_OLDER_MODEL = "APP_IS_OLDER_MODEL";
    public static final String CHANNEL_HAS_LOCAL_VIDEO_RECORD_AUTHORITY = "CHANNEL_HAS_LOCAL_VIDEO_RECORD_AUTHORITY";
    public static final String CHANNEL_HAS_CLOUD_RECORD_MANAGE_AUTHORITY = "CHANNEL_HAS_CLOUD_RECORD_MANAGE_AUTHORITY";
    public static final String MEDIA_PLAY_REMIND_REGION_GUIDE_SHOWN = "media_play_remind_region_guide_shown";
    public static final String MEDIA_PALY_IS_LINKAGE_VIDEO_PTZ_TIP_SHADOW_WINDOW_FIRST_SHOWN = "media_play_is_linkage_video_ptz_tip_shadow_window_firt_shown";
    public static final String HUAWEI_PUSH_TOKEN = "HUAWEI_PUSH_TOKEN";

    public final static String FITTING_UUID = "FITTING_UUID";
    public static final String DEBUG_TYPE = "LogDebug";
    /**
     * The three CONFIGURATION_* actions share one dotted prefix and differ only in their last
     * segment. An IntentFilter matches actions by the exact string, so each one needs its own
     * addAction call to be received.
     */
    public static final String CONFIGURATION_DEBUG_LOG = "com.android.lc.CONFIGURATION_DEBUG_LOG";
    public static final String CONFIGURATION_SET_HOST = "com.android.lc.CONFIGURATION_SET_HOST";
    public static final String CONFIGURATION_SET_PARAMS = "com.android.lc.CONFIGURATION_SET_PARAMS";
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String DEVICE_NAME = "DEVICE_NAME";
    public static final String USER_MODULE_DEFAULT_USER_IMAGE_LIST = "USER_MODULE_DEFAULT_USER_IMAGE_LIST";
    public static final String MSG_PUSH_TIME = "msg_push_time";
    public static final String IS_SNAP_KEYS_RESET = "IS_SNAP_KEYS_RESET";
    public static final String SNAP_KEYS_RESET_POSITION = "SNAP_KEYS_RESET_POSITION";
    public static final String SNAP_KEYS_OBTAIN_VALICODE = "SNAP_KEYS_OBTAIN_VALICODE";
    public static final String SNAP_KEYS_OBTAIN_ACCOUNT = "SNAP_KEYS_OBTAIN_ACCOUNT";
    /**
     * 24 * 3600 * 1000 is evaluated in int arithmetic as 86,400,000 and then widened to long. It
     * fits, since an int reaches 2,147,483,647, but the same product for 25 days (2,160,000,000)
     * would overflow and wrap before the widening, so longer spans need a long operand such as
     * 1000L.
     */
    public static final long FIXED_A_DAY_TIME = 24 * 3600 * 1000;
    public static final String TITLE = "title";
    public static final String NAME = "name";
    public static final String HUMAN = "human";
    public static final String CAR = "car";
    public static final String MESSAGE_CONTENT = "MESSAGE_CONTENT";
    public static final String IS_SPEECH_INTERACTION = "IS_SPEECH_INTERACTION";
    public static final String SPEECH_INTERACTION_ENABLE = "SPEECH_INTERACTION_ENABLE";
    public static final int RESULT_CODE_SPEECH_INTERACTION_SETTING = 30002;
    public static final String IS_WEATHER_SETTING = "IS_WEATHER_SETTING";
    public static final int RESULT_CODE_WEATHER_SETTING = 30001;
    public static String DEVICE_STATUS_CHANGED = "device_status_changed";
    public static final String HOME_PAGE_ALARM = "HomePageAlarm";
    public static String P2P_KETWORDS = "p2p_keywords";

    public static final String RESTART_MAINACTIVITY = "restart_mainactivity";
    public static final String NOTIFY_ID = "NOTIFY_ID";
    public static final String REMOVE_PUBLIC_RECORD_CALENDAR = "REMOVE_PUBLIC_RECORD_CALENDAR";

    public static final String MESSAGE_PUSH_ACTION = "pushAction";


    public static final String SELECTED_DATE = "selected_date";
    public static final String LOG_ENABLE = "logEnable";
    public static final String SIREN_DURATION_INFO = "sirenDurationInfo";
    public static final String SIREN_DURATION_CURRENT_VALUE = "sirenDurationCurrentValue";

    public static final String COMMON_TITLE = "commonTitle";
    public static final String COMMON_TIPS = "commonTips";
    public static final String COMMON_SELECT_DIALOG_TITLE = "commonSelectDialogTitle";
    public static final String COMMON_SELECT_DIALOG_DESCRIPTION = "commonSelectDialogDescription";
    public static final String COMMON_CURRENT_SELECTED_VALUE = "commonCurrentSelectedValue";
    public static final String COMMON_CURRENT_SELECTED_INDEX = "commonCurrentSelectedIndex";
    public static final String COMMON_ACCESSTOKEN = "COMMON_ACCESSTOKEN";
    
    public static final String REACT_NATIVE_MODULE_NAME = "REACT_NATIVE_MODULE_NAME";
    /**
     * The three photo codes are 2001, 2002 and 2005. No field in this class takes 2003 or 2004.
     */
    public static final int MINE_USER_PIC_TACKPHOTO = 2001;
    public static final int MINE_USER_PIC_GETPHOTO = 2002;
    public static final int MINE_USER_PIC_CUTPHOTO = 2005;
    public static final int FORCED_LOGOUT = 10088;
    public static final int LOGIN_REQUEST = 10086;
    public static final int LOGIN_REQUEST_FROM_HTML = 10085;
    public static final int LOGIN_RESPON = 10087;
    public static final int RESULT_CODE_LIVE = 20087;
    public static final int REQUEST_VIDEO_ENCRYPTION = 106;
    public static final int USER_INFO_ACTIVITY_CODE = 8001;
    public static final int USER_INFO_ACTIVITY_UNBINDE_RESULT_CODE = 8002;
    //跳转详情界面的key
    public static final String FRIEND_NICKNAME = "FRIEND_NICKNAME";
    public static final String FRIEND_INFO = "FRIEND_INFO";
    public static final String FRIEND_OPERABLE = "FRIEND_OPERABLE";//是否可以操作分享
    public static final String FRIEND_DEVICE_INFO = "FRIEND_DEVICE_INFO";
    public static final String KEY_REPORT_DAY = "KEY_REPORT_DAY";
    public static final String KEY_REPORT_WEEK = "KEY_REPORT_WEEK";
    public static final String KEY_REPORT_MONTH = "KEY_REPORT_MONTH";
    public static final String FRIEND_ID = "FRIEND_ID";
    public static final String FRIEND_ADD_MESSAGE_TIP = "FRIEND_ADD_MESSAGE_TIP";

    public static final String IS_CORRIDOR_CALL_PREVIEW = "IS_CORRIDOR_CALL_PREVIEW";
    public static final String IS_MEDIA_CALL_PREVIEW = "IS_MEDIA_CALL_PREVIEW";

    public static final String TYPE_TK3 = "TK3";

    public static final String FIRMWARE_UPDATE_NEVER_REMIND = "FIRMWARE_UPDATE_NEVER_REMIND";

    public static final String HUB_TYPE_PARAM = "hub_type_param";
    /**
     * The TYPE_* values are short model strings compared by content. "TC5" and "TC5S", "TP6" and
     * "TP6C", and "TC6" and "TC6C" share prefixes, so a startsWith("TC5") test matches two models,
     * while equals keeps them apart.
     */
    public static final String TYPE_TC5 = "TC5";

    public static final String TYPE_TC5S = "TC5S";
    public static final String TYPE_TP6 = "TP6";

    public static final String TYPE_TP6C = "TP6C";

    public static final String TYPE_TC6 = "TC6";

    public static final String TYPE_TC6C = "TC6C";

    public static final String TYPE_TP1 = "TP1";

    public static final String TYPE_TK1 = "TK1";

    public static final String TYPE_TC3 = "TC3";

    public static final String TYPE_TC4 = "TC4";

    public static final String TYPE_TC1 = "TC1";

    public static final String TYPE_TP7 = "TP7";

    public static final String ROBOT_FLAG = "flag";

    public static final String ROBOT_DEFAULT_WATER = "robot_default_water";
    public static final String ROBOT_DEFAULT_FAN_LEVEL = "robot_default_fan_level";
    public static final String ROBOT_FIRST_SETTING_PLAN = "robot_first_setting_plan";

    public static final String ROBOT_FIRST_SETTING_FORBID = "robot_first_setting_forbid";
    public static final String ROBOT_FIRST_SETTING_AUTO = "robot_first_setting_auto";
    public static final String ROBOT_FIRST_SETTING_SORT = "robot_first_setting_sort";
    public static final String ROBOT_MOP_ENABLE = "robot_mop_enable";
    public static final String ROBOT_MODULE_THING_MODEL_MD5 = "robot_module_thing_model_md5";
    public static final String ROBOT_MODULE_THING_MODEL_INFO = "robot_module_thing_model_info";
    public static final String ROBOT_MODULE_MEASURE_UNIT = "robot_module_measure_unit";
    public static final String ROBOT_FIRST_MIDDLE_PAGE = "robot_first_middle_page";
    public static final String ROBOT_HIDE_COLLECT_MAP_NOTICE = "robot_hide_collect_map_notice";
    public static final String ROBOT_HIDE_USE_MAP_NOTICE = "robot_hide_use_map_notice";
    public static final String ROBOT_MIDDLE_PAGE_ERROR_MESSAGE_TITLE = "robot_middle_page_error_message_title";
    public static final String ROBOT_MIDDLE_PAGE_EVENT_REF_ID = "robot_middle_page_event_ref_id";
    public static final String USER_PUSH_STRATEGY = "USER_PUSH_STRATEGY";
    public enum AddDeviceStage {
    }

    /**
     * Interface fields are implicitly public static final, so these four are constants reached as
     * IPPlayContant.NAME. The two codes are 0x1000 = 4096 and 0X1001 = 4097, one apart, and
     * neither collides with any other int code in this class.
     */
    public interface IPPlayContant {
        String IPPlayActivityParams = "IPPlayActivityParams";
        String IOTIPPlayActivityParams = "IOTIPPlayActivityParams";
        int IPDeviceSearchActivityRequestCode = 0x1000;
        int IPPlayWifiDisconnectedResultCode = 0X1001;
    }

    //是否第一次上报用户体检计划
    public static final String IS_FIRST_REPORT_USER_EXPERIENCE = "IS_FIRST_REPORT_USER_EXPERIENCE";

    public static final String FRAGMENT_INIT = "INIT";
    public static final String REMIND_EANBLE = "REMIND_EANBLE";
    public static final String REMIND_SENSIBILITY_POSITION = "REMIND_SENSIBILITY_POSITION";
    public static final String REMIND_SENSIBILITY_INDEX = "REMIND_SENSIBILITY_INDEX";
    public static final String VERIFY_FINGERPRINT = "VERIFY_FINGERPRINT";
    public static final String RESET_DEVICE_PWD_IS_RESET_PHONE_PARAM = "RESET_DEVICE_PWD_IS_RESET_PHONE_PARAM";
    public static final String RESET_DEVICE_PWD_PHONE_NUMBER_PARAM = "RESET_DEVICE_PWD_PHONE_NUMBER_PARAM";
    public static final String RESET_DEVICE_PWD_MSG_PARAM = "RESET_DEVICE_PWD_MSG_PARAM";
    public static final String RESET_DEVICE_PWD_INFO_PARAM = "RESET_DEVICE_PWD_INFO_PARAM";
    //重置密码输入验证码界面需要的字段
    public static String RESET_DEVICE_PWD_CODE_PARAM = "RESET_DEVICE_PWD_CODE_PARAM";
    public static final int BIND_PHONE_ACTIVITY_REQ_CODE = 3000;
    public static final int BIND_EMAIL_ACTIVITY_REQ_CODE = 3001;
    public static final String IS_RECORD_PLAY_BACK = "IS_RECORD_PLAY_BACK";
    public static final String IS_RECORD_COLLECT_PLAY = "IS_RECORD_COLLECT_PLAY";

    public static String BURIED_POINT_HOME_DEVICE_STATUS_ICON = "home_device_status_icon";

    public static final String MEDIA_PLAY_IS_NEVER_REMIND_LIVE_SHARE_DIADLINE_TIPS = "media_play_is_never_remind_live_share_deadline";
    /**
     * Holds the text "-1", not the int. It must be compared as a String with equals;
     * Integer.parseInt turns it into -1 if an int is needed.
     */
    public static final String DEVICE_LEVEL_FIXED_CHANNEL_ID = "-1";
    public static final String RECORD_COLLECT_PLAY_LIST = "RECORD_COLLECT_PLAY_LIST";
    public static final String RECORD_COLLECT_PLAY_ID = "RECORD_COLLECT_PLAY_ID";
    public static final String RECORD_CLAENDAR = "calendar";
    /**
     * The stored text is fixed as "MediaPlayBackRecordItem". Renaming any type in code leaves this
     * key unchanged, so entries written under it keep matching.
     */
    public static final String RECORD_INFO = "MediaPlayBackRecordItem";
    public static final String RECORD_INFO_UPDATE_DEVICE_PASSWORD = "RECORD_INFO_UPDATE_DEVICE_PASSWORD";
    public static final String RECORD_LIST_PARAM = "RECORD_LIST_PARAM";
    public static final String RECORD_PREVIEW_NVR_CHANNELS_LIST = "RECORD_PREVIEW_NVR_CHANNELS_LIST";

    public static final String IS_RECORD_PREVIEW_LIST_DATA = "IS_RECORD_PREVIEW_LIST_DATA";
    public static final String IS_RECORD_PREVIEW_LIST_PLAY = "IS_RECORD_PREVIEW_LIST_PLAY";
    public static final String IS_RECORD_PREVIEW_LIST_PLAY_ALL = "IS_RECORD_PREVIEW_LIST_PLAY_ALL";
    public static final String IS_RECORD_PREVIEW_LIST_PLAY_GROUP_ALL = "IS_RECORD_PREVIEW_LIST_PLAY_GROUP_ALL";
    public static final String IS_RECORD_PREVIEW_LIST_PLAY_INDEX = "IS_RECORD_PREVIEW_LIST_PLAY_INDEX";

    public static final String SP_KEY_IS_SHOW_GROUP_SETTINGS_GUILD = "SP_KEY_IS_SHOW_GROUP_SETTINGS_GUILD";

    public static final String SP_KEY_IS_SHOW_DEVICE_DISPLAY_SETTINGS_GUILD = "SP_KEY_IS_SHOW_DEVICE_DISPLAY_SETTINGS_GUILD";

    public static final String RESULT_OBJECT = "result_object";
    /**
     * The stored text is "result_objcet_index" with "objcet", while its two neighbors spell
     * "object". The three keys do not share a common prefix for matching.
     */
    public static final String RESULT_OBJECT_INDEX = "result_objcet_index";
    public static final String RESULT_OBJECT_LIST = "result_object_list";

    public static final String IS_NEED_5G_WIFI_TIP = "IS_NEED_5G_WIFI_TIP";

    public static String DATA_FLOW_POP_DO_NOT_SHOW = "DATA_FLOW_POP_DO_NOT_SHOW";
    public static String DATA_4G_FLOW_POP_DO_NOT_SHOW_MESSAGE = "DATA_4G_FLOW_POP_DO_NOT_SHOW_MESSAGE";
    public static String DATA_4G_FLOW_POP_DO_NOT_SHOW_RECORD = "DATA_4G_FLOW_POP_DO_NOT_SHOW_RECORD";
    public static String DATA_4G_FLOW_POP_DO_NOT_SHOW_LIVE = "DATA_4G_FLOW_POP_DO_NOT_SHOW_LIVE";

    public static final String UPGRADE_INFO = "upgrade_info";
    public static final String UPGRADE_INFO_ERROR_CODE = "upgrade_info_error_code";
    public static final String UPDATE_FILE_COPY_RESULT = "UPDATE_FILE_COPY_RESULT";
    public static final String UPLOAD_URL = "UPLOAD_URL";
    public static final String PLAY_LOCAL_VIDEO = "PLAY_LOCAL_VIDEO";

    public static final String URL = "url";
    public static final String FILE_PATH = "file_path";
    public static final String DOWNLOADTMP = "LeChangeDownloadTmp";
    public static final String DOWNLOAD_TMP = "DownloadTmp";
    /**
     * Unlike the keys around it, this value carries a file extension, ".txt", and no directory
     * part. The location of the file depends entirely on the directory it is resolved against.
     */
    public static final String LAST_CHECK_TIME = "lastchecktime.txt";

    public static final String DEVICE_MODEL_PARAM = "device_model_param";

    public static final String IS_WEBVIEW_HOME_NOT_DISPLAY_BACK = "IS_WEBVIEW_HOME_NOT_DISPLAY_BACK";
    public static final String IS_HIDE_TITLE_ACTION = "IS_HIDE_TITLE_ACTION";
    public static final String IS_TITLE_FOLLOW_HTML = "isTitleFollowHTML";
    public static final String INTENT_EXTRA_KEY_IS_GUILD_PAGE = "INTENT_EXTRA_KEY_IS_GUILD_PAGE";

    public static final String IS_SC_CODE_DEVICE = "IS_SC_CODE_DEVICE";

    public static final String IS_LOCAL_FILE_PLAY_BACK = "IS_LOCAL_FILE_PLAY_BACK";
    public static final String WEIXIN_STATE = "weixin_lc"; //微信状态码
    public static final String WEIXIN_SCOPE = "snsapi_userinfo"; //微信应用授权作用域
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID"; //微信开放平台APP_ID:绑定微信使用的id
    public static final String WEIXIN_BIND_REFRESH = "WEIXIN_BIND_REFRESH";

    public static final String USER_INFO = "USER_INFO";

    public static final String IS_VIDEO_CAPTURE = "IS_VIDEO_CAPTURE";

    /**
     * Holds "ANDROID_ID" in uppercase, which is not the same string as the platform's
     * Settings.Secure.ANDROID_ID name, "android_id". It cannot be passed to
     * Settings.Secure.getString in that one's place.
     */
    public static final String ANDROID_ID = "ANDROID_ID";
    public static final String ALARM_SOUND = "AlarmSound";
    public static final String ROBOT_CLEANING_RECORD_CLICK_POSITION = "robot_cleaning_record_click_position";
    public static final String ROBOT_CLEANING_RECORD_ALARM_ELEMENT = "robot_cleaning_record_alarm_element";
    /**
     * A mutable int that starts at 0 each time the class is loaded. Its value is shared by every
     * reader in the process rather than kept per caller.
     */
    public static int APP_INC_ID_FOR_STATISTIC = 0;

    /**
     * All six PROPERTY_* texts share the prefix "applicationserver.property." followed by an
     * uppercase name. The full string is the key, so a lookup must use the whole text, not just
     * the suffix.
     */
    public static final String PROPERTY_APP_ID = "applicationserver.property.APP_ID";
    public static final String PROPERTY_CLIENT_TYPE = "applicationserver.property.CLIENT_TYPE";
    public static final String PROPERTY_HOST = "applicationserver.property.HOST";
    public static final String PROPERTY_MAC_ADDRESS = "applicationserver.property.MAC_ADDRESS";
    public static final String PROPERTY_PROJECT = "applicationserver.property.PROJECT";
    public static final String PROPERTY_VERSION_NAME = "applicationserver.property.VERSION_NAME";


    public static final String LOGIN_FLAG = "LOGIN_FLAG";
    /**
     * The four login flag values run from 1 to 4, so 0 matches none of them, and a zero read back
     * means no listed flag.
     */
    public static final int LOGIN_FLAG_VALUE_1 = 1;
    public static final int LOGIN_FLAG_VALUE_2 = 2;
    public static final int LOGIN_FLAG_VALUE_3 = 3;
    public static final int LOGIN_FLAG_VALUE_4 = 4;
    public static final String LOGIN_NEED_TO_REFRESH = "LOGIN_NEED_TO_REFRESH";
    public static final String LOGIN_REFRESH = "LOGIN_REFRESH";


    /**
     * The four encryption mode values are 4, 0, 1 and 3 in decimal, and none of them is 2. Because
     * DEFUATL_ENCRYPT_MODE is 0, an int field that was never assigned compares equal to it.
     */
    public static final int AH_ENCRYPT_MODE = 0x0004;
    public static final int DEFUATL_ENCRYPT_MODE = 0x0000;
    public static final int CUSTOM_ENCRYPT_MODE = 0x0001;
    public static final int TCM_ENCRYPT_MODE = 0x0003;

    public static final int DEVICE_SHARE_USER_MAX_ACCOUNT = 6;

    public static final String CHANNEL_NAME = "CHANNEL_NAME";

    public static final String DEVICE_CATALOG = "DEVICE_CATALOG";

    public static final int AI_MOTION_AREA_MARGIN = 10; //默认间隔10点
    public static final int AI_MOTION_AREA_MARGIN_OLD = 15;

    public static final String PUSH_SOUND_INDEX = "push_sound_Index";
    public static final String PUSH_SOUND_DISPLAY = "push_sound_display";
    /**
     * The stored text begins "pus_" without the h that PUSH_SOUND_INDEX and PUSH_SOUND_DISPLAY
     * carry, so the three keys do not share one "push_sound_" prefix.
     */
    public static final String PUSH_SOUND_LENGTH = "pus_sound_length";
    public static final String HOME_DEVICE_LIST_MESSAGE_DISPLAY = "HOME_DEVICE_LIST_MESSAGE_DISPLAY";
    public static final String BE_LINKAGE_CHANNEL_ID = "be_linkage_channel_id";
    public static final String CHANNEL_NUM = "channelNum";
    public static final String INTELLIGENT_VIEW_POSITION = "intelligent_view_position";

    public static final String AP_ID = "ap_id";
    public static final String AP_NAME = "ap_name";
    public static final String AP_PARENT_ID = "ap_parent_id";
    public static final String AP_TYPE = "apType";
    public static final String AP_UUID = "ap_uuid";
    public static final String BEGIN_HOUR = "BEGIN_HOUR";
    public static final String BEGIN_MINUTE = "BEGIN_MINUTE";
    public static final String END_HOUR = "END_HOUR";
    public static final String END_MINUTE = "END_MINUTE";
    public static final String CANCEL_DEVICES_END = "cancelDevicesEnd";
    public static final String CANCEL_DEVICES_SN = "cancelDevicesSn";
    public static final String CANCEL_DEVICES_SUCCESS = "cancelDevicesSuccess";
    public static final String CLEAR_ALL_USER_CACHE = "clearAllUserCache";
    public static final String CLOSE_DIALOG = "closeDialogActivity";
    /**
     * Has the same text as the platform's ConnectivityManager.CONNECTIVITY_ACTION. On Android 7.0
     * and later, receivers declared in the manifest no longer get this broadcast for apps
     * targeting that level, while receivers registered through a Context still do.
     */
    public static final String CONNECTIVITY_CHAGET_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static String DHDEVICE_INFO = "DHDEVICE_INFO";
    public static final String IS_CLEAR_USER_HEADER_CACHE = "clear_headercache";
    public static final String IS_CONNECT_NET_TIMEOUT = "IS_CONNECT_NET_TIMEOUT";
    public static final String IS_DELETE_DEVICE_DATA = "IS_DELETE_DEVICE_DATA";
    public static final String IS_DEVICE_DETAIL_PARAM = "is_device_detail_param";
    public static final String IS_ICON_DEFAULT = "IS_ICON_DEFAULT";
    public static final String IS_MESSAGE_SWITCH_SUPPORT = "is_message_switch_support";
    /**
     * Starts true and is reassignable, so any part of the process can switch it. Every later
     * reader sees the new value until the class is loaded again.
     */
    public static boolean IS_SUPPORT_PLAY_RECORD_BY_FILE_NAME = true;
    public static String NEED_SHOW_SD_ERROR_DIALOG = "NEED_SHOW_SD_ERROR_DIALOG";
    public static final String NETSDK_LOGIN_DEVICE_PASSWORD = "netsdk_login_device_password";
    public static final String NETSDK_LOGIN_DEVICE_USERNAME = "netsdk_login_device_username";
    public static final String NETSDK_LOGIN_HANDLE = "netsdk_login_handle";
    public static final String NETSDK_LOGIN_RECORD_STREAM_TYPE = "netsdk_login_record_stream_type";
    public static String PULL_DOWN_2_REFRESH = "pull_down_2_refresh";
    public static final String RATE_IMOU_FIRST_SHOW_TAG = "RATE_IMOU_FIRST_SHOW_TAG";
    public static final String RATE_IMOU_SECOND_SHOW_TAG = "RATE_IMOU_SECOND_SHOW_TAG";
    /**
     * TAG holds "STEP", separate from LOG_TAG's "lcapp". Output logged under one tag is not
     * grouped with output logged under the other when filtering by tag.
     */
    public static final String TAG = "STEP";
    public static final String UP_TO_MAXIXUM_WRONG_TIMES = "UP_TO_MAXIXUM_WRONG_TIMES";
    /**
     * isAuthSkip and isForceMts are reassignable, while isForceRTSP, isP2pPlay and isP2pRelay on
     * the following lines are final, although all five hold their own names as values.
     */
    public static String isAuthSkip = "isAuthSkip";
    public static String isForceMts = "isForceMts";
    public static final String isForceRTSP = "isForceRTSP";
    public static final String isP2pPlay = "isP2pPlay";
    public static final String isP2pRelay = "isP2pRelay";

    /**
     * SOURCE retention means the compiler drops this annotation, so it marks declarations for
     * tools and readers only and cannot be found by reflection at run time. Its two fields are
     * still ordinary constants, reachable as UserEventBack.success and UserEventBack.cancel.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserEventBack {
        String success = "success";
        String cancel = "cancel";
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntelligentViewPosition {
        /**
         * The four positions run from 0 to 3 in declaration order with no gaps, so they can index
         * a four-element array directly. A value outside 0 to 3 matches none of them.
         */
        int algorithm = 0;
        int scene = 1;
        int task = 2;
        int group = 3;
    }

}
