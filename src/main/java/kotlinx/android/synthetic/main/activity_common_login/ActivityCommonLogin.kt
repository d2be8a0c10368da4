// View properties of the layout activity_common_login, as the retired Kotlin Android Extensions synthetic import gave them.
package kotlinx.android.synthetic.main.activity_common_login

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talberel.usermodule.R

/**
 * Each property does a fresh findViewById on every read, with no caching. view!! throws
 * NullPointerException whenever the fragment has no view, such as before onCreateView or after
 * onDestroyView.
 */
val Fragment.tv_pwd_login: TextView get() = view!!.findViewById<TextView>(R.id.tv_pwd_login)!!
val Fragment.pwd_view: View get() = view!!.findViewById<View>(R.id.pwd_view)!!
val Fragment.tv_phone_login: TextView get() = view!!.findViewById<TextView>(R.id.tv_phone_login)!!
val Fragment.et_phone_number: EditText get() = view!!.findViewById<EditText>(R.id.et_phone_number)!!
val Fragment.input_del: ImageView get() = view!!.findViewById<ImageView>(R.id.input_del)!!
/**
 * The trailing !! turns a missing id into a NullPointerException at the read, instead of letting a
 * null reach the caller.
 */
val Fragment.et_password: EditText get() = view!!.findViewById<EditText>(R.id.et_password)!!
val Fragment.pwd_del: ImageView get() = view!!.findViewById<ImageView>(R.id.pwd_del)!!
val Fragment.iv_visible: ImageView get() = view!!.findViewById<ImageView>(R.id.iv_visible)!!
val Fragment.tv_forget_password: TextView get() = view!!.findViewById<TextView>(R.id.tv_forget_password)!!
val Fragment.btn_login: Button get() = view!!.findViewById<Button>(R.id.btn_login)!!
val Fragment.protocol_layout: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.protocol_layout)!!
val Fragment.cb_register_agreement: CheckBox get() = view!!.findViewById<CheckBox>(R.id.cb_register_agreement)!!
/**
 * The same name exists in the activity_phone_login package with the same R.id, so either import
 * gives the same lookup. Importing both packages' versions into one file makes the name ambiguous.
 */
val Fragment.tv_service_agreement: TextView get() = view!!.findViewById<TextView>(R.id.tv_service_agreement)!!
val Fragment.tv_privacy_policy: TextView get() = view!!.findViewById<TextView>(R.id.tv_privacy_policy)!!
