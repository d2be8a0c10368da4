/*
 * Holds a single int constant, _all, fixed at zero, for data binding.
 */
package com.talberel.lib_base;

/**
 * DataBinding扩展数据绑定
 */
public class BR
{
    public static final int _all = 0;
}
