/*
 * Declares the account contract: login and logout, the client session id, cached and refreshed
 * user info, profile edits, verification codes and saved login credentials. The operations that
 * declare BusinessException report failure through it. The getters, setters and save or clear
 * methods declare no checked exception. The string constants are fixed names available to every
 * implementer.
 */
package com.mm.android.lc.provider.userprovider;

import com.talberel.lib_base.userbean.UserInfoModel;
import com.lc.stl.exception.BusinessException;

public interface IAccountManager {

    String USER_ACCOUNT_USERNAME = "USER_REAL_NAME_HELP";
    String USER_ACCOUNT_PASSWORD = "USER_REAL_PSW_HELP";
    String USER_LOGIN_USERNAME = "USER_NAME_HELP";
    String USER_LOGIN_PASSWORD = "USER_PSW_HELP";
    String USER_SESSIONID = "USER_SESSIONID";
    String USER_DATA = "USER_DATA_HG";

    /**
     * 刷新用户信息
     */
    UserInfoModel refreshUserInfo() throws BusinessException;

    UserInfoModel getUserInfo();


    /**
     * 获取帐号.用于显示
     */
    String getAccountUserName();

    /**
     * 获取用户ID
     */
    long getUserId();

    /**
     * 获取用户邮箱
     */
    String getAccountEmail();


    /**
     * 获取验证码图片
     */
    boolean getValidCode(UserInfoModel userInfoModel) throws BusinessException;

    /**
     * 校验验证码
     */
    String checkValidCode(UserInfoModel userInfoModel) throws BusinessException;


    enum AccountType {
        None, Third, Phone, Email, Both
    }

    /**
     * @return 获取保存的帐号
     */
    String getAccountPhone();

    UserInfoModel updateUserIcon(String path) throws BusinessException;


    UserInfoModel modifyUserNickname(String nickname) throws BusinessException;

    boolean modifyPassword(String password, String account) throws BusinessException;

    UserInfoModel modifyCountry(String code) throws BusinessException;

    boolean isLogin();

    void setLogin(boolean isLogin);

    //初始化用客户端
    void setLoginClient(String userName, String pwd);

    /**
     * Logout is given the client session id as an argument and signals failure with
     * BusinessException.
     */
    boolean logout(String clientSessionId) throws BusinessException;

    /**
     * Login takes the credentials, a verification code and the two flags isThreeAcc and
     * isAutoLogin, and returns the user info or throws BusinessException.
     */
    UserInfoModel login(String userName, String pwd, String validCode, boolean isThreeAcc, boolean isAutoLogin) throws BusinessException;

    void initLoginClient();

    void saveUserInfo(UserInfoModel userInfo);

    void setPreCountry(String s);

    void setOldIconMD5(String s);

    void setCountry(String s);

    void saveLoginAccount(String userName, String password);

    void clearLoginPassword();

    String getLoginUserName();

    String getLoginPassword();

    void clearAccountUserName();

    void clearAccount();

    void setClientSessionId(String clientSessionId);

    String getClientSessionId();

    void saveClientSessionId(String sessionId);
}
