/*
 * Logout event that carries its code as an int, a String or both. The constructor always assigns
 * both fields, so their initializers never survive construction. UNBIND_LOGOUT is a named int
 * code.
 */
package com.mm.android.lc.event;

/**
 * 登出事件
 */

public class LoginOutEvent {

    public final static int UNBIND_LOGOUT = -2;


    /**
     * code 为int 值 ,默认-1
     */
    public int codeInt = -1;
    /**
     * code 为String 值
     */
    public String codeString = "";

    public LoginOutEvent(int codeInt,String codeString) {
        this.codeInt = codeInt;
        this.codeString = codeString;
    }

    public int getCodeInt() {
        return codeInt;
    }

    public String getCodeString() {
        return codeString;
    }
}
