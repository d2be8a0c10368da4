/*
 * Mutable holder for a user's profile, organisation, region, sales contact and session values,
 * mostly as Strings. Every field is public and also has a plain getter and setter, so direct field
 * writes and setter calls change the same state. No accessor checks, trims or converts its value.
 * toString joins most fields into one readable line.
 */
package com.talberel.lib_base.userbean;

/**
 * 用户信息实体类
 */
public class UserBean {

    /**
     * String fields start as null until assigned, so callers should compare them with equals and
     * allow for null.
     */
    public String account;
    public String address;
    /**
     * Region values come as name and Id pairs: authorizeCity with authorizeCityId,
     * authorizeProvince with authorizeProvinceId, farea with fareaId, street with streetId. The
     * bean keeps the two halves of each pair independent, so updating one does not update the
     * other.
     */
    public String authorizeCity;
    public String authorizeCityId;
    public String authorizeProvince;
    public String authorizeProvinceId;
    public String businessEmail;
    public String businessId;
    public String businessName;
    public String city;
    public String completeIdCard;
    /**
     * createDate is kept as raw text with no date format parsed or checked here, and lastVisit
     * below is handled the same way.
     */
    public String createDate;
    public String crmcode;
    public String customerCode;
    public String customerName;
    public String customerOfficeCode;
    /**
     * email, businessEmail and salerEmail are three separate Strings, and none of them has its
     * format checked.
     */
    public String email;
    public String enCode;
    public String farea;
    public String fareaId;
    public String improveStreet;
    public String lastVisit;
    public String lechengAuthPermission;
    /**
     * parentCustomerCode and parentCustomerName are a code and name pair that, like the region
     * pairs, are set independently.
     */
    public String parentCustomerCode;
    public String parentCustomerName;
    public String province;
    public String realName;
    public String retailerInvalidAuditOpinion;
    public String retailerMark;
    /**
     * roleCodes is a single String; nothing in this class splits it into separate codes.
     */
    public String roleCodes;
    public String salerEmail;
    /**
     * salerId, salerName and salerEmail describe one sales contact, but the class does nothing to
     * keep them consistent with each other.
     */
    public String salerId;
    public String salerName;
    public String street;
    public String streetId;
    public String telephone;
    /**
     * token is a plain public String that any code holding the bean can read or replace, and
     * toString prints it in full.
     */
    public String token;
    public String type;
    /**
     * The four int fields default to 0, so an unset accountRole, approveStatus, isPrimary or
     * custUserId cannot be told apart from an explicit 0.
     */
    public int accountRole;
    public int approveStatus;
    /**
     * isPrimary is an int, not a boolean, so callers compare it as a number.
     */
    public int isPrimary;
    public int custUserId;
    /**
     * customerId is a String here, while custUserId just above is an int. The ResultBean in
     * UserInfoModel holds customerId as an int, so copying between the two needs a conversion.
     */
    public String customerId;
    public String customerLocation;
    public String description;
    /**
     * dutyId and dutyName, like the other Id and name pairs, are set separately.
     */
    public String dutyId;
    public String dutyName;

    /**
     * Getters return each field as stored, including null for Strings that were never set.
     */
    public String getAccount() {
        return account;
    }

    /**
     * Returns 0 when accountRole was never set.
     */
    public int getAccountRole() {
        return accountRole;
    }

    public String getAddress() {
        return address;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getAuthorizeCity() {
        return authorizeCity;
    }

    public String getAuthorizeCityId() {
        return authorizeCityId;
    }

    public String getAuthorizeProvince() {
        return authorizeProvince;
    }

    public String getAuthorizeProvinceId() {
        return authorizeProvinceId;
    }

    public String getBusinessEmail() {
        return businessEmail;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCity() {
        return city;
    }

    public String getCompleteIdCard() {
        return completeIdCard;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCrmcode() {
        return crmcode;
    }

    /**
     * Returns 0 when unset and never returns null.
     */
    public int getCustUserId() {
        return custUserId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * Returns the String form; unlike getCustUserId, it can return null.
     */
    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerLocation() {
        return customerLocation;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerOfficeCode() {
        return customerOfficeCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDutyId() {
        return dutyId;
    }

    public String getDutyName() {
        return dutyName;
    }

    public String getEmail() {
        return email;
    }

    public String getEnCode() {
        return enCode;
    }

    public String getFarea() {
        return farea;
    }

    public String getFareaId() {
        return fareaId;
    }

    public String getImproveStreet() {
        return improveStreet;
    }

    /**
     * Returns the raw int; nothing here maps it to true or false.
     */
    public int getIsPrimary() {
        return isPrimary;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public String getLechengAuthPermission() {
        return lechengAuthPermission;
    }

    public String getParentCustomerCode() {
        return parentCustomerCode;
    }

    public String getParentCustomerName() {
        return parentCustomerName;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getRetailerInvalidAuditOpinion() {
        return retailerInvalidAuditOpinion;
    }

    public String getRetailerMark() {
        return retailerMark;
    }

    public String getRoleCodes() {
        return roleCodes;
    }

    public String getSalerEmail() {
        return salerEmail;
    }

    public String getSalerId() {
        return salerId;
    }

    public String getSalerName() {
        return salerName;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetId() {
        return streetId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters assign without checks, so a null or empty string replaces any earlier value.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Any int is accepted, negative values included, since no range is enforced.
     */
    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void setAuthorizeCity(String authorizeCity) {
        this.authorizeCity = authorizeCity;
    }

    public void setAuthorizeCityId(String authorizeCityId) {
        this.authorizeCityId = authorizeCityId;
    }

    public void setAuthorizeProvince(String authorizeProvince) {
        this.authorizeProvince = authorizeProvince;
    }

    public void setAuthorizeProvinceId(String authorizeProvinceId) {
        this.authorizeProvinceId = authorizeProvinceId;
    }

    public void setBusinessEmail(String businessEmail) {
        this.businessEmail = businessEmail;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompleteIdCard(String completeIdCard) {
        this.completeIdCard = completeIdCard;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCrmcode(String crmcode) {
        this.crmcode = crmcode;
    }

    public void setCustUserId(int custUserId) {
        this.custUserId = custUserId;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerLocation(String customerLocation) {
        this.customerLocation = customerLocation;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerOfficeCode(String customerOfficeCode) {
        this.customerOfficeCode = customerOfficeCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnCode(String enCode) {
        this.enCode = enCode;
    }

    public void setFarea(String farea) {
        this.farea = farea;
    }

    public void setFareaId(String fareaId) {
        this.fareaId = fareaId;
    }

    public void setImproveStreet(String improveStreet) {
        this.improveStreet = improveStreet;
    }

    public void setIsPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public void setLechengAuthPermission(String lechengAuthPermission) {
        this.lechengAuthPermission = lechengAuthPermission;
    }

    public void setParentCustomerCode(String parentCustomerCode) {
        this.parentCustomerCode = parentCustomerCode;
    }

    public void setParentCustomerName(String parentCustomerName) {
        this.parentCustomerName = parentCustomerName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRetailerInvalidAuditOpinion(String retailerInvalidAuditOpinion) {
        this.retailerInvalidAuditOpinion = retailerInvalidAuditOpinion;
    }

    public void setRetailerMark(String retailerMark) {
        this.retailerMark = retailerMark;
    }

    public void setRoleCodes(String roleCodes) {
        this.roleCodes = roleCodes;
    }

    public void setSalerEmail(String salerEmail) {
        this.salerEmail = salerEmail;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Replacing the token changes only this object, because the setter just assigns the field.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * type is free text, and nothing here restricts it to a fixed set of values.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints 45 of the 47 fields and leaves out custUserId and customerId. Strings print inside
     * single quotes, so a null shows as 'null' and an empty string as ''; ints print bare. For
     * example, a new UserBean gives UserBean{customerName='null', customerCode='null', ...
     * accountRole=0, isPrimary=0, ... approveStatus=0}.
     */
    @Override
    public String toString() {
        // Output order differs from declaration order, starting with customerName and ending with
        // approveStatus, which matters when matching printed text.
        return "UserBean{" +
                "customerName='" + customerName + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", customerLocation='" + customerLocation + '\'' +
                ", account='" + account + '\'' +
                ", type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", parentCustomerCode='" + parentCustomerCode + '\'' +
                ", parentCustomerName='" + parentCustomerName + '\'' +
                ", customerOfficeCode='" + customerOfficeCode + '\'' +
                ", enCode='" + enCode + '\'' +
                ", roleCodes='" + roleCodes + '\'' +
                ", lechengAuthPermission='" + lechengAuthPermission + '\'' +
                ", retailerInvalidAuditOpinion='" + retailerInvalidAuditOpinion + '\'' +
                ", completeIdCard='" + completeIdCard + '\'' +
                ", retailerMark='" + retailerMark + '\'' +
                ", street='" + street + '\'' +
                ", streetId='" + streetId + '\'' +
                ", improveStreet='" + improveStreet + '\'' +
                ", address='" + address + '\'' +
                ", fareaId='" + fareaId + '\'' +
                ", farea='" + farea + '\'' +
                ", crmcode='" + crmcode + '\'' +
                ", accountRole=" + accountRole +
                ", isPrimary=" + isPrimary +
                ", dutyId='" + dutyId + '\'' +
                ", telephone='" + telephone + '\'' +
                ", realName='" + realName + '\'' +
                ", createDate='" + createDate + '\'' +
                ", description='" + description + '\'' +
                ", lastVisit='" + lastVisit + '\'' +
                ", email='" + email + '\'' +
                ", dutyName='" + dutyName + '\'' +
                ", businessId='" + businessId + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessEmail='" + businessEmail + '\'' +
                ", salerId='" + salerId + '\'' +
                ", salerName='" + salerName + '\'' +
                ", salerEmail='" + salerEmail + '\'' +
                ", authorizeCityId='" + authorizeCityId + '\'' +
                ", authorizeCity='" + authorizeCity + '\'' +
                ", authorizeProvinceId='" + authorizeProvinceId + '\'' +
                ", authorizeProvince='" + authorizeProvince + '\'' +
                ", approveStatus=" + approveStatus +
                '}';
    }
}
