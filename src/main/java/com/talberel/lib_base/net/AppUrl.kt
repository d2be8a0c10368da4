/*
 * Holds every server address the app uses. It has relative API paths that ApiService's @POST
 * annotations resolve against a Retrofit base URL, web-page addresses built on HOME_URL, and a
 * check that a URL shares HOME_URL's origin. The API paths are const so they can be annotation
 * arguments. The page addresses are ordinary vals, computed once in declaration order when the
 * companion is first used. HOME_URL must therefore stay above them, or they would read it before
 * it is set.
 */
package com.talberel.lib_base.net

import android.net.Uri
import com.talberel.lib_base.helper.preference.PreferencesUtil

/**
 * Has no instance state. Everything sits in the companion and is reached as AppUrl.NAME or
 * imported from AppUrl.Companion, as ApiService does.
 */
class AppUrl {
    companion object {

        /**
         * Retrofit requires a base URL ending in "/". The relative paths below, such as
         * "lcd/core/api/user/login", are then appended to it.
         */
        const val BASE_URL: String = "https://routeapi.service.example/"
        /**
         * This is the test-environment counterpart of BASE_URL and follows the same trailing-slash
         * rule.
         */
        const val BASE_TEST_URL: String = "https://routeapi-test-hz.service.example/"
        val HOME_URL :String = System.getProperty("lcd.server.url")?.let { "${it}web/#/" } ?: if (PreferencesUtil.getInstance().getAppStatusBoolean("ipc_is_test", false)) "https://routeapp-test-hz.service.example/#/" else "https://routeapp.service.example/#/"

        /*首页*/
        val WEB_HOME = "${HOME_URL}home"

        //获取客户注册链接
        val GET_CUSTOMER_JOIN= "${HOME_URL}cust/distributor/modifyFast/save"

        /*配网服务介绍*/
        val SERVICE_DISPATCH_URL = "${HOME_URL}beforePage"
        /*下单页面*/
        var ORDER_URL = "${HOME_URL}productCar?from=tabbar"

        /* *隐私政策* */
        val PRIVACY_POLICY = "${HOME_URL}privacyPolicy"

        /* *服务协议* */
        val SERVICE_AGREEMENT = "${HOME_URL}serviceTreaty"

        /* * 建议 & 反馈 * */
        val TO_FEEDBACK = "${HOME_URL}feedBack"

        /* * 关于我们 * */
        val TO_SECURITY = "${HOME_URL}aboutWe"

        /*备案*/
        const val GO_RECORD_SYSTEM: String = "https://beian.miit.gov.cn"

        /*分销商首页banner接口*/
        const val GET_BANNER_LIST: String = "lcd/core/api/native/mainResourceQuery"

        /*首页tab栏*/
        const val GET_HOME_TAB: String = "lcd/base/api/base/module/function/tree"

        /*首页弹窗公告*/
        const val GET_HOME_NEWS: String = "lcd/info/api/info/stationnoticereceive/pop"

        /*点击完弹窗公告之后提交*/
        const val NOTICE_HOME_NEWS: String = "lcd/info/api/info/stationnoticereceive/read"

        /*分销*/
        const val DISTRIBUTION_ANALYSIS: String =
            "lcd/distributor/api/distributionAnalysis/analysisSaleRecord"

        /*客户 销售*/
        const val CUSTOMER_SELL: String =
            "lcd/distributor/api/distributionAnalysis/analysisCustomerRecord"

        /**获取我的页面数据 */
        const val GET_MINE = "lcd/core/api/mine/native/mineInfoQuery"

        /**可以获得通告数据*/
        const val GET_NOITCE = "lcd/info/api/native/newsQuery"

        /**获取学习中心数据*/
        const val GET_STUDY = "lcd/info/api/native/lcclassQuery"

        /*扫描结果*/
        const val GET_SCAN_RESULT: String = "lcd/customer/api/cust/sweepintegral/sweepBathEvent"

        /*commit提交*/
        const val COMMIT_SN: String = "lcd/market/api/activity/batchScanInput"

        /*分销清库扫描*/
        const val CLEAN_DEVICES: String = "lcd/distributor/api/distributionClear/deviceScan4Clear"

        /*分销扫描*/
        const val DISTRIBUTION_DEVICES: String =
            "lcd/distributor/api/distribution/deviceScan4Distribution"

        /*客诉*/
        const val COMPLAINT_DEVICES: String =
            "lcd/market/api/customer/complaints/validComplaintsProducts"

        /*获取resource的oss 链接*/
        const val GET_PRIVIATE_URL: String = "lcd/base/api/system/file/getExternalPrivateFileSignedUrl"

        /*获取token By access*/
        const val GET_TOKEN_BYACCESSTOKEN: String = "lcd/core/api/user/token/getTokenByAccessToken"

        /*修改客户信息*/
        const val MODIFY_INFO: String = "lcd/core/api/user/web/updateAcc"


        /*检查更新*/
        const val CHECK_UPDATES: String = "lcd/base/api/base/endversion/get"

        /*更新rn*/
        const val GET_RN_INFO: String = "lcd/core/api/user/manage/getRnInfo"


        /*token 登录*/
        const val ACC_LOGIN: String = "lcd/core/api/user/login"

        /*修改手机号*/
        const val MODIFY_PHONE: String = "lcd/core/api/user/useracc/exchangePhoneh5"

        /*查看进度*/
        const val GET_TASK_PROGRESS: String = "lcd/task/api/cust/performance/taskProgress"

        /*查看协议*/
        const val GET_AGREEMENT: String = "lcd/task/api/cust/performance/getCustomerAgreement"

        /*查看协议*/
        const val GET_AGREEMENT_NEW: String = "lcd/agent/api/native/taskProgressQuery"

        /*查看当前用户*/
        const val GET_USER: String = "lcd/customer/api/center/currUser"

        /*上传文件*/
        const val FILE_UPLOAD: String = "v2/api/uFile/uploadPublic"

        /*retailer 获取更新地址*/
        const val RETAILER_UPDATE_URL: String = "lcd/core/api/user/getRetailerDownloadPage"

        /*获取短信验证码*/
        const val GET_SMS_CODE: String = "v2/api/uSms/sendByGuest"

        /*获取短信验证码(忘记密码)*/
        const val FORGET_GET_CODE: String = "lcd/core/api/user/useracc/forgetPasswordSendSMS"

        /*获取轮播图数据*/
        const val GET_BANNER: String = "lcd/market/api/market/bannerpicture/queryPicture"

        /*埋点上报地址*/
        const val EVENT_COLLECT: String = "https://routeapi.service.example:30470/api/event-track/collect"

        /*注册:获取短信验证码*/
        const val REGISTER_SEND_SMS: String = "lcd/core/api/user/register/sendSMS"

        /*注册:校验短信验证码*/
        const val REGISTER_VERIFY_CODE: String = "lcd/core/api/user/register/verifyCode"

        /*注册*/
        const val REGISTER: String = "lcd/core/api/user/register"

        /*忘记密码*/
        const val FORGET_PASSWORD: String = "lcd/core/api/user/useracc/forgetPassword"

        /*获取修改手机的验证码*/
        const val GET_MODIFY_PHONE_CODE: String = "lcd/core/api/user/useracc/exchangePhoneSendSMS"

        /*验证修改手机的验证码*/
        const val VALID_MODIFY_PHONE_CODE: String = "lcd/core/api/user/useracc/exchangePhoneValid"

        /*获取图形验证码灰度开关*/
        const val GEETEST_SWITCH: String = "v2/api/uSys/getGeetestEnable"

        /*读所有消息*/
        const val READ_ALL: String = "lcd/info/api/info/stationnoticereceive/readAll"

        /*获取消息列表*/
        const val GET_MESSAGE: String = "lcd/info/api/message/native/messageQuery"

        /*获取促销活动*/
        const val GET_SALES: String = "lcd/market/api/native/v2/promoteQuery"

        /*获取积分商品*/
        const val GET_POINTS: String = "lcd/cib/api/native/exchangeableGoodsQuery"

        /*获取服务器时间*/
        const val GET_SERVER_TIME: String = "lcd/manage/api/common/getTime"

        /*协议弹窗红点*/
        const val SHOW_RED_DOT_AGREEMENT: String = "v2/api/uRedDot/redDotByAgreement"

        /*获取 access token*/
        const val GET_ACCESS_TOKEN: String = "v1/oauth2/access_token"

        /** Whether a page is one of the app's own, served from HOME_URL's origin; only these get the login token and user. */
        @JvmStatic
        fun isOwnPage(url: String?): Boolean {
            // A null URL returns false at once. A relative string like "home" parses with a null
            // scheme and host, so it never matches.
            val page = Uri.parse(url ?: return false)
            // The URL is compared with whichever origin HOME_URL was resolved to: the system
            // property, test or production.
            val home = Uri.parse(HOME_URL)
            return page.scheme == home.scheme && page.host == home.host && page.port == home.port
        }
    }
}
