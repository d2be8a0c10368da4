/*
 * The second step of registration: the user enters and confirms a password, and the screen submits
 * both values to RegisterSecondPresenter. initView attaches this activity to the presenter and
 * wires the show/hide icons, the register button and a watcher that enables the button only when
 * both fields hold text. initData then hands the launching intent to the presenter's disPatch.
 * Results come back through the SecondView callbacks: dealResult stores the token and opens the
 * home screen, while showError and showToastMsg show toasts. Whenever the screen is destroyed, it
 * posts a CloseLogin event.
 */
package com.talberel.usermodule

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talberel.lib_base.basenew.BaseNewActivity
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.helper.RegularHelper
import com.talberel.lib_base.userbean.CloseLogin
import com.talberel.lib_base.utlis.ToastUtils
import com.talberel.lib_base.widget.CheckEditForButton
import com.talberel.lib_base.widget.EditTextChangeListener
import com.talberel.usermodule.contract.RegisterConstract
import com.talberel.usermodule.presenter.RegisterSecondPresenter
import com.gyf.immersionbar.ImmersionBar
import com.rengwuxian.materialedittext.MaterialEditText

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

@Route(path = "/usermodule/RegisterSecondActivity")
class RegisterSecondActivity : BaseNewActivity(), RegisterConstract.SecondView {
    /**
     * Minimum gap in milliseconds between two accepted submissions. For example, if one tap is
     * accepted at 10000 ms, a tap at 11500 ms is ignored because 1500 is not greater than 2000.
     */
    private val clickIntervalMs = 2000
    /**
     * The presenter is created on first use, so initView and initData share one instance.
     */
    private val presenterLazy = lazy { RegisterSecondPresenter() }
    private var passwordCheck: CheckEditForButton? = null
    private var lastClickTime: Long = 0
    /**
     * When true, the next tap on ivVisible reveals the password text and sets this to false. The
     * tap after that masks the text again.
     */
    var passwordVisible = true
    /**
     * The same toggle state, tracked separately for the confirmation field and its ivVisible1
     * icon.
     */
    var passwordVisible1 = true

    private val presenter: RegisterSecondPresenter get() = presenterLazy.value

    override fun layoutId() = R.layout.activity_user_register_second

    override fun start() {}

    /**
     * onCreate入口加载
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
    }

    /**
     * 初始化沉浸式
     */
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBarMarginTop(findViewById<View>(R.id.immersive_view))
            .keyboardEnable(true)
            .init()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        presenter.disPatch(intent)
    }

    override fun dismissLoading() {
    }

    override fun showToastMsg(msg: String) {
        ToastUtils.getInstance()?.show(msg)
    }


    /**
     * 初始化控件View
     */
    override fun initView() {
        presenter.attachView(this)
        findViewById<ImageView>(R.id.ivVisible).setOnClickListener {
            // Switching between TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and
            // TYPE_TEXT_VARIATION_PASSWORD, both combined with TYPE_CLASS_TEXT, shows or masks the
            // typed characters without clearing them.
            passwordVisible = if (passwordVisible) {
                findViewById<ImageView>(R.id.ivVisible).setImageResource(R.drawable.ic_password_visible)
                findViewById<EditText>(R.id.etPassword).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                false
            } else {
                findViewById<ImageView>(R.id.ivVisible).setImageResource(R.drawable.ic_password_invisible)
                findViewById<EditText>(R.id.etPassword).inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                true
            }
        }
        findViewById<ImageView>(R.id.ivVisible1).setOnClickListener {
            passwordVisible1 = if (passwordVisible1) {
                findViewById<ImageView>(R.id.ivVisible1).setImageResource(R.drawable.ic_password_visible)
                findViewById<EditText>(R.id.etConfirmPassword).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                false
            } else {
                findViewById<ImageView>(R.id.ivVisible1).setImageResource(R.drawable.ic_password_invisible)
                findViewById<EditText>(R.id.etConfirmPassword).inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                true
            }
        }
        setupRegisterButton()
        setupPasswordWatcher()
    }

    private fun setupRegisterButton() {
        findViewById<Button>(R.id.btnRegister).setOnClickListener {

            // 点击注册按钮时隐藏软键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden before validation so that any toast below is not covered.
            imm.hideSoftInputFromWindow(it.windowToken, 0)

            val etPassword = findViewById<MaterialEditText>(R.id.etPassword)
            val passwordText = etPassword.text.toString()
            // The checks run in order: password format, confirmation format, then equality. The
            // first failure shows its own toast and returns, and lastClickTime is left unchanged.
            if (!RegularHelper.checkPassword(passwordText)) {
                ToastUtils.getInstance()?.show(R.string.password_setting_invalid)
                return@setOnClickListener
            }
            val etConfirmPassword = findViewById<MaterialEditText>(R.id.etConfirmPassword)
            val confirmPasswordText = etConfirmPassword.text.toString()

            if (!RegularHelper.checkPassword(confirmPasswordText)) {
                ToastUtils.getInstance()?.show(R.string.password_setting_again_invalid)
                return@setOnClickListener
            }
            // Both fields are read again here, so the comparison uses their current text.
            if (findViewById<MaterialEditText>(R.id.etPassword).text.toString() != findViewById<MaterialEditText>(R.id.etConfirmPassword).text.toString()) {
                ToastUtils.getInstance()?.show(R.string.two_password_unequal)
                return@setOnClickListener
            }

            // 防止短时间内重复提交注册
            val currentTime = Calendar.getInstance().timeInMillis
            // lastClickTime starts at 0, so the first valid tap always passes. Later taps inside
            // the interval are dropped without any message.
            if (currentTime - lastClickTime > clickIntervalMs) {
                lastClickTime = currentTime
                // Both raw strings go to the presenter, even though they are already known to be
                // equal.
                presenter.register(
                    findViewById<MaterialEditText>(R.id.etPassword).text.toString(),
                    findViewById<MaterialEditText>(R.id.etConfirmPassword).text.toString()
                )
            }
        }
    }

    private fun setupPasswordWatcher() {
        val editTexts = arrayOf<EditText>(
            findViewById(R.id.etPassword),
            findViewById(R.id.etConfirmPassword)
        )
        // CheckEditForButton reports through allHasContent whether every listed field has text.
        // The register button's enabled state follows that value.
        val changeListener = object : EditTextChangeListener {
            override fun allHasContent(isHasContent: Boolean) {
                findViewById<Button>(R.id.btnRegister).isEnabled = isHasContent
            }
        }
        passwordCheck = CheckEditForButton(editTexts, changeListener)
        passwordCheck?.addEditText()
    }

    /**
     * 提示某种错误
     *  @param msg  错误提示
     */
    override fun showError(msg: String, errorCode: Int) {
        ToastUtils.getInstance()?.show(msg)

    }

    override fun showLoading(msg: String?) {
        super.showLoading(msg)
    }

    /**
     * The token is passed to the home screen as the "token" extra. All stored UserDBModel rows are
     * then deleted, so the saved row holding this token becomes the only stored user.
     */
    override fun dealResult(token: String) {
        ARouter.getInstance().build("/activity/PrimTabHomeActivity").withString("token", token).navigation()
        LitePal.deleteAll(UserDBModel::class.java)
        var user = UserDBModel()
        user.fToken = token
        user.save()
        // Finishing the activity here also triggers onDestroy, which posts CloseLogin.
        finish()
    }


    /**
     * 界面销毁时触发事件
     */
    override fun onDestroy() {
        super.onDestroy()
        // The event is posted on every destroy, including a back press, not only after a
        // successful registration.
        EventBus.getDefault().post(CloseLogin(""))
    }

}
