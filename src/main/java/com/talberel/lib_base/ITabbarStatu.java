/*
 * Callback that takes a tab bar status, passed as a string.
 */
package com.talberel.lib_base;

/**
 * tabbar状态
 */
public interface ITabbarStatu
{
    void setTabStatu(String statu);
}
