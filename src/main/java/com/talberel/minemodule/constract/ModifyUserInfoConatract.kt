/*
 * Declares the view and presenter contracts for editing account data and for changing a phone
 * number. View and Presenter pair a single key/value edit with a callback carrying the new value.
 * ModifyPhoneView and ModifyPhonePresenter cover requesting codes for the old and new numbers,
 * verifying the old number and submitting the change.
 */
package com.talberel.minemodule.constract

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.bean.ChangePhoneOldResponseBean
import org.json.JSONObject

interface ModifyUserInfoConatract {
    interface View : IBaseView {
        fun updateAccountInfo(newData: String)
    }

    interface Presenter {
        fun modifyAccountInfo(key: String?, value: String)
    }

    interface ModifyPhoneView : IBaseView {
        fun nextToStep(responseBean: ChangePhoneOldResponseBean)
        fun finishToOut()
        fun startToTimer()
    }

    interface ModifyPhonePresenter {
        fun getCodeNew(phone: String, geeTestJson: JSONObject)
        fun getCodeOld(phone: String, geeTestJson: JSONObject)
        fun verificationCodeOld(oldPhone: String, inputCode: String)

        fun changePhone(
            oldPhone: String,
            oldVerificationCode: String,
            accessToken: String,
            newPhone: String,
            verificationCode: String
        )

    }
}
