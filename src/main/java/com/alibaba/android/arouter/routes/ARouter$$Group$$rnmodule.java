/*
 * Registers the rnmodule route group with ARouter: loading it adds one activity route, for the
 * common web page, and declares the single extra that route expects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talberel.huacheng.ui.activity.h5.CommonWebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$rnmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The inline map declares the extra "token" with ARouter's type code, so ARouter knows how to
    // carry that value when it builds the intent for this route.
    atlas.put("/rnmodule/CommonWebActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWebActivity.class, "/rnmodule/commonwebactivity", "rnmodule", new HashMap<String, Integer>() {{put("token", 8); }}, -1, Integer.MIN_VALUE));
  }
}
