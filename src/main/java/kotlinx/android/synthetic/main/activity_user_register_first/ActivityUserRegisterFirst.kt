// View properties of the layout activity_user_register_first, as the retired Kotlin Android Extensions synthetic import gave them.
package kotlinx.android.synthetic.main.activity_user_register_first

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talberel.usermodule.R

/**
 * These extend Activity rather than Fragment, so no view!! is needed and the lookup runs on the
 * activity's window. The !! throws NullPointerException if setContentView has not yet put a layout
 * holding the id in place.
 */
val Activity.immersive_view: View get() = findViewById<View>(R.id.immersive_view)!!
val Activity.etPhoneNumber: EditText get() = findViewById<EditText>(R.id.etPhoneNumber)!!
val Activity.etSmsCode: EditText get() = findViewById<EditText>(R.id.etSmsCode)!!
/**
 * getCode is looked up as a TextView, so the layout's view with this id must be one.
 */
val Activity.getCode: TextView get() = findViewById<TextView>(R.id.getCode)!!
val Activity.btnNext: Button get() = findViewById<Button>(R.id.btnNext)!!
val Activity.agreement: LinearLayout get() = findViewById<LinearLayout>(R.id.agreement)!!
val Activity.checkBox: CheckBox get() = findViewById<CheckBox>(R.id.checkBox)!!
val Activity.registerAgreement: TextView get() = findViewById<TextView>(R.id.registerAgreement)!!
val Activity.privacyPolicy: TextView get() = findViewById<TextView>(R.id.privacyPolicy)!!
