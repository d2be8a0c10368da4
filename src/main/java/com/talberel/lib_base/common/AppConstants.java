/*
 * Gathers app-wide constants in one class with no methods: string keys, numeric request and
 * response codes, and Android permission names taken from Manifest.permission. Every member is
 * static, so callers read it as AppConstants.NAME without an instance. The final int and Integer
 * fields are fixed values. isDebug, the permission fields and the key strings from PROVINCE onward
 * are plain mutable statics, one copy shared by the whole process.
 */
package com.talberel.lib_base.common;

import android.Manifest;

public class AppConstants {

   //全局：签名Key
    public static final String ACTIVITY_SIGN_INFO = "activity_version";
    public static final String PRODUCTION_SIGN_INFO = "production_version";
    //全局：乐橙一正式接口的Key
    public static final String RESPONSE_PROMOTIONS_INFO = "promotionsInfo";
    public static final String LUCKY_SIGN_INFO = "lucky_version";

    public static final String USERNAME = "realName";

    public static final String PASSWORD = "user_password";

    public static final String CHANGE_PHONE = "account";

    public static final String USER_KEY = "user_key";

    public static final String TYPE = "modifyType";

    public static final String ANDROID_ID = "android_id";

    public static final String TOKEN = "token";

    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    //全局:判断适配
    public static final String CLIENT_VERSION = "client_version";
    public static final String CLIENT_VERSIONCODE = "client_versionCode";
    public static final String CLIENT_UA = "client_ua";
    public static final String DEVICE_FINGER_GUIDE = "device_finger_guide";

    public static final String INIT_SENSA = "startInit";

    public static final String IPC_IS_TEST = "ipc_is_test";

    //请求成功
    public static final int REQUEST_SUCCESS = 100000;

    //Log管理开关
    public static boolean isDebug = true;


    //Fingerprint错误码，token过期
    public static final Integer FP_ERROR_TO_LOGIN = 190001;

    //乐橙一登录成功后跳转判断
    public static final Integer TO_LECHENGYI = 90000024;

    //Geetest 返回码 17001102
    public static final String GEETEST_SWITCH = "geeTestFlag";
    /**
     * Boxed Integer, like FP_ERROR_TO_LOGIN and TO_LECHENGYI. Compare it with equals or against an
     * int. With == between two Integer objects, a value this large is compared by reference, not
     * by value.
     */
    public static final Integer OPEN_GEETEST = 17001102;

    public static final String FP_SWITCH_STATUS = "fpSwitchStatus";

    //空白字符的表达式
    public static final String REX_NOSPACE = "[^\\S]";

    public static final String HOME_NEWS_USERID = "home_news_userId";

    public static final String HOME_NEWS_URL = "home_news_url";

    public static final String QRCODE_URL = "qr_code_url";

    public static final String APP_IS_BACKGROUD = "APP_IS_BACKGROUD";

    public static final String ISACTIVE = "isActive";


    public static final String HOT_LINE_NUM = "10000000000";

    /**
     * The request codes from here through CALL_HOT_LINE, plus REQUEST_CODE_PERMISSION (0x123,
     * which is 291), are all different values. Each one therefore identifies its request uniquely
     * within this set, and a result callback can branch on it with one switch.
     */
    public static final  int MANAGE_REQUEST_CODE = 121;
    public static final  int MANAGE_WRITE_REQUEST_CODE = 122;
    public static final  int LOGIN = 10002;
    public static final  int REGISTER = 10007;

    public static final  int SCAN = 10001;
    public static final int REQUEST_CODE_PICK_IMAGE = 10003;
    public static final int REQUEST_CODE_IMAGE_CAPTURE  = 10004;
    public static final int SIGN= 10005;
    public static final int GPS_REQUEST_CODE= 10006;
    public static final int  REGISTER_TWO= 10008;
    public static final  int REQUEST_WXPAY = 10009;
    public static final int REQUEST_SCAN= 10010;

    public static final int REQUEST_CODE_IMAGE_IMAGE  = 10011;
    public static final int REQUEST_CODE_IMAGE_ONLY_CAPTURE  = 100012;
    public static final int REQUEST_CODE_IMAGE_CAPTURE_RN  = 10013;
    public static final int CALL_HOT_LINE  = 128;

    //读取
    public static final Integer REQUEST_CODE_PERMISSION = 0x123;
    /**
     * Each permission name is copied from Manifest.permission but not declared final. An
     * assignment anywhere changes the value every later reader sees.
     */
    public static String READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    //写
    public static String WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    //管理
    public static String MANAGE_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    //相机

    public static String CAMERA = Manifest.permission.CAMERA;
    //定位
    public static String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static String LOCATION_COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    //拨打电话
    public static String PHONE_CALLING = Manifest.permission.CALL_PHONE;

    /**
     * These keys are also non-final. Callers match on the string values, not on the field names;
     * for example FORM holds "from" and SCANFAIl holds "faildata".
     */
    public static String PROVINCE  = "province";
    public static String CITY = "city";
    public static String RNSCAN_TAG = "rnScanTag";

    public static String AREA = "area";

    public static String ACTIVITYID = "activityId";

    public static String FORM = "from";
    public static String RNDATA = "rn-data";
    public static String SCANSUCCESS = "successdata";

    public static String SCANRESULT = "scanresult";

    public static String SCANFAIl = "faildata";
    public static String IS_NEED_DECLARE_KEY = "isNeedShow";

    public static String IS_NEED_SHOW_SETTING = "isNeedShowSetting";

    public static String IS_NEED_SHOW_SETTING_AD11 = "isNeedShowSettingAndroid11";
}
