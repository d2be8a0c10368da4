/*
 * Base for ARouter providers, adding an uninit teardown hook to IProvider.
 */
package com.talberel.lib_base;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * iprovider接口,通过ARouter调用
 */
public interface IBaseProvider extends IProvider
{
    void uninit();
}
