/*
 * Serializable wrapper for a user-info response: a numeric code, a message, a total and a nested
 * ResultBean with account, customer, cart and session values. All fields are private and reached
 * only through plain getters and setters. The wrapper's toString embeds ResultBean's own toString,
 * so one call prints both levels.
 */
package com.talberel.lib_base.userbean;

import java.io.Serializable;

/**
 * 用户信息实体
 */
public class UserInfoModel implements Serializable {
    /**
     * code and total are ints, so they read 0 when they were never set.
     */
    private int code;
    private String message;
    /**
     * result stays null until set; getResult then returns null, and toString prints result=null.
     */
    private ResultBean result;
    private int total;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // For example, code 200, message ok, a null result and total 0 print as
        // UserInfoModel{code=200, message='ok', result=null, total=0}.
        return "UserInfoModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                ", total=" + total +
                '}';
    }

    /**
     * The class is static nested and Serializable, so it serializes along with the wrapper and can
     * be created without an outer instance.
     */
    public static class ResultBean implements Serializable {
        /**
         * enableValidateGCaptcha is a boxed Boolean and can be null, unlike the int fields, which
         * default to 0.
         */
        private Boolean enableValidateGCaptcha;
        private String account;
        private int cartQuantity;
        private String clientType;
        private int custUserId;
        private int customerCateId;
        /**
         * customerId is an int here, whereas UserBean holds customerId as a String.
         */
        private int customerId;
        private String customerType;
        private String fullName;
        private int orderNum;
        /**
         * token is a plain String that setToken replaces without checks.
         */
        private String token;
        private int userId;

        public String getAccount() {
            return account;
        }

        public int getCartQuantity() {
            return cartQuantity;
        }

        public String getClientType() {
            return clientType;
        }

        public int getCustUserId() {
            return custUserId;
        }

        public int getCustomerCateId() {
            return customerCateId;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getCustomerType() {
            return customerType;
        }

        /**
         * Returns the boxed value; unboxing it into a boolean when it is null throws
         * NullPointerException.
         */
        public Boolean getEnableValidateGCaptcha() {
            return enableValidateGCaptcha;
        }

        public String getFullName() {
            return fullName;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCartQuantity(int cartQuantity) {
            this.cartQuantity = cartQuantity;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setCustUserId(int custUserId) {
            this.custUserId = custUserId;
        }

        public void setCustomerCateId(int customerCateId) {
            this.customerCateId = customerCateId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public void setEnableValidateGCaptcha(Boolean enableValidateGCaptcha) {
            this.enableValidateGCaptcha = enableValidateGCaptcha;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Prints 11 of the 12 fields and leaves out enableValidateGCaptcha. The order runs
            // from userId first to customerType last, not in declaration order.
            return "ResultBean{" +
                    "userId=" + userId +
                    ", clientType='" + clientType + '\'' +
                    ", token='" + token + '\'' +
                    ", fullName='" + fullName + '\'' +
                    ", account='" + account + '\'' +
                    ", custUserId=" + custUserId +
                    ", orderNum=" + orderNum +
                    ", cartQuantity=" + cartQuantity +
                    ", customerId=" + customerId +
                    ", customerCateId=" + customerCateId +
                    ", customerType='" + customerType + '\'' +
                    '}';
        }
    }
}
