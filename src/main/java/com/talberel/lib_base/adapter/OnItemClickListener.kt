/*
 * Callback for item taps, given the item, which may be null, and its position.
 */
package com.talberel.lib_base.adapter

interface OnItemClickListener {
    fun onItemClick(obj: Any?, position: Int)
}
