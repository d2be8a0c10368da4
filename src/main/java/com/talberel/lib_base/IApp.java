/*
 * Provider contract for reading and replacing a host string and for exposing an application
 * Context.
 */
package com.talberel.lib_base;

import android.content.Context;

/**
 * app接口
 */
public interface IApp extends IBaseProvider
{
    String getHost();

    void setHost(String host);

    Context getAppContext();
}
