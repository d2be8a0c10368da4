/*
 * Callback for item long presses, given the item, which may be null, and its position, returning a
 * Boolean.
 */
package com.talberel.lib_base.adapter

interface OnItemLongClickListener {
    fun onItemLongClick(obj: Any?, position: Int): Boolean
}
