/*
 * Lets a multi-type adapter choose a layout resource for each item and position.
 */
package com.talberel.lib_base.adapter

/**
 * 多类型通用适配器接口
 */
interface MultipleType<T> {
    fun getLayoutId(item: T, position: Int): Int
}
