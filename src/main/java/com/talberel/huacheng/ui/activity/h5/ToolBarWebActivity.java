package com.talberel.huacheng.ui.activity.h5;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A web page under a tool bar showing its title (extras "url", "title"): the title-bar web page.
 */
@Route(path = "/activity/ToolBarWebActivity")
public class ToolBarWebActivity extends CommonBarWebActivity {
}
