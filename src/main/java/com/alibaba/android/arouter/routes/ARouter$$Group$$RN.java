/*
 * Registers two activity routes in the RN group by adding path-to-RouteMeta entries to the
 * caller's map. Each entry records the activity class, a lowercased copy of the path, the group
 * name "rn" and no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.android.lc.react.LCDReactActivity;
import com.mm.android.lc.react.LCDUnpackReactActivity;

import java.util.Map;

public class ARouter$$Group$$RN implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/RN/AsyncReactActivity", RouteMeta.build(RouteType.ACTIVITY, LCDUnpackReactActivity.class, "/rn/asyncreactactivity", "rn", null, -1, Integer.MIN_VALUE));
    atlas.put("/RN/ReactBaseActivity", RouteMeta.build(RouteType.ACTIVITY, LCDReactActivity.class, "/rn/reactbaseactivity", "rn", null, -1, Integer.MIN_VALUE));
  }
}
