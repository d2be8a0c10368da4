/*
 * Watches a group of EditTexts and reports whether every one of them has text. addEditText must be
 * called to attach this watcher to each field. After that, each edit in any field calls
 * allHasContent with the current result. Only afterTextChanged does any work.
 */
package com.talberel.lib_base.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

class CheckEditForButton(args: Array<EditText>, listener: EditTextChangeListener) : TextWatcher {
    var arg: Array<EditText> = args
    var mListener: EditTextChangeListener? = listener

    fun addEditText() {
        for (editText in arg) {
            editText.addTextChangedListener(this)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        mListener?.allHasContent(!allEditIsEmpty())
    }

    /**
     * Returns true as soon as any field is empty. For example, fields "a" and "" give true, so the
     * listener gets false. An empty array gives false, so the listener gets true.
     */
    fun allEditIsEmpty(): Boolean {
        arg.let {
            for (editText in it) {
                if (TextUtils.isEmpty(editText.text.toString())) {
                    return true
                }
            }
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
