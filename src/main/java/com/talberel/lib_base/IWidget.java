package com.talberel.lib_base;

/**
 * 组件接口
 */
public interface IWidget extends IBaseProvider
{
    /**
     * 设置组件尺寸
     */
    void setWidgetSize(String size, Integer width, Integer height);

    /**
     * 获取组件尺寸
     */
    String getWidgetSize(String sn);
}
