/*
 * Declares the account provider contract that the rest of the app calls for everything about the
 * current user, extending IBaseProvider. Synchronous methods read or set local state such as the
 * login flag, saved credentials, session id, profile fields and a few switches. Methods that
 * return void and take a Handler start server work, and that Handler is the only channel they
 * offer for a result. The go... methods open account screens from a given Activity or Context,
 * some also taking a Bundle or an int mode.
 */
package com.mm.android.lc.userprovider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.talberel.lib_base.IBaseProvider;
import com.talberel.lib_base.userbean.UserInfoModel;

import java.util.List;

/**
 *@描述:用户接口类
 */
public interface IAccount extends IBaseProvider {
    void checkCancellation(Handler handler);  //检测用户是否能够注销;

    /**
     * Pairs with isLogin below; the interface keeps no state itself, so whether the flag survives
     * a restart depends on the implementation.
     */
    void setLogin(boolean isLogin);    //设置用户登录状态

    boolean isLogin();                 //用户登录状态

    String getAccountUserName();       //获取用户名

    void ImplementPresetAction(String id, String actionID, Handler handler);  //执行预置动作

    void setEncryptPermisson(boolean isManage, Handler handler);

    void distributorSetAsync(String categoryId, Handler handler);  //代理商设置异步

    String getLoginUserName();         //获取登录用户名

    String getLoginPassword();         //获取登录密码

    String getClientSessionId();       //获取用户端SessionId

    void clearLoginPassword();         //清空密码

    /**
     * Width and height are passed as ints; checkImageValidCode further down takes the typed code
     * back together with a validId and a usage string.
     */
    void getImageValidCode(int width, int height, Handler handler);  //获取图形验证码

    /**
     * Coordinates come latitude first here, while autoLoginAsync takes longitude first, so
     * argument order must be checked at each call.
     */
    void loginAsync(String account, final String password, double latitude, double longitude, boolean ifForceLogin, boolean isUseValidCode, Handler handler);  //异步登录动作

    void setGeoFencePresetAnsy(String deviceSn, final String presetId, String enable, String radius, String longitude, boolean isEnable, Handler handler);     //设置地理围栏预置

    void qrTokenCreateOrUpdate(Handler handler, boolean isUpdateToken);    //设置二维码获取方式

    void getLoginHistory(Handler handler);     //获取登录历史

    void getPresetDeviceActionConfigAnsy(List<String> devices, Handler handler);    //获取预置设备动作

    boolean getDebugModeEnable();                 //获取调式模式使能（是否为调式模式）
    void checkImageValidCode(String code, String validId, String usage, Handler handler);   //获取图形验证码状态

    void setDebugModeEnable(boolean isDebug);   //设置调式模式使能（将其设置为调式模式）

    boolean isBindEmail();                      //判断邮箱是否已被绑定

    boolean isBindPhone();                      //判断手机号码是否已被绑定

    void updateUserIcon( String url,Handler handler);

    /**
     * Several entry points reach the login screen: this one, goUserLoginActivity with a Bundle,
     * the force-logout variant taking a plain Context, and the one for logins from HTML.
     */
    void goUserLoginActivityForLogin(Activity context);

    void goAccountBindPhoneActivity(Activity context, int mode);

    /**
     * The user experience project switch has a setter, a getter and an initializer, and each of
     * them needs a Context.
     */
    void setUserExperienceProjectEnable(Context context,boolean isPlayProjectEnable);

    String getUserIcon();

    void modifyUserNickname(String nickname, Handler handler);

    void setUserInfo(UserInfoModel info);

    void getTabsList(String[] sn, String patternCode,Handler handler);

    /**
     * Overloaded with the single-argument goAccountSafeActivity, which takes neither an Activity
     * nor a mode.
     */
    void goAccountSafeActivity(Activity activity,boolean IsInfo, int mode);

    String getNickName();

    String getAccountPhone();

    String getAccountEmail();

    UserInfoModel getUserInfo();                    //用户信息

    void getUserInfoAsync(Handler handler);         //异步获取用户信息

    void getUserUpdateTime(Handler handler);

    void getEncryptPermisson(Handler handler);      // 获取加密权限

    void getH5PagesLink(Handler handler);           // 获取H5页面链接

    void getChargeInfo(Handler handler);            //获取收费设备信息；

    void goAccountSafeActivity(boolean IsInfo);

    void modifyPassword(String password, String newPassword, Handler handler);

    void goPhoneLoginActivity(Activity context,Bundle bundle);

    void goUserLoginActivityForForceLogout(Context context);

    void cancelDevices(String SN,String time,String phone,String code, Handler handler);  //注销

    void clearAccount();                            //清空用户数据

    /**
     * Longitude comes before latitude here, the reverse of loginAsync.
     */
    void autoLoginAsync(double longitude, double latitude,Handler handler);        //自动登录

    String getTokenUsername();

    boolean isLcdao();

    boolean getUserExperienceProjectEnable(Context context);

    void goUserLoginActivity(Activity activity, Bundle bundle);

    boolean isNeedBind();

    void initAccount();

    String getAccountRole();

    void initUserExperienceProjectEnable(Context context);

    void goUserLoginActivityForLoginFromHTML(Activity activity);

    void goThirdBindPhoneActivity(Activity context, int mode);

    void goThirdBindEmailActivity(Activity context, int mode);

    boolean isLcdaoGuest();

    void goAccountInfoActivity(Activity context);

    long getUserId();

    void modifyUserInfoAsync(String nickName, String phone, String email, String language, String timeZone, String defalutStreamType, Handler handler);

    boolean isUserLoginActivity();
}
