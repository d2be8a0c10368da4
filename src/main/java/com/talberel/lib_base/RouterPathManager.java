/*
 * Builds ARouter route strings by joining a module name, a kind prefix and a target name. For
 * example, "/commonModule/" + "activity/" + "X5WebViewActivity" gives
 * "/commonModule/activity/X5WebViewActivity". Module names start and end with a slash and prefixes
 * end with one, so plain concatenation yields well-formed two-level paths.
 */
package com.talberel.lib_base;

/**
 * ARouter路径管理类,负责管理Activity,Fragment,Provider等界面的路径
 */
public class RouterPathManager
{
    /**
     * 模块名称,供ARouter路由和初始化使用
     */
    public interface ModuleName
    {
        String COMMON_MODULE = "/commonModule/";

        //用户模块名
        String USER_MODULE = "/UserModule/";

        //组件模块名
        String WIDGET_MODULE = "/WidgetModule/";
    }

    /**
     * Private, yet the nested interfaces can still use it, because nested types may read the
     * enclosing class's private members.
     */
    private static final String ActivityPrefix = "activity/";

    private static final String ProviderPrefix = "provider/";

    /**
     * Activity路由
     */
    public interface ActivityPath
    {
        //X5Web界面
        String X5WebViewActivityPath = ModuleName.COMMON_MODULE + ActivityPrefix + "X5WebViewActivity";
    }

    /**
     * Fragment路由
     */
    public interface FragmentPath
    {
    }

    /**
     * Provider路由
     */
    public interface ProviderPath
    {
        //APP相关接口
        String APPProviderPath = ModuleName.COMMON_MODULE + ProviderPrefix + "APPProvider";

        //组件
        String WidgetProviderPath = ModuleName.WIDGET_MODULE + ProviderPrefix + "WidgetProvider";

        //用户系统相关接口
        String AccountProviderPath = ModuleName.USER_MODULE + ProviderPrefix + "AccountProvider";

        //用户信息相关接口
        String AccountInfoProviderPath = ModuleName.USER_MODULE + ProviderPrefix + "AccountInfoProvider";

    }
}
