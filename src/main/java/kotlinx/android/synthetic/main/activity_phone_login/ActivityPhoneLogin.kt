// View properties of the layout activity_phone_login, as the retired Kotlin Android Extensions synthetic import gave them.
package kotlinx.android.synthetic.main.activity_phone_login

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talberel.usermodule.R

/**
 * Like the other synthetic accessors, each getter needs the fragment's view to exist and searches
 * it anew on each access.
 */
val Fragment.tv_account_login: TextView get() = view!!.findViewById<TextView>(R.id.tv_account_login)!!
val Fragment.et_phone_code: EditText get() = view!!.findViewById<EditText>(R.id.et_phone_code)!!
val Fragment.phone_del: ImageView get() = view!!.findViewById<ImageView>(R.id.phone_del)!!
val Fragment.et_code: EditText get() = view!!.findViewById<EditText>(R.id.et_code)!!
val Fragment.code_del: ImageView get() = view!!.findViewById<ImageView>(R.id.code_del)!!
/**
 * Read as a TextView, not a Button. The generic findViewById cast throws ClassCastException if the
 * layout's view with this id is of an unrelated type.
 */
val Fragment.btn_get_code: TextView get() = view!!.findViewById<TextView>(R.id.btn_get_code)!!
val Fragment.btn_code_login: Button get() = view!!.findViewById<Button>(R.id.btn_code_login)!!
val Fragment.cb_code_agreement: CheckBox get() = view!!.findViewById<CheckBox>(R.id.cb_code_agreement)!!
/**
 * Shares its name and R.id with the activity_common_login version, so both resolve to the same
 * view lookup.
 */
val Fragment.tv_service_agreement: TextView get() = view!!.findViewById<TextView>(R.id.tv_service_agreement)!!
val Fragment.tv_privacy_policy: TextView get() = view!!.findViewById<TextView>(R.id.tv_privacy_policy)!!
