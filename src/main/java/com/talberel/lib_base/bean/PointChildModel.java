/*
 * Holds one points item with its category, integral value, picture, product name, sort order, two
 * int marks, and creator and modifier details. Every field is public and also has a plain getter
 * and setter, with no checks or derived values. Unset ints read as 0 and unset Strings as null, so
 * callers cannot tell a missing number from a real zero.
 */
package com.talberel.lib_base.bean;

public class PointChildModel {

    public int categoryId;
    /**
     * createDate and modifyDate are held as Strings with no parsing, and createUserId and
     * modifyUserId are Strings too, unlike the int categoryId.
     */
    public String createDate;
    public String createUserId;
    public String createUserName;
    /**
     * deleteMark and enableMark are plain ints; the class gives them no meaning, range or check,
     * and an unset one reads as 0.
     */
    public int deleteMark;
    public String description;
    public int enableMark;
    public int integral;
    /**
     * PointModel uses the same field names mainPictrue, integral and productName, with the same
     * types, so values map across by matching name.
     */
    public String mainPictrue;
    public String modifyDate;
    public String modifyUserId;
    public String modifyUserName;
    public String productName;
    /**
     * sortCode is an int here, while ButtonList in TabforUserModel stores its sortCode as a
     * String.
     */
    public int sortCode;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public int getDeleteMark() {
        return deleteMark;
    }

    public String getDescription() {
        return description;
    }

    public int getEnableMark() {
        return enableMark;
    }

    public int getIntegral() {
        return integral;
    }

    public String getMainPictrue() {
        return mainPictrue;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public String getProductName() {
        return productName;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setDeleteMark(int deleteMark) {
        this.deleteMark = deleteMark;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnableMark(int enableMark) {
        this.enableMark = enableMark;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setMainPictrue(String mainPictrue) {
        this.mainPictrue = mainPictrue;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }
}
