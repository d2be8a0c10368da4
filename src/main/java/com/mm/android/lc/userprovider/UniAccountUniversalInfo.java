/*
 * Holds the request fields for verification-code, registration and account-change operations, and
 * is the argument type of getValidCode and checkValidCode in IAccountManager. Callers fill it
 * through setters and read it back through getters, with no checks or conversion in between. Three
 * nested enums give the account kind, the usage scenario and the third-party kind.
 */
package com.mm.android.lc.userprovider;

import com.mm.android.lc.DataInfo;

public class UniAccountUniversalInfo extends DataInfo {
    //账号状态类型 1、手机 2、邮箱
    public enum AccountType {
        /**
         * Each constant stores its lowercase string in type, so Email.type is "email" and
         * Phone.type is "phone".
         */
        Email("email"),
        Phone("phone");

        public String type;

        AccountType(String type) {
            this.type = type;
        }
    }

    //使用场景(注册，找回密码，注册（针对第三方账号），更改账号，)
    public enum Usage {
        /**
         * These constants carry no string, so any code relying on name() or ordinal() sees a
         * different value if one is renamed or reordered.
         */
        Register,
        ChangeAccount,
        BindAccount,
        UnBindAccount,
        ResetPassword,
        GenerateSnapkey,
        TransferDevices,
        AccountCancellation,
        ExportAccountInfo,
        CloudStorage,
        DeviceCancel,
        ResetCustomPassword,  //客户密码重置添加
    }

    //第三方类型
    public enum ThirdAccountType {
        /**
         * Same pattern as AccountType: Weixin.type is "weixin" and Facebook.type is "facebook".
         */
        Weixin("weixin"),
        Facebook("facebook");

        public String type;

        ThirdAccountType(String type) {
            this.type = type;
        }
    }

    /**
     * account, areaCode and export start as empty strings, so their getters return non-null values
     * until a setter stores null; the other fields start as null.
     */
    private String account = ""; //账号
    private AccountType accountType;  //账号类型
    private String originalPassword;  //之前的密码
    private String password;   //密码
    private String areaCode = ""; //地区码
    private Usage usage;   //用途
    private String valideCode;//校验码
    private String cancelDeviceSn;
    private String export = "";

    public String getAccount() {
        return account;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCancelDeviceSn() {
        return cancelDeviceSn;
    }

    public String getExport() {
        return export;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public String getPassword() {
        return password;
    }

    public Usage getUsage() {
        return usage;
    }

    public String getValideCode() {
        return valideCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCancelDeviceSn(String cancelDeviceSn) {
        this.cancelDeviceSn = cancelDeviceSn;
    }

    public void setExport(String export) {
        this.export = export;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsage(Usage usage) {
        this.usage = usage;
    }

    public void setValideCode(String valideCode) {
        this.valideCode = valideCode;
    }
}
