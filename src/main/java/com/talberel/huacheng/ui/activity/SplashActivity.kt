/*
 * Shows a welcome image and a text label. Tapping the label opens LoginActivity and closes the
 * splash; the data and start hooks do nothing.
 */
package com.talberel.huacheng.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talberel.huacheng.R
import com.talberel.lib_base.basenew.BaseNewActivity
import com.talberel.usermodule.LoginActivity

class SplashActivity : BaseNewActivity() {
    var tvVersion:TextView? = null
    var contentImage: ImageView? = null


    override fun layoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun initView() {
        contentImage = findViewById<ImageView>(R.id.iv_content)
        contentImage?.setBackgroundResource(R.mipmap.welcome1)
        tvVersion = findViewById<TextView>(R.id.tv_version)
        tvVersion?.setText("测试")
        // Navigation happens only on this tap; there is no timer or automatic redirect.
        tvVersion?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                redirectTo()
            }
        })
    }

    override fun initData() {
    }

    /**
     * Finishes after starting login, so pressing back from login does not return to the splash.
     */
    fun redirectTo() {

            startActivity(Intent(this, LoginActivity::class.java))

        finish()
    }
    override fun start() {

    }

}
