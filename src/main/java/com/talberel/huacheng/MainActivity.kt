/*
 * Supplies the activity_main layout to BaseActivity; its data, view and event setup hooks do
 * nothing.
 */
package com.talberel.huacheng

import android.os.Bundle
import com.talberel.huacheng.base.BaseActivity

class MainActivity : BaseActivity() {
    override fun initContentView(): Int {
         return R.layout.activity_main
        
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {

    }

    override fun initEvent() {

    }
}
