/*
 * Describes one React Native module as the server records it, and serves both as bundle download
 * info (IBundleJsInfo) and as an app entry (IRnApp). The URL, hash, app id and module name come
 * from the stored fields. Version, language, gray flag, source type, comparison and availability
 * are worked out by BundleInfoHelper or RnAppHelper from this object. The nested annotation and
 * enum hold the fixed module names and pack flag values that these records use.
 */
package com.mm.android.lc.react.entity;

import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.react.IBundleJsInfo;
import com.mm.android.lc.DataInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.BundleInfoHelper;
import unnamed.RnAppHelper;

public class RnInfo extends DataInfo implements IBundleJsInfo, IRnApp {

    /**
     * Each RnModuleType name ends in this suffix.
     */
    public static String UNPACK_TAG = "-unpack";

    /*
    *  创建时间
    * */
    private long createTime;
    /**
     * Serves as both the app id and the module name, so changing it changes both.
     */
    private String moduleInfo;
    /*
    * 资源文件下载地址
    * */
    private String rnPackageUrl;
    /*
    * 打包方式 pack:打包方式  unpack:拆包方式
    * */
    private String packFlag;

    private String rnFlag;

    private long rnId;

    private long updateTime;

    /**
     * Returned as the bundle hash by getHash.
     */
    private String sign;

    @Override
    public boolean appForceUpdate() {
        return BundleInfoHelper.appForceUpdate(this);
    }

    @Override
    public boolean available(IRnApp data) {
        return RnAppHelper.available(this, data);
    }

    @Override
    public int compareTo(IRnApp other) {
        return RnAppHelper.compareTo(this, other);
    }

    @Override
    public int compareTo(Object another) {
        return RnAppHelper.compareTo(this, another);
    }

    @Override
    public boolean forceUpdate() {
        // Returns false no matter what the fields hold, as ConfigInfo does.
        return false;
    }

    @Override
    public String getAppId() {
        // The app id and the module name are the same field.
        return moduleInfo;
    }

    @Override
    public String getBundleUrl() {
        // The bundle URL is rnPackageUrl, also available through getRnPackageUrl.
        return rnPackageUrl;
    }

    @Override
    public String getBundleVersion() {
        return RnAppHelper.getBundleVersion(this);
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getGrayFlag() {
        return RnAppHelper.getGrayFlag(this);
    }

    @Override
    public String getHash() {
        return sign;
    }

    @Override
    public String getLanguage() {
        return BundleInfoHelper.getLanguage(this);
    }

    @Override
    public String getLanguageUrl() {
        return BundleInfoHelper.getLanguageUrl(this);
    }

    public String getModuleInfo() {
        return moduleInfo;
    }

    @Override
    public String getModuleName() {
        return moduleInfo;
    }

    public String getPackFlag() {
        return packFlag;
    }

    public String getRnFlag() {
        return rnFlag;
    }

    public long getRnId() {
        return rnId;
    }

    public String getRnPackageUrl() {
        return rnPackageUrl;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String getSourceType() {
        return BundleInfoHelper.getSourceType(this);
    }

    @Override
    public String getUniId() {
        return RnAppHelper.getUniId(this);
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public String getVersion() {
        return BundleInfoHelper.getVersion(this);
    }

    @Override
    public boolean isUnpack() {
        // True only for the exact text of PackFlag.UNPACK.desp; "pack", "h5" or null give false.
        return "unpack".equals(packFlag);
    }

    @Override
    public String language() {
        return RnAppHelper.language(this);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setModuleInfo(String moduleInfo) {
        this.moduleInfo = moduleInfo;
    }

    public void setPackFlag(String packFlag) {
        this.packFlag = packFlag;
    }

    public void setRnFlag(String rnFlag) {
        this.rnFlag = rnFlag;
    }

    public void setRnId(long rnId) {
        this.rnId = rnId;
    }

    public void setRnPackageUrl(String rnPackageUrl) {
        this.rnPackageUrl = rnPackageUrl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * With SOURCE retention this annotation is dropped at compile time, and its String constants
     * are compile-time values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RnModuleType {
        /**
         * Each module name is a base name followed by UNPACK_TAG, for example "lcd-shop" plus
         * "-unpack".
         */
        String PRODUCTION = "lcd-shop-unpack";

        String LUCKY = "lcd-luckywheel-unpack";

        String ACTIVITY = "lcd-activity-unpack";
    }

    /**
     * desp holds the lowercase text that packFlag stores; only UNPACK's text makes isUnpack true.
     */
    public static enum PackFlag {
        PACK("pack"),
        UNPACK("unpack"),
        H5("h5");
        public String desp;

        PackFlag(String desp) {
            this.desp = desp;
        }
    }


}
