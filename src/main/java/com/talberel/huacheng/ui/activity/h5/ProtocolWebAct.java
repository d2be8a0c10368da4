/*
 * Supplies BaseActivity with the activity_protocol_web layout; the data, event and view hooks do
 * nothing, so the screen shows only what that layout defines.
 */
package com.talberel.huacheng.ui.activity.h5;

import android.os.Bundle;

import com.talberel.huacheng.R;
import com.talberel.huacheng.base.BaseActivity;

public class ProtocolWebAct extends BaseActivity {


    @Override
    public int initContentView() {
        return R.layout.activity_protocol_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

    }
}
