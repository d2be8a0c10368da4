/*
 * Declares integer result-code constants grouped by module: 0 for success, two negative values,
 * 1–13 for common failures, then 2xxx user, 3xxx device, 4xxx message, 5xxx record, 6xxx scene,
 * 8xxx fitting, 9xxx chat, 10xxx comment and live, 12xxx–14xxx request, group and access-control
 * codes, and 22xxx and 23xxx account codes. Broadcast passes value 10 to BusinessException.
 * Several names share one value, so a Java switch can carry only one case label per shared value,
 * and a lookup by value cannot tell such names apart.
 */
package com.mm.android.lc.businesstip;

public class BusinessErrorCode {

    //begin 公共
	public static final int BEC_EXCEPTION = -1000;

	/**
	 * -1 sits between BEC_EXCEPTION (-1000) and the success code 0, so a test such as code < 0
	 * matches both negative codes.
	 */
	public static final int BEC_COMMON_NULL_DATE = -1;

	/**
	 * 0 is the only success value here; every other constant in this class is non-zero.
	 */
	public static final int BEC_COMMON_OK = 0;

	/**
	 * Codes 1 through 13 form an unbroken common block, each one step above the last.
	 */
	public static final int BEC_COMMON_UNKNOWN = 1;

	public static final int BEC_COMMON_BAD_REQUEST = 2;

	public static final int BEC_COMMON_UNAUTHORIZED = 3;

	public static final int BEC_COMMON_FORBIDDEN = 4;

	public static final int BEC_COMMON_NOT_FOUND = 5;

	public static final int BEC_COMMON_PRECONDITION_FAILED = 6;

	public static final int BEC_COMMON_SERVER_ERROR = 7;

	public static final int BEC_COMMON_SERVICE_UNAVAILABLE = 8;

	public static final int BEC_COMMON_NULL_POINT = 9;

	/**
	 * Broadcast.sendIntent raises BusinessException with the literal 10, which matches this
	 * constant.
	 */
	public static final int BEC_COMMON_BROADCAST_ERROR = 10;

	public static final int BEC_COMMON_TIME_OUT = 11;

	// 本地客户端连接异常
	public static final int BEC_COMMON_CONNECT_UNUSUAL = 12;

	/**
	 * 13 closes the common block; the next generic codes jump to the 12001 range.
	 */
	public static final int BEC_COMMON_EXPIRE = 13;

	/**
	 * BEC_REQUEST_IT_SERVER_ERROR further down also equals 12001, so the two names cannot be told
	 * apart by value.
	 */
	public static final int BEC_ERROR_FORMAT = 12001;

	public static final int BEC_METHOD_NOT_SUPPORT = 12002;

	public static final int BEC_ILLEGAL_CONTENT_TYPE = 12003;

	/**
	 * 12004 is not declared: the run goes 12001, 12002, 12003, 12005, and 12006 is given to
	 * BEC_DEVICE_NOT_BIND_OR_CHANNEL_NOT_EXIST in the device block.
	 */
	public static final int BEC_CONTENT_LENGTH_NOT_EXIST = 12005;

	/**
	 * 2019 and 2020 sit in the common block but share the 20xx range with the account codes
	 * declared later, so the user range as a whole runs from 2001 to 2030 without gaps.
	 */
	public static final int BEC_SEND_VALIDATION_OVER_TEN_TIMES = 2019;
	public static final int BEC_USER_IN_BOUND_BY_THE_OTHER = 2020;
	// 获取验证码过于频繁
	public static final int BEC_USER_GET_VALIDCODE_TOO_MANY = 2011;
	// 账号A已经绑定帐号B，所以获取验证码错误
	// 账号A还没绑定帐号，所以获取验证码错误
	// 验证码错误
	public static final int BEC_USER_INVALID_ACCOUNT = 2021;
	/**
	 * Distinct from BEC_USER_VALID_ERROR (2003) and BEC_REQUEST_VALID_ERROR (23020), which also
	 * name validation-code errors, in other ranges.
	 */
	public static final int BEC_USER_INVALID_VALID_CODE = 2022;
	// 交叉设置，比如账号A和账号B已经是帐号绑定关系，视图账号A绑定账号B、或账号B绑定账号A，又或者账号A绑定账号C的情况
	public static final int BEC_USER_UNBINDE_THIRD_ACCOUNT_NOT_THE_SAME = 2023;
	// 防滥用策略之冷却期验证码的有效期，已经获取10次错误,此验证码已失效(防滥用策略,验证码输入不合法次数已经达到限制)
	public static final int BEC_VALID_CODE_ILLEGAL_INPIT_TIMES_IS_LIMIT = 2024;
	// 防滥用策略十分钟内连续使用同一验证码达到5次时，将拒绝再提交请求并锁定此验证码60分钟(防滥用策略, 此验证码已锁定, IP锁定)
	public static final int BEC_VALID_CODE_EXPIRED = 2025;

	/**
	 * Falls between the expiry code 2025 and the single-sign code 2027; the comment above
	 * BEC_VALID_CODE_EXPIRED mentions the IP lock that this value names.
	 */
	public static final int BEC_USER_IP_LOCKED = 2026;
	// 平台上存在该用户（未绑使用过三方登陆）且已经登陆
	public static final int BEC_USER_SINGLE_SIGN_ERROR = 2027;

	// 鉴权处理极光pushId为空
	public static final int BEC_USER_PUSH_ID_IS_NULL = 2028;
	// IP请求次数过多请稍后重试(接口IP控流)
	public static final int BEC_REQUEST_FREQUENCY_LIMIT_OF_IP = 2029;
	// 访问次数过多, 请稍后重试(接口用户控流)
	public static final int BEC_REQUEST_FREQUENCY_LIMIT_OF_USER = 2030;
	//end 公共

    // 账号

	// 此账号已被注册
	public static final int BEC_USER_NAME_EXIST = 2001;

	// 此手机号码已被注册
	public static final int BEC_USER_PHONE_EXIST = 2002;

	// 验证码错误
	public static final int BEC_USER_VALID_ERROR = 2003;

	// 验证码发送失败
	public static final int BEC_USER_VALID_SEND_FAILED = 2004;

	// 头像保存失败
	public static final int BEC_USER_SAVE_ICON_FAILED = 2005;

	// 验证码错误
	public static final int BEC_USER_THIRD_ACCOUNT_VALID_FAILED = 2006;

	// 第三方账号绑定其她用户
	public static final int BEC_USER_THIRD_ACCOUNT_BIND_OTHERS = 2007;

	// 该账号已被冻结
	public static final int BEC_USER_FREEZE = 2008;

	/**
	 * 100001 lies far outside every module range, so grouping codes by thousands will not place it
	 * with BEC_USER_FREEZE (2008).
	 */
	public static final int BEC_USER_FREEZE_LOGIN = 100001;

	// 第三方账号未绑定用户
	public static final int BEC_USER_THIRD_ACCOUNT_NOT_BIND = 2009;

	// 密码有误，请重新输入
	public static final int BEC_USER_PASSWORD_ERROR = 2010;

	//对应用户名密码不存在
	public static final int BEC_USER_NOT_EXIST = 2018;

	/**
	 * 2015 is declared after 2018; the order in the file does not follow the values.
	 */
	public static final int BEC_USER_AUTH_ERROR = 2015;

	public static final int BEC_USER_NOT_SHAREINFO = 2012;

	/**
	 * BEC_USER_NO_MORE (2013) is separate from the message and comment no-more codes, 4003 and
	 * 10005.
	 */
	public static final int BEC_USER_NO_MORE = 2013;

	// 本地密码错误
	public static final int BEC_USER_LOCAL_PSW_ERROR = 2014;

	// 长时间未登录，用户被踢下线
	public static final int BEC_USER_LONGTIME_LOGOUT_ERROR = 2016;

	// 上传记录不存在
	public static final int BEC_USER_UPLOAD_RECORD_NOT_FIND = 2017;
    //end 账号

 
    // begin 设备类模块

	// 设备不存在
	public static final int BEC_DEVICE_NOT_EXIST = 3001;

	// 注册码错误
	public static final int BEC_DEVICE_REGCODE_ERROR = 3002;

	// 不允许添加自己的设备
	public static final int BEC_DEVICE_ADDBYYOURSELF = 3003;

	// 创建结构体不匹配
	public static final int BEC_DEVICE_PROJECT_NOT_MATCH = 3004;

	// 未添加设备
	public static final int BEC_DEVICE_NOT_ADDED = 3005;

	// 设备已经被其他用户添加
	public static final int BEC_DEVICE_ADDBYOTHER = 3006;

	// 分享设备信息有误
	public static final int BEC_DEVICE_SHARE_INFO_ERROR = 3007;

	// 更新设备通道信息失败
	public static final int BEC_DEVICE_UPDATE_CHANNEL_FAIL = 3008;

	// 设备不在线
	public static final int BEC_DEVICE_OFFLINE = 3009;

	// 通道不支持云台
	public static final int BEC_DEVICE_NOT_PTZ_CHANNEL = 3010;

	// 设备上WIFI未开启
	public static final int BEC_DEVICE_WIFI_NOT_ENABLE = 3011;

	// 无效用户
	public static final int BEC_DEVICE_SHARE_USER_NOT_EXIST = 3012;

	/**
	 * Shares 3012 with BEC_DEVICE_SHARE_USER_NOT_EXIST just above, so a switch can hold only one
	 * of them as a case label, and either name matches the same incoming code.
	 */
	public static final int BEC_DEVICE_FITTING_NOT_EXISTS = 3012;

	//启动全景扫描过多
	public static final int BEC_DEVICE_START_PANOSCAN_TOO_MUCH   =   3013;

	//新版接口不支持
	public static final int BEC_DEVICE_NOT_SUPPORT   =   3014;

	//公共链接非法
	public static final int BEC_DEVICE_GETPUBLICLIVE_INVALID = 3015;

	//设备已删除
	public static final int BEC_DEVICE_DELETED = 3016;

	//分享数量超过限制
	public static final int BEC_DEVICE_SHARE_MORE_THAN_LIMIT = 3017;

	//设备联动次数上限
	public static final int BEC_DEVICE_AP_LINKAGE_LIMIT = 3025;

	//通道联动次数上限
	public static final int BEC_DEVICE_DEVICE_LINKAGE_LIMIT = 3026;

	//没有联动策略
	public static final int BEC_DEVICE_NO_LINKAGE = 3028;

	//没有云存储配置策略
	public static final int BEC_DEVICE_CLOUD_STORAGE_NO_DEFAULT = 3029;

	//两次点击内绑定设备超过10次
	public static final int BEC_DEVICE_ADD_AP_UPPER_LIMIT = 3065;

	//透传获取的IP为0.0.0.0等非法地址
	public static final int BEC_ADD_DEVICE_IP_ERROR = 3030;

	//前端某天绑定超过10次该设备
	public static final int BEC_ADD_DEVICE_BIND_MROE_THAN_TEN = 3031;

	//前端某天绑定超过20次该设备
	public static final int BEC_ADD_DEVICE_BIND_MROE_THAN_TEN_TWICE = 3032;

	//临时密码申请次数超过上限
	public static final int BEC_DEVICE_MANAGER_UNLOCK_NO_MORE = 3033;

	//临时指纹申请次数超过上限
	public static final int BEC_DEVICE_MANAGER_SNAPKEY_NO_MORE = 3034;

	//临时指纹申请次数超过上限
	public static final int BEC_DEVICE_MANAGER_SNAPKEY_TIMES_OVER_LIMIT = 3035;

	//转发rtsp鉴权失败
	public static final int BEC_DEVICE_RTSP_AUTH_FAILED = 3036;

	//该设备已经与其他家的庭户号绑定
	public static final int BEC_DEVICE_REPORT_FOR_BIND_DEVICE_NOT_DELETE = 3037;

	//家庭户号修改名称时重命名
	public static final int BEC_DEVICE_REPORT_RENAME_NOT_DUPLICATE = 3038;

	/**
	 * 3039 and 3040 fill the gap between the 3038 and 3041 household-number entries.
	 */
	public static final int BEC_DEVICE_REPORT_THIRD_PAY_TYPE_NOT_SUPPORT = 3039;

	public static final int BEC_DEVICE_REPORT_STRATEGY_NOT_DUPLICATE_GET = 3040;

	//家庭户号策略不存在
	public static final int BEC_DEVICE_REPORT_STRATEGY_NOT_EXIST = 3041;

	//家庭户号类型不匹配
	public static final int BEC_DEVICE_REPORT_NOT_MATCH = 3042;

	//存在相同户号的开门策略
	public static final int BEC_DEVICE_REPORT_FOR_OPEN_STRATEGY_NOT_DELETE = 3043;

	//户号名称重复无法添加到分组
	public static final int BEC_DEVICE_REPORT_NAME_NOT_MATCH = 3044;
	//本地数据库无户号信息
	public static final int BEC_DEVICE_REPORT_NOT_EXIST = 3045;
	//本地数据库无绑定表
	public static final int BEC_DEVICE_UNBIND_TABLE = 3046;
	//IMEI已绑定其他家庭户号
	public static final int BEC_DEVICE_BIND_OTHER_ACCOUNT = 3047;
	//绑定锁过于频繁
	public static final int BEC_ADD_DEVICE_LOCK = 3048;
	/**
	 * BEC_REQUEST_PLAN_UPPER_LIMIT is a separate constant with value 23037, so the two plan-limit
	 * names do not collide.
	 */
	public static final int BEC_DEVICE_PLAN_UPPER_LIMIT = 3049;
	//设备端WiFi密码不正确
	public static final int BEC_DEVICE_WIFI_PASSWORD_NOT_MATCH = 3050;
	//连接设备WIFI尝试超时
	public static final int BEC_DEVICE_WIFI_CONNECT_TIME_OUT = 3051;
	//输入的用户名不合法
	public static final int BEC_DEVICE_SHARE_ILLEGAL_ACCOUNT = 3052;
	/**
	 * 3053 and 3054 sit between the share-account codes 3052 and 3055, keeping that series
	 * consecutive.
	 */
	public static final int BEC_DEVICE_SHARE_EXIST_ACCOUNT = 3053;
	public static final int BEC_DEVICE_SHARE_ACCOUNT_LIMIT = 3054;
	//您的账号已被锁定，请稍候再进行操作
	public static final int BEC_DEVICE_SHARE_ACCOUNT_LOCKED = 3055;
	/**
	 * BEC_DEVICE_UPGRADING (3056) is unrelated in value to BEC_DEVICE_UPGRADE_FAILED (14010) and
	 * to the upgrade codes 3023 and 3024.
	 */
	public static final int BEC_DEVICE_UPGRADING = 3056;
	//后台资料缺失，请重新绑定设备
	public static final int BEC_DEVICE_UNINITIALIZED = 3057;
	public static final int BEC_DEVICE_SCCODE_INIT_FAILED = 3058;
	//设备信息不匹配
	public static final int BEC_DEVICE_SN_OR_IMEI_NOT_MATCH = 3059;
	//铃声正在被其他设备使用
	public static final int BEC_DEVICE_RING_IS_USERING = 3060;
	//铃声已存在（已被你或其他人使用）
	public static final int BEC_DEVICE_RING_NAME_REPEAT = 3061;
	//err_vendor_invalid
	public static final int BEC_DEVICE_VENDOR_INVALID = 3062;
	/**
	 * 3063 is also given to BEC_DEVICE_BLOCK_LIST two lines down, and the next two constants both
	 * use 3064, so each pair resolves to a single value.
	 */
	public static final int BEC_DEVICE_LOW_ELE_TEMPORAY_KEY = 3063;

	//设备被锁定
	public static final int BEC_DEVICE_BLOCK_LIST = 3063;

	//设备型号不支持机械开关门功能
	public static final int BEC_DEVICE_NOT_ALLPW_CREATE_TEMP_KEY = 3064;

	//设备型号不支持模拟量
	public static final int BEC_DEVICE_MODEL_BLOCK_LIST = 3064;

	//设备不支持灯控
	public static final int BEC_DEVICE_NOT_SUPPORT_LIGHT = 3066;

	/**
	 * 14300 is declared inside the device block but lies in the 14xxx range, alongside
	 * device-related values such as 14009 and 14010.
	 */
	public static final int BEC_DEVICE_CUSTOM_ENCRYPTION = 14300;

	//设备不支持本地推流设置
	public static final int BEC_DEVICE_NOT_SUPPORT_LOCAL_RECORD_STREAM_SET = 3067;

	//设备组合开锁时需要设备唤醒
	public static final int BEC_DEVICE_NEED_WAKE_UP = 3068;

	/**
	 * 3069 and 3070 extend the device block after 3068; 3071 is the next value not yet taken,
	 * since 3065 is used further up by BEC_DEVICE_ADD_AP_UPPER_LIMIT.
	 */
	public static final int BEC_DEVICE_OFFLINE_CONFIG = 3069;
	public static final int BEC_DEVICE_LOCK_COMBINATION = 3070;





	//已添加过该设备的相同家庭
	public static final int BEC_ADD_DEVICE_SN_CODE_CONFLICT = 3019;
	//无效的注册码
	public static final int BEC_ADD_DEVICE_RC_CODE_ERROR = 3018;
	//录像云存储卡不存在
	public static final int BEC_DEVICE_CLOUD_STORAGE_CARD_NOT_EXIST = 3020;
	/**
	 * Shares 3020 with BEC_DEVICE_CLOUD_STORAGE_CARD_NOT_EXIST above, so these two names cannot be
	 * distinguished by value.
	 */
	public static final int BEC_DEVICE_PANORAMA_KEY_ERROR = 3020;
	//云存储设备已经按照过云存储卡
	public static final int BEC_DEVICE_CLOUD_STORAGE_CARD_CHARGE_ALREADY = 3021;
	//录像存储卡已过期
	public static final int BEC_DEVICE_CLOUD_STORAGE_CARD_EXPIRED = 3022;
	/**
	 * 3027 fills the gap between 3026 and 3028; with it, every integer from 3001 to 3070 has at
	 * least one device constant.
	 */
	public static final int BEC_DEVICE_PUBLIC_LIVE_EXPIRE_TIME_INVALID = 3027;

	/**
	 * 14600 is declared in the device block but lies in the 14xxx range.
	 */
	public static final int BEC_ADD_FAMILY_FACE_LIMIT = 14600;

	//设备尚未绑定
	public static final int BEC_DEVICE_NOT_BIND_OR_CHANNEL_NOT_EXIST = 12006;


	/**
	 * 14009 and 14010 sit next to each other in value, while the wake-up-needed code
	 * BEC_DEVICE_NEED_WAKE_UP uses 3068.
	 */
	public static final int BEC_DEVICE_WAKEUP_FAILED = 14009;

	/**
	 * 14801 is declared before 14800; both lie just above the 147xx access-control and SD-card
	 * codes.
	 */
	public static final int BEC_CALL_DEV_ACTION_RESPONSE_ERROR = 14801;
	public static final int BEC_DOOR_CALL_RESPONSE_ERROR = 14800;

	//升级失败
	public static final int BEC_DEVICE_UPGRADE_FAILED = 14010;

	/**
	 * 3023 and 3024 relate to upgrades like BEC_DEVICE_UPGRADE_FAILED but stay in the 30xx range.
	 */
	public static final int BEC_DEVICE_UPGRADE_ADDRESS_ERROR = 3023;

	//errcode_device_check_version已是最新版本 当前没有可升级的包
	public static final int BEC_DEVICE_UPGRADE_NOT = 3024;

	// 直播分享
	public static final int BEC_DEVICE_LIVE_SHARE_EXIST = 14200;
	/**
	 * 14201 to 14206 share one name prefix and run consecutively after BEC_DEVICE_LIVE_SHARE_EXIST
	 * at 14200.
	 */
	public static final int BEC_DEVICE_LIVE_SHARE_KuaiShou_Auth_Token_Fail = 14201;
	public static final int BEC_DEVICE_LIVE_SHARE_KuaiShou_GetPushUrl_Fail = 14202;
	public static final int BEC_DEVICE_LIVE_SHARE_KuaiShou_StopPush_Fail = 14203;
	public static final int BEC_DEVICE_LIVE_SHARE_KuaiShou_pushStatus_Fail = 14204;
	public static final int BEC_DEVICE_LIVE_SHARE_KuaiShou_refreshToken_Fail = 14205;
	public static final int BEC_DEVICE_LIVE_SHARE_KuaiShou_No_Live_Permission_Fail = 14206;
	/**
	 * 14207 to 14209 continue the live-share series without gaps.
	 */
	public static final int BEC_DEVICE_LIVE_SHARE_DEVICE_UPDATEDEVICE_FAILED = 14207;
	public static final int BEC_DEVICE_LIVE_SHARE_DEVICE_OTHER_SHARED = 14208;
	public static final int BEC_DEVICE_LIVE_SHARE_DEVICE_NOEXIT_SHARED = 14209;


    // end 设备类模块

    //begin 消息模块

	// 分页大小非法,比如等于0
	public static final int BEC_MESSAGE_PAGE_SIZE_TOO_BIG = 4001;

	// 还未初始化消息模块
	public static final int BEC_MESSAGE_UNINIT_ERROR = 4002;

	// 无数据
	public static final int BEC_MESSAGE_NO_MORE = 4003;

	// 无消息
	public static final int BEC_MESSAGE_NOT_MESSAGEINFO = 4003;

    //end 消息模块

    //begin 录像模块

	// 录像--云存储卡不存在
	public static final int BEC_RECORD_CLOUD_STORAGE_NOT_FOUND = 5001;

	/**
	 * The record codes 5001–5003 follow the message codes 4001–4003, where BEC_MESSAGE_NO_MORE and
	 * BEC_MESSAGE_NOT_MESSAGEINFO both equal 4003.
	 */
	public static final int BEC_RECORD_NOT_MASK = 5002;

	// 设备分享数量被限制，不能再分享给其他APP用户
	public static final int BEC_RECORD_SHARE_LIMIT = 5003;

	//end 录像模块

	// begin 情景模式（场景模式）模块

	// 获取默认场景模式失败 ,可能是不支持情景模式
	public static final int BEC_SCENE_DEF_NOT_FIND = 6001;

	// end 情景模式（场景模式）模块

	// begin 消息提醒(模拟量)

	// 模拟量大模块不存在
	public static final int BEC_FITTING_NOT_FIND = 8001;

	/**
	 * BEC_FITTING_OFFLINE (8003) differs from BEC_DEVICE_OFFLINE (3009), so the two offline names
	 * are not interchangeable by value.
	 */
	public static final int BEC_FITTING_NO_ABILITY = 8002;

	// 设备不在线
	public static final int BEC_FITTING_OFFLINE = 8003;

	// end 消息提醒(模拟量)

	// begin 社交模块
	// 好友不存在
	public static final int BEC_CHAT_FRIEND_NOT_FIND = 9001;
	// 你的好朋友太多了
	public static final int BEC_CHAT_MY_FRIEND_NUMBERLIMIT = 9002;
	// 他/她的好朋友太多了
	public static final int BEC_CHAT_FRIEND_NUMBERLIMIT = 9003;
	// 保存默认好友失败
	public static final int BEC_CHAT_SAVE_FRIEND_FAIL = 9004;
	// 该好友已经存在
	public static final int BEC_CHAT_FRIEND_ALREADY_ADDED = 9005;
	// 该好友尚未保存信箱
	public static final int BEC_CHAT_FRIEND_HAS_NO_BOX = 9006;
	// 该好友请求已处理
	public static final int BEC_CHAT_ADDFRIEND_REQUEST_HAD_HANDLE = 9007;
	// 添加好友请求不存在
	public static final int BEC_CHAT_ADDFRIEND_REQUEST_NOT_EXIST = 9008;
	// 无权添加好友
	public static final int BEC_CHAT_ADDFRIEND_REQUEST_INVALIDATE_ADD = 9009;
	// 无权拒绝添加好友
	public static final int BEC_CHAT_ADDFRIEND_REQUEST_INVALIDATE_REFUSE = 9010;

	// end 社交模块
	// begin 社交短视频
	// 评论不存在
	public static final int BEC_COMMENT_NOT_COMMENTINFO = 10004;
	/**
	 * 10005 sits after the live codes 10001–10003, and the live block continues at 10006 and
	 * 10007, so the 100xx range mixes comment and live names.
	 */
	public static final int BEC_COMMENT_NO_MORE = 10005;
	// end 社交短视频

	// begin 直播模块
	// 未初始化直播
	public static final int BEC_LIVE_UNINIT_ERROR = 10001;
	// 无直播间信息
	public static final int BEC_LIVE_ACTIVITY_NOT_EXIST = 10002;
	// 获取直播目录无数据
	public static final int BEC_LIVE_NO_MORE = 10003;
	/**
	 * 10007 is declared before 10006; here too the declaration order does not follow the values.
	 */
	public static final int BEC_REQUEST_DEVICE_LIVE_NOT_OPEN_ENCRYPT_PERMISSON = 10007;
	public static final int BEC_LIVE_ACTIVITY_SOURCE_NOT_EXIST = 10006;
	// end 直播模块

	//第三方模块
	public static final int BEC_LOGIN_ERROR = 22001;
	//第三方没有安装
	public static final int BEC_THIRD_NOT_INSTALLED = 22002;
	//第三方版本不支持该功能
	public static final int BEC_THIRD_NOT_SUPPORT_API = 22003;

	//begin 账号模块 23XXX

	//抱歉，该终端已被锁定
	public static final int BEC_REQUEST_TERMINAL_LOCKED = 22005;

	//账号被冻结
	public static final int BEC_REQUEST_USER_LOGIN_FREEZE = 22004;

	// 账号被占用
	public static final int BEC_REQUEST_ACCOUNT_PHONE_EXIST = 23002;
	// 输入的mail已经被占用
	public static final int BEC_REQUEST_ACCOUNT_EMAIL_EXIST = 23003;
	// 电话号码验证失败
	public static final int BEC_REQUEST_ACCOUNT_PHONE_ERROR = 23004;
	// 邮箱验证失败
	public static final int BEC_REQUEST_ACCOUNT_EMAIL_ERROR = 23005;
	// 登录密码错误
	public static final int BEC_REQUEST_ACCOUNT_PASSWORD_ERROR = 23006;
	// 该手机号非注册用户
	public static final int BEC_REQUEST_ACCOUNT_PHONE_BIND = 23007;
	// 该邮箱号非注册用户
	public static final int BEC_REQUEST_ACCOUNT_EMAIL_BIND = 23008;
	// 头像不合法
	public static final int BEC_REQUEST_ACCOUNT_SAVE_ICON_FAIL = 23009;

	//验证码错误
	public static final int BEC_REQUEST_ERROR_REMAIN = 23001;

	/**
	 * 23030 is also used by BEC_REQUEST_SNAP_KEY_LIMIT_REACH further down, so the two names share
	 * one value.
	 */
	public static final int BEC_REQUEST_ERROR_IN_TALKING = 23030;
	//秒速验证码过期
	public static final int BEC_REQUEST_THIRD_CODE_EXPIRE = 23010;
	//秒速登陆信息不正确
	public static final int BEC_REQUEST_THIRD_AUTHOR_FAIL = 23011;
	//该三方还未绑定平台账号
	public static final int BEC_REQUEST_THIRD_NOT_BIND_ACCOUNT = 23012;
	//该三方已经绑定了平台手机t
	public static final int BEC_REQUEST_THIRD_PHONE_BIND = 23013;
	//	23014	该三方已经绑定了平台邮箱
	public static final int BEC_REQUEST_THIRD_EMAIL_BIND = 23014;
	//	23015	该手机已经存在了
	public static final int BEC_REQUEST_THIRD_PHONE_EXIST = 23015;
	//	23016	该邮箱已经存在了
	public static final int BEC_REQUEST_THIRD_EMAIL_EXIST = 23016;
	//		23017	栈异常(包含 此手机号或者邮箱不存在,
	public static final int BEC_REQUEST_THIRD_VALID_ERROR = 23017;
	//		23018	第三方名已存在
	public static final int BEC_REQUEST_THIRD_EXIST = 23018;
	//23019	自定义的信息，例如：USER_NOT_EXIST，REFRESH_TOKEN_INVALID，ACCS_TOKEN_INVALID 等等
	public static final int BEC_REQUSET_THIRD_ERROR = 23019;
	//验证码错误
	public static final int BEC_REQUEST_VALID_ERROR = 23020;

	/**
	 * 23020 through 23025 form a consecutive run of validation-code results, closed by
	 * BEC_REQUEST_VALID_CODE_IS_LIMIT at 23025.
	 */
	public static final int BEC_REQUEST_VALID_CODE_EXPIRE = 23021;

	public static final int BEC_REQUEST_VALID_IS_LIMIT = 23022;

	public static final int BEC_REQUEST_VALID_TOO_MANY = 23023;

	public static final int BEC_REQUEST_VALID_SEND_FAILED = 23024;

	/**
	 * 23034–23036 are the face-check values; 23037, declared among them, belongs to the plan-limit
	 * name.
	 */
	public static final int BEC_REQUEST_FACE_CHECK_FAILED = 23034;

	public static final int BEC_REQUEST_FACE_CHECK_MULTIPLE_FAILED = 23035;
	public static final int BEC_REQUEST_PLAN_UPPER_LIMIT = 23037;

	public static final int BEC_REQUEST_FACE_CHECK_EXCEED_ALLOW = 23036;

	/**
	 * 14001 is declared in the account section but lies in the 14xxx range.
	 */
	public static final int BEC_REQUEST_NO_BLE_LOCK_INFO_ERROR = 14001;

	public static final int BEC_REQUEST_VALID_CODE_IS_LIMIT = 23025;
	public static final int BEC_REQUEST_ACCOUNT_PHONE_IS_NONE = 23026;
	//没有绑定邮箱
	public static final int BEC_REQUEST_ACCOUNT_EMAIL_IS_NONE = 23027;
	//不允许解绑单独登陆帐号
	public static final int BEC_REQUEST_ACCOUNT_SINGLE_ACCOUNT = 23028;

	/**
	 * BEC_COMMON_EMPTY_DATA (23029) is distinct from BEC_COMMON_NULL_DATE (-1) despite the similar
	 * prefix.
	 */
	public static final int BEC_COMMON_EMPTY_DATA = 23029;

	/**
	 * 23038–23043 form the time-album series, with 23043 declared after 23051.
	 */
	public static final int BEC_REQUEST_TIME_ALBUM_NO_POWER = 23038;
	public static final int BEC_REQUEST_TIME_ALBUM_NO_FREE_SET_MEAL = 23039;
	public static final int BEC_REQUEST_TIME_ALBUM_ALREADY_OPEN_FREE_SET_MEAL = 23040;
	public static final int BEC_REQUEST_TIME_ALBUM_NO_OPEN_SET_MEAL = 23041;
	public static final int BEC_REQUEST_TIME_ALBUM_SET_MEAL_EXPIRE = 23042;

	public static final int BEC_REQUEST_DEVICE_ADD_LIMIT = 23051;
	public static final int BEC_REQUEST_TIME_ALBUM_NO_FACE_LIBARY = 23043;

	/**
	 * 23032 and 23033 use the same names as the device codes 3050 and 3051, under the request
	 * prefix.
	 */
	public static final int BEC_REQUEST_WIFI_PASSWORD_NOT_MATCH = 23032;


	public static final int BEC_REQUEST_WIFI_CONNECT_TIME_OUT = 23033;

	//// 授权凭证错误
	public static final int BEC_REQUEST_INVALID_FILE_TOKEN = 23044;

	/**
	 * 23044–23050 cover the file token, upload, grant and delete results and are declared out of
	 * numeric order.
	 */
	public static final int BEC_REQUEST_FILE_UPLOAD = 23045;

	public static final int BEC_REQUEST_NOT_FOUND_FILE = 23050;

	public static final int BEC_REQUEST_FACE_ALREADY_EXIST = 23052;

	public static final int BEC_REQUEST_FILE_DELETE_FAILED = 23047;
	public static final int BEC_REQUEST_FILE_GRANT_FAILED = 23048;

	public static final int BEC_REQUEST_FILE_TOKEN_TIME_LIMIT = 23049;

	public static final int BEC_REQUEST_FILE_ALL_UPLOAD = 23046;

	/**
	 * 23031 fills the gap between 23030 and 23032, so every integer from 23001 to 23052 has a
	 * constant.
	 */
	public static final int BEC_REQUEST_NOT_MATCH_CANCEL_CONDITION = 23031;

	/**
	 * Shares 23030 with BEC_REQUEST_ERROR_IN_TALKING above.
	 */
	public static final int BEC_REQUEST_SNAP_KEY_LIMIT_REACH = 23030;

	/**
	 * Equals BEC_ERROR_FORMAT (12001) in the common block, so a code of 12001 maps to both names.
	 */
	public static final int BEC_REQUEST_IT_SERVER_ERROR = 12001;
	// 全景URL
	public static final int BEC_REQUEST_PANO_URL_NOT_FOUND = 16004;
	/**
	 * 14704–14707 follow BEC_NO_SUCH_MEDIUM_ERROR (14700) in the access-control block; 14701–14703
	 * are not declared.
	 */
	public static final int BEC_REQUEST_SD_BAD = 14704;
	public static final int BEC_REQUEST_SD_ENPY = 14705;
	public static final int BEC_REQUEST_SD_NOT_LIFE = 14706;
	public static final int BEC_REQUEST_SD_LIFE_USED = 14707;
	//end 账号模块

	// begin 群组管理

	// 添加的通道与当前服务器上的通道不符
	public static final int BEC_GROUP_SYN_ERROR = 13000;

	// 分组名重复
	public static final int BEC_GROUP_NAME_EXIST_ERROR = 13001;

	// 分组不存在
	public static final int BEC_GROUP_NOT_EXIST_ERROR = 13002;

	// 帐户下没有该通道
	public static final int BEC_GROUP_CHANNEL_NOT_EXIST_ERROR = 13003;

	// 分组个数超过限制
	public static final int BEC_GROUP_NUMBER_OUT_ERROR = 13005;

	// 任务数量达到上限
	public static final int BEC_TASK_TOO_MANY = 13032;

	// end 群组管理

	//begin(门禁)
	public static final int BEC_NO_SUCH_MEDIUM_ERROR = 14700;
	/**
	 * 13914 lies well above the group codes 13000–13032, while BEC_NO_SUCH_MEDIUM_ERROR just above
	 * it uses 14700.
	 */
	public static final int BEC_GROUP_COMB_OPEN_DOOR_ERROR = 13914;
	//end(门禁)
}
