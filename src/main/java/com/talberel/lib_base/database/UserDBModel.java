/*
 * LitePal table model for an account, a customer type and a token. The token is encrypted with
 * LitePal's AESCrypt when set and decrypted when read. The FToken field and its column therefore
 * hold ciphertext, while callers see plain text.
 */
package com.talberel.lib_base.database;

import java.io.Serializable;
import java.security.GeneralSecurityException;

import org.litepal.crud.LitePalSupport;
import org.litepal.util.cipher.AESCrypt;

public class UserDBModel extends LitePalSupport implements Serializable {

    private String account;

    private String customerType;

    private String FToken;

    public String getAccount() {
        return account;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getFToken() {
        String encryToken = FToken;
        String result = encryToken;
        // If decryption throws GeneralSecurityException, the stored value is returned as it is,
        // still encrypted or never encrypted.
        try {
            result  = AESCrypt.decrypt("LCD", encryToken);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setFToken(String FToken) {
        // A null argument keeps the previous token instead of clearing it; an encryption failure
        // also leaves the old value.
        if(FToken !=null){
            try {
                 this.FToken = AESCrypt.encrypt("LCD", FToken);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }

    }
}
