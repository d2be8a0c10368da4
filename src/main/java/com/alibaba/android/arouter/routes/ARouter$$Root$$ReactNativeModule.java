/*
 * Maps two group names, "RN" and "WidgetModule", to their group classes without loading any
 * routes; the RN routes themselves carry the group "rn" in lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$ReactNativeModule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("RN", ARouter$$Group$$RN.class);
    routes.put("WidgetModule", ARouter$$Group$$WidgetModule.class);
  }
}
