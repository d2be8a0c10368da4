/*
 * LitePal table model holding one boolean flag and one integer version code. LitePal maps each
 * private field to a column. The accessors only read and write the fields and do not touch the
 * database themselves.
 */
package com.talberel.lib_base.database;

import org.litepal.crud.LitePalSupport;

public class LoginDBModel extends LitePalSupport {


    /**
     * firstEnter : 是否是第一次输入密码
     * <p>
     * versionCode : 软件版本号
     */

    private boolean firstEnter;
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isFirstEnter() {
        return firstEnter;
    }

    public void setFirstEnter(boolean firstEnter) {
        this.firstEnter = firstEnter;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

}
