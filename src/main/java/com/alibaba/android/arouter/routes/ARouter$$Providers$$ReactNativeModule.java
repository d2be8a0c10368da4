/*
 * Maps the interface name com.talberel.lib_base.IWidget to WidgetProvider, so the provider can be
 * looked up by interface name. The stored path and group match the WidgetModule group's key and
 * root name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mm.android.lc.provider.widgetprovider.WidgetProvider;

import java.util.Map;

public class ARouter$$Providers$$ReactNativeModule implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.talberel.lib_base.IWidget", RouteMeta.build(RouteType.PROVIDER, WidgetProvider.class, "/WidgetModule/provider/WidgetProvider", "WidgetModule", null, -1, Integer.MIN_VALUE));
  }
}
