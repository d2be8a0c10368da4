/*
 * Adds a single provider route for WidgetProvider to the caller's map; the key keeps its mixed
 * case and the RouteMeta stores the lowercased path with group "widgetmodule".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.android.lc.provider.widgetprovider.WidgetProvider;

import java.util.Map;

public class ARouter$$Group$$WidgetModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/WidgetModule/provider/WidgetProvider", RouteMeta.build(RouteType.PROVIDER, WidgetProvider.class, "/widgetmodule/provider/widgetprovider", "widgetmodule", null, -1, Integer.MIN_VALUE));
  }
}
