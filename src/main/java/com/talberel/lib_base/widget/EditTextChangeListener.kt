/*
 * Callback reporting whether every watched field has content.
 */
package com.talberel.lib_base.widget

interface EditTextChangeListener {
    fun allHasContent(isHasContent: Boolean)
}
