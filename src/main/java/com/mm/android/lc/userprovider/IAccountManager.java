package com.mm.android.lc.userprovider;

import com.talberel.lib_base.userbean.UserInfoModel;
import com.lc.stl.exception.BusinessException;

/**
 * This interface does not extend IAccount, so setLogin, isLogin and the other same-named methods
 * here form a separate contract.
 */
public interface IAccountManager {

    public final static String USER_DATA = "USER_DATA_HG";          //  用户数据
    /**
     * The ACCOUNT and LOGIN pairs use different strings, such as "USER_REAL_NAME_HELP" and
     * "USER_NAME_HELP", so they name two separate values.
     */
    public final static String USER_ACCOUNT_USERNAME = "USER_REAL_NAME_HELP";      // 用户名
    public final static String USER_ACCOUNT_PASSWORD = "USER_REAL_PSW_HELP";      // 用户密码
    public final static String USER_LOGIN_USERNAME = "USER_NAME_HELP";      // 用户名
    public final static String USER_LOGIN_PASSWORD = "USER_PSW_HELP";      // 用户密码


                                                                                                    //账号状态类型 1、未绑定 2、第三方账号 3、手机号码 4、邮箱 5、手机号和邮箱（都绑定了）
    public enum AccountType {
        /**
         * The codes in the comment above start at 1, but ordinal() starts at 0. None is ordinal 0
         * for code 1, and Both is ordinal 4 for code 5. Reordering the constants shifts every
         * ordinal.
         */
        None,
        Third,
        Phone,
        Email,
        Both;
    }

    public final static String USER_SESSIONID = "USER_SESSIONID";

    void setLoginClient(String clientId, String secret);
    /**
     * 初始化登陆客户端(类似登录前converter的setup方法)
     */
    void initLoginClient();

    /**
     * A second setter, saveClientSessionId, also exists. The interface does not say whether both
     * store the same value.
     */
    void setClientSessionId(String sessionId);

    void setCountry(String country) ;

    void setPreCountry(String preCountry);

    /**
     * 设置当前手机sessionId
     */
    void saveClientSessionId(String clientSessionId);

    /**
     * 设置用户信息
     */
    void saveUserInfo(UserInfoModel mUserInfo);
    void saveLoginAccount(String loginName, String alias);

    /**
     * 设置用户已登录
     */
    void setLogin(boolean isLogin);


    /**
     * 返回用户是否已登录
     */
    boolean isLogin();

    /**
     * 返回当前手机sessionId
     */
    String getClientSessionId();

    /*
    * 设置旧的头像MD5
    * */
    void setOldIconMD5(String oldIconMD5);

    /**
     * 返回用户信息
     */
    UserInfoModel getUserInfo();

    String getAccountUserName();

    String getAccountPhone();

    String getAccountEmail();

    void clearLoginPassword();

    /**
     * 返回当前用户id
     */
    long getUserId();

    /**
     * 登录
     * @param phone 注册时手机账号
     * @param password 注册时密码
     * @param country 手机设备国家码
     * @return 返回用户信息
     * @throws BusinessException
     */
    UserInfoModel login(String phone, String password, String country, boolean isAgreeProtocol, boolean isAutoLogin) throws BusinessException;

    /**
     * clearAccountUserName and clearLoginPassword are separate calls, and nothing here says
     * clearAccount covers them.
     */
    void clearAccount();

    void clearAccountUserName();

    /**
     * 获取用户信息
     * @return 返回用户信息
     * @throws BusinessException
     */
    UserInfoModel refreshUserInfo() throws BusinessException;

    /**
     * 登出
     * @return 返回是否登出成功
     * @throws BusinessException
     */
    boolean logout(String sessionId) throws BusinessException;

    /**
     *
     * 请求统一账号登录后台提交校验,然后SDK或后台发送到短信到手机,
     * @param registerModel
     * @return
     * @throws BusinessException
     */
    boolean getValidCode(UniAccountUniversalInfo registerModel) throws BusinessException;

    /**
     * 根据UniAccountUniversalInfo的内容,校验UniAccountUniversalInfo->account, UniAccountUniversalInfo->areacode, UniAccountUniversalInfo->validcode 的正确性.
     * @param registerModel
     * @return
     * @throws BusinessException
     */
    String checkValidCode(UniAccountUniversalInfo registerModel) throws BusinessException;

    /**
     *  账户信息界面更改地区
     * @param country
     * @return
     * @throws BusinessException
     */
    UserInfoModel modifyCountry(String country) throws BusinessException;

    /**
     * 修改用户昵称
     */
    UserInfoModel modifyUserNickname(String nickname) throws BusinessException;

    /**
     * 修改密码
     */
    boolean modifyPassword(String oldPassword, String newPassword) throws BusinessException;

    /**
     * 修改头像
     * @param filePath 本地头像路径
     */
    UserInfoModel updateUserIcon(String filePath) throws BusinessException;

    String getLoginPassword();

    /**
     * 获取上一次登陆的用户名
     */
    String getLoginUserName();

}
