/*
 * Registers three group names with their group classes. The key "activity" matches the group
 * string in that group's routes, and any existing keys in the map are replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("UserModule", ARouter$$Group$$UserModule.class);
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("rnmodule", ARouter$$Group$$rnmodule.class);
  }
}
