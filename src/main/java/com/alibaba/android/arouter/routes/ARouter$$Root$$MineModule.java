/*
 * Records that the group name "minemodule" is served by the minemodule group class; only the class
 * is stored, so no routes are built here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$MineModule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("minemodule", ARouter$$Group$$minemodule.class);
  }
}
