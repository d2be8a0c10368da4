/*
 * Registers two providers under their interface names, IAccountInfo and IAccount, each pointing at
 * its implementing class. Each RouteMeta's path equals the matching key in the UserModule group,
 * and its group "UserModule" is the name the app root uses for that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.talberel.huacheng.provider.AccountInfoProvider;
import com.talberel.huacheng.provider.UserProvider;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.talberel.lib_base.common.IAccountInfo", RouteMeta.build(RouteType.PROVIDER, AccountInfoProvider.class, "/UserModule/provider/AccountInfoProvider", "UserModule", null, -1, Integer.MIN_VALUE));
    providers.put("com.talberel.lib_base.IAccount", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/UserModule/provider/AccountProvider", "UserModule", null, -1, Integer.MIN_VALUE));
  }
}
