/*
 * Static lookups that fetch provider instances from ARouter by the path constants in
 * RouterPathManager.ProviderPath. Each call builds a route, navigates, and casts the result to the
 * expected interface, so a path bound to an object of another type fails with ClassCastException
 * at the cast.
 */
package com.talberel.lib_base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.lib_base.common.IAccountInfo;

/**
 * Provider统一管理类,负责管理整个App的Provider
 */
public class ProviderManager
{
    public static IAccountInfo getAccountInfoProvider()
    {
        return (IAccountInfo) ARouter.getInstance().build(RouterPathManager.ProviderPath.AccountInfoProviderPath)
                .navigation();
    }

    public static IApp getAppProvider()
    {
        return (IApp) ARouter.getInstance().build(RouterPathManager.ProviderPath.APPProviderPath).navigation();
    }

    public static IWidget getWidgetProvider()
    {
        return (IWidget) ARouter.getInstance().build(RouterPathManager.ProviderPath.WidgetProviderPath).navigation();
    }

    /**
     * Shares the user module with the account info route; the two paths differ only in their last
     * segment.
     */
    public static IAccount getAccountProvider()
    {
        return (IAccount) ARouter.getInstance().build(RouterPathManager.ProviderPath.AccountProviderPath).navigation();
    }
}
