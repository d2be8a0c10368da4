/*
 * Registers two provider routes in the map passed to loadInto, keyed by their mixed-case paths,
 * while each RouteMeta carries the lowercased path and the group "usermodule".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talberel.huacheng.provider.AccountInfoProvider;
import com.talberel.huacheng.provider.UserProvider;

import java.util.Map;

public class ARouter$$Group$$UserModule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/UserModule/provider/AccountInfoProvider", RouteMeta.build(RouteType.PROVIDER, AccountInfoProvider.class, "/usermodule/provider/accountinfoprovider", "usermodule", null, -1, Integer.MIN_VALUE));
    // The key ends in AccountProvider while the destination is UserProvider, so lookups must use
    // this path string exactly as written.
    atlas.put("/UserModule/provider/AccountProvider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/usermodule/provider/accountprovider", "usermodule", null, -1, Integer.MIN_VALUE));
  }
}
