/*
 * Serializable holder for one app version record: who created and modified it, the download link,
 * version number and name, descriptions, target terminal system and upgrade flags. All fields are
 * private, with plain getters and setters that do no checks or conversion.
 */
package com.talberel.lib_base.userbean;

import java.io.Serializable;

/**
 * 版本更新实体类
 */
public class VersionUpdateModel implements Serializable {

    private String createUserId;
    private String createUserName;
    /**
     * deleteMark, enabledMark and versionId are doubles, so they read 0.0 when unset and need a
     * cast before being used as whole numbers.
     */
    private double deleteMark;
    private String description;
    private String downloadLink;
    private double enabledMark;
    /**
     * forcedUpgrade is a boxed Integer and may be null, and unboxing a null into int throws
     * NullPointerException, so callers must check it before comparing.
     */
    private Integer forcedUpgrade;
    private String modifyUserId;
    private String modifyUserName;
    private String terminalSystem;
    private String versionDescription;
    private double versionId;
    private String versionName;
    /**
     * versionNo is also a boxed Integer that may be null, and nothing in this class compares it
     * with another version number.
     */
    private Integer versionNo;

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public double getDeleteMark() {
        return deleteMark;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public double getEnabledMark() {
        return enabledMark;
    }

    /**
     * Returns null when forcedUpgrade was never set.
     */
    public Integer getForcedUpgrade() {
        return forcedUpgrade;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public String getTerminalSystem() {
        return terminalSystem;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    /**
     * Returns a double, so casting is needed for a whole number; for example, (long) 12.0 gives
     * 12.
     */
    public double getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDeleteMark(double deleteMark) {
        this.deleteMark = deleteMark;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the link text as given, with no URL format checked.
     */
    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setEnabledMark(double enabledMark) {
        this.enabledMark = enabledMark;
    }

    public void setForcedUpgrade(Integer forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public void setTerminalSystem(String terminalSystem) {
        this.terminalSystem = terminalSystem;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public void setVersionId(double versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

}
