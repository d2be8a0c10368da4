/*
 * Declares the backend's HTTP contract for Retrofit, which builds the implementation from these
 * annotations. Every call is a POST whose path is an AppUrl constant. Most calls take a session
 * string in a "token" header plus an optional body, and return an RxJava Observable wrapping a
 * BaseResponse or BaseResponseNew envelope, or a bare model. With an RxJava call adapter, nothing
 * is sent until the Observable is subscribed, so callers choose the threads and the error
 * handling. There are two exceptions: getRnInfo hands back a plain Retrofit Call, which the caller
 * must execute or enqueue, and upLoadFile is the only multipart request.
 */
package com.talberel.lib_base.net

import com.talberel.lib_base.bean.AgreementBean
import com.talberel.lib_base.bean.BatchScanBean
import com.talberel.lib_base.bean.ChangePhoneOldResponseBean
import com.talberel.lib_base.bean.DistributionScanResultBean
import com.talberel.lib_base.bean.HomeDataBean
import com.talberel.lib_base.bean.HomeNewsBean
import com.talberel.lib_base.bean.MarketComplaintScanResultBean
import com.talberel.lib_base.bean.MessageBean
import com.talberel.lib_base.bean.MineDataBean
import com.talberel.lib_base.bean.NoticeModel
import com.talberel.lib_base.bean.PointModel
import com.talberel.lib_base.bean.ProgressBean
import com.talberel.lib_base.bean.PromoteSaleModel
import com.talberel.lib_base.bean.ScanResultBean
import com.talberel.lib_base.bean.StudyModel
import com.talberel.lib_base.bean.TabforUserModel
import com.talberel.lib_base.bean.UploadFileBean
import com.talberel.lib_base.bean.UploadToOssBean
import com.talberel.lib_base.net.AppUrl.Companion.ACC_LOGIN
import com.talberel.lib_base.net.AppUrl.Companion.CHECK_UPDATES
import com.talberel.lib_base.net.AppUrl.Companion.CLEAN_DEVICES
import com.talberel.lib_base.net.AppUrl.Companion.COMMIT_SN
import com.talberel.lib_base.net.AppUrl.Companion.COMPLAINT_DEVICES
import com.talberel.lib_base.net.AppUrl.Companion.CUSTOMER_SELL
import com.talberel.lib_base.net.AppUrl.Companion.DISTRIBUTION_ANALYSIS
import com.talberel.lib_base.net.AppUrl.Companion.DISTRIBUTION_DEVICES
import com.talberel.lib_base.net.AppUrl.Companion.EVENT_COLLECT
import com.talberel.lib_base.net.AppUrl.Companion.FILE_UPLOAD
import com.talberel.lib_base.net.AppUrl.Companion.FORGET_GET_CODE
import com.talberel.lib_base.net.AppUrl.Companion.FORGET_PASSWORD
import com.talberel.lib_base.net.AppUrl.Companion.REGISTER
import com.talberel.lib_base.net.AppUrl.Companion.REGISTER_SEND_SMS
import com.talberel.lib_base.net.AppUrl.Companion.REGISTER_VERIFY_CODE
import com.talberel.lib_base.net.AppUrl.Companion.GEETEST_SWITCH
import com.talberel.lib_base.net.AppUrl.Companion.GET_AGREEMENT_NEW
import com.talberel.lib_base.net.AppUrl.Companion.GET_BANNER_LIST
import com.talberel.lib_base.net.AppUrl.Companion.GET_HOME_NEWS
import com.talberel.lib_base.net.AppUrl.Companion.GET_HOME_TAB
import com.talberel.lib_base.net.AppUrl.Companion.GET_MESSAGE
import com.talberel.lib_base.net.AppUrl.Companion.GET_MINE
import com.talberel.lib_base.net.AppUrl.Companion.GET_MODIFY_PHONE_CODE
import com.talberel.lib_base.net.AppUrl.Companion.GET_NOITCE
import com.talberel.lib_base.net.AppUrl.Companion.GET_POINTS
import com.talberel.lib_base.net.AppUrl.Companion.GET_PRIVIATE_URL
import com.talberel.lib_base.net.AppUrl.Companion.GET_RN_INFO
import com.talberel.lib_base.net.AppUrl.Companion.GET_SALES
import com.talberel.lib_base.net.AppUrl.Companion.GET_SCAN_RESULT
import com.talberel.lib_base.net.AppUrl.Companion.GET_SERVER_TIME
import com.talberel.lib_base.net.AppUrl.Companion.GET_SMS_CODE
import com.talberel.lib_base.net.AppUrl.Companion.GET_STUDY
import com.talberel.lib_base.net.AppUrl.Companion.GET_TASK_PROGRESS
import com.talberel.lib_base.net.AppUrl.Companion.GET_TOKEN_BYACCESSTOKEN
import com.talberel.lib_base.net.AppUrl.Companion.GET_USER
import com.talberel.lib_base.net.AppUrl.Companion.MODIFY_INFO
import com.talberel.lib_base.net.AppUrl.Companion.MODIFY_PHONE
import com.talberel.lib_base.net.AppUrl.Companion.NOTICE_HOME_NEWS
import com.talberel.lib_base.net.AppUrl.Companion.READ_ALL
import com.talberel.lib_base.net.AppUrl.Companion.RETAILER_UPDATE_URL
import com.talberel.lib_base.net.AppUrl.Companion.SHOW_RED_DOT_AGREEMENT
import com.talberel.lib_base.net.AppUrl.Companion.VALID_MODIFY_PHONE_CODE
import com.talberel.lib_base.rn.RnInfoModel
import com.talberel.lib_base.userbean.CustomerSellBean
import com.talberel.lib_base.userbean.DistributionBean
import com.talberel.lib_base.userbean.GeetestSwitchBean
import com.talberel.lib_base.userbean.UpdateUrlBean
import com.talberel.lib_base.userbean.RegisterBySmsModel
import com.talberel.lib_base.userbean.UserInfoModel
import com.talberel.lib_base.userbean.WakeUpTokenModel

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {
    /**
     * 分销商首页banner图
     */
    @POST(GET_BANNER_LIST)
    fun getBannerListData(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<HomeDataBean>>

    /**
     * 获取 TabData
     */
    @POST(GET_HOME_TAB)
    fun getHomeTab(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<TabforUserModel>

    /**
     * 首页的data
     */
    @POST(GET_BANNER_LIST)
    fun getHomeData(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<Any>>

    /**
     * 首页新闻
     */
    @POST(GET_HOME_NEWS)
    fun getNewsData(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<HomeNewsBean?>>

    /**
     * 点击完 新闻之后调用
     */
    @POST(NOTICE_HOME_NEWS)
    fun noticeNewsData(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<Any>>

    /**
     * 扫描结果回显
     */
    @POST(GET_SCAN_RESULT)
    fun getScanResult(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponse<BatchScanBean?>>

    /**
     * 提交扫描的 SN
     */
    @POST(COMMIT_SN)
    fun commitSn(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<ScanResultBean?>>

    /**
     * 分销清库
     */
    @POST(CLEAN_DEVICES)
    fun commitDistributionRemoveDevices(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<DistributionScanResultBean>>

    /**
     * 分销
     */
    @POST(DISTRIBUTION_DEVICES)
    fun commitDistributionScanResult(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<DistributionScanResultBean>>

    /**
     * 客诉
     */
    @POST(COMPLAINT_DEVICES)
    fun commitRnComplaintsDevices(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<MarketComplaintScanResultBean>>

    /**
     * 获取 agreement
     */
    @POST(GET_AGREEMENT_NEW)
    fun getAgreement(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<ArrayList<AgreementBean>>>

    /**
     * 上报埋点数据
     */
    @POST(EVENT_COLLECT)
    fun reportSensaTracking(
        @Header("token") token: String,
        @HeaderMap sensaTrackBean: Map<String, String>,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<Any>>

    /**
     * 检查更新
     */
    @POST(CHECK_UPDATES)
    fun checkedUpdate(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>

    /**
     * 获取 rn_version
     */
    @POST(GET_RN_INFO)
    fun getRnInfo(@Body requestBody: RequestBody?): Call<RnInfoModel>?

    /**
     * token 登录
     */
    @POST(ACC_LOGIN)
    fun accLogin(@Body requestBody: RequestBody?): Observable<UserInfoModel>

    /**
     * 更新token
     */
    @POST(GET_TOKEN_BYACCESSTOKEN)
    fun getTokenByAccessToken(@Body requestBody: RequestBody?): Observable<WakeUpTokenModel>

    /**
     * 修改手机号
     */
    @POST(MODIFY_PHONE)
    fun changePhone(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponse<Any>>

    /**
     * 修改个人信息
     */
    @POST(MODIFY_INFO)
    fun modifyUserInfo(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<Any>>

    /**
     * 获取任务
     */
    @POST(GET_TASK_PROGRESS)
    fun getProgress(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponse<ProgressBean?>>

    /**
     * 获取当前用户信息
     */
    @POST(GET_USER)
    fun getCurrentUser(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponse<Any>>

    /**
     * 上传文件
     */
    @Multipart
    @JvmSuppressWildcards
    @POST(FILE_UPLOAD)
    fun upLoadFile(@Part requestBodyMap: List<MultipartBody.Part>): Observable<BaseResponseNew<UploadFileBean>>

    /**
     * 获取retailer 获取更新地址地址
     */
    @POST(RETAILER_UPDATE_URL)
    fun getUpdateUrl(@Body requestBody: RequestBody?): Observable<BaseResponse<UpdateUrlBean?>>

    /**
     * 获取短信验证码
     */
    @POST(GET_SMS_CODE)
    fun getSmsCode(@Body requestBody: RequestBody?): Observable<BaseResponseNew<Any>>

    /**
     * 获取短信验证码(忘记密码)
     */
    @POST(FORGET_GET_CODE)
    fun forgetGetCode(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**
     * 获取分销数据
     */
    @POST(DISTRIBUTION_ANALYSIS)
    fun getDistributionInfo(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<DistributionBean>>

    /**
     * 获取客户带货数据
     */
    @POST(CUSTOMER_SELL)
    fun getCustomerSellInfo(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<CustomerSellBean>>

    /**
     * 获取我的页面数据
     */
    @POST(GET_MINE)
    fun getMineData(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<MineDataBean>>

    /**
     * 获取通告数据
     */
    @POST(GET_NOITCE)
    fun getNotice(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<ArrayList<NoticeModel>>>

    /**
     * 获取学习中心数据
     */
    @POST(GET_STUDY)
    fun getStudy(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<ArrayList<StudyModel>>>

    /**
     * 获取文件上传的oss链接
     */
    @POST(GET_PRIVIATE_URL)
    fun getOssUrl(@Body requestBody: RequestBody?): Observable<BaseResponseNew<UploadToOssBean>>

    /**
     * 注册:获取短信验证码
     */
    @POST(REGISTER_SEND_SMS)
    fun registerGetCode(@Body requestBody: RequestBody?): Observable<BaseResponse<RegisterBySmsModel?>>

    /**
     * 注册:校验短信验证码
     */
    @POST(REGISTER_VERIFY_CODE)
    fun registerVerifyCode(@Body requestBody: RequestBody?): Observable<BaseResponse<RegisterBySmsModel?>>

    /**
     * 注册
     */
    @POST(REGISTER)
    fun register(@Body requestBody: RequestBody?): Observable<BaseResponse<RegisterBySmsModel>>

    /**
     * 忘记密码
     */
    @POST(FORGET_PASSWORD)
    fun toForget(@Body requestBody: RequestBody?): Observable<BaseResponse<Any?>>

    /**
     * 获取修改手机的验证码
     */
    @POST(GET_MODIFY_PHONE_CODE)
    fun getModifyPhoneCode(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponse<Any?>>

    /**
     * 验证修改手机的验证码
     */
    @POST(VALID_MODIFY_PHONE_CODE)
    fun validModifyPhoneCode(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponse<ChangePhoneOldResponseBean?>>

    /**
     * 图形验证码灰度开关
     */
    @POST(GEETEST_SWITCH)
    fun geetestSwitch(@Body requestBody: RequestBody?): Observable<BaseResponseNew<GeetestSwitchBean?>>

    /**
     * 读所有信息
     */
    @POST(READ_ALL)
    fun toReadAllMessage(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<Any>>

    /**
     * 获取所有消息
     */
    @POST(GET_MESSAGE)
    fun getMessageInfo(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<MessageBean?>>

    /**
     * 获取促销活动数据
     */
    @POST(GET_SALES)
    fun getSale(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<PromoteSaleModel>>

    /**
     * 获取积分商品
     */
    @POST(GET_POINTS)
    fun getPoint(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<ArrayList<PointModel>>>

    /**
     * 获取服务器时间
     */
    @POST(GET_SERVER_TIME)
    fun getServerTime(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<Long>>

    /**
     * 修改协议rn弹窗的 红点接口
     */
    @POST(SHOW_RED_DOT_AGREEMENT)
    fun getRedDotByAgreement(
        @Header("token") token: String,
        @Body requestBody: RequestBody?,
    ): Observable<BaseResponseNew<Any>>
}
