/*
 * Fills the caller's map with nine activity routes of the activity group, one put per screen, each
 * keyed by a path of the form /activity/ClassName. Each RouteMeta stores the lowercased path and
 * the group "activity". Routes that expect arguments also get a map from argument name to a type
 * code. Because Map.put replaces an earlier value, a repeated key would keep only the last entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talberel.huacheng.ui.activity.ProtocolActivity;
import com.talberel.huacheng.ui.activity.h5.BatchScanActivity;
import com.talberel.huacheng.ui.activity.h5.CommonBarWebActivity;
import com.talberel.huacheng.ui.activity.h5.CommonTitleWebActivity;
import com.talberel.huacheng.ui.activity.h5.DeviceBatchScanActivity;
import com.talberel.huacheng.ui.activity.h5.DeviceSingleScanActivity;
import com.talberel.huacheng.ui.activity.h5.DistributionActivity;
import com.talberel.huacheng.ui.activity.h5.ToolBarWebActivity;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The group holds no state, so loadInto can be called again and simply rewrites the same nine
 * keys.
 */
public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/activity/BatchScanActivity", RouteMeta.build(RouteType.ACTIVITY, BatchScanActivity.class, "/activity/batchscanactivity", "activity", null, -1, Integer.MIN_VALUE));
    // Each anonymous HashMap subclass fills itself in an instance initializer. Here both "title"
    // and "url" are declared with code 8, the same pair used by the other two web screens.
    atlas.put("/activity/CommonBarWebActivity", RouteMeta.build(RouteType.ACTIVITY, CommonBarWebActivity.class, "/activity/commonbarwebactivity", "activity", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/CommonTitleWebActivity", RouteMeta.build(RouteType.ACTIVITY, CommonTitleWebActivity.class, "/activity/commontitlewebactivity", "activity", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/DeviceBatchScanActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceBatchScanActivity.class, "/activity/devicebatchscanactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/DeviceSingleScanActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSingleScanActivity.class, "/activity/devicesinglescanactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/DistributionActivity", RouteMeta.build(RouteType.ACTIVITY, DistributionActivity.class, "/activity/distributionactivity", "activity", null, -1, Integer.MIN_VALUE));
    // Only the "token" argument is declared for this route, while the routes in this file without
    // arguments pass null instead of a map.
    atlas.put("/activity/PrimTabHomeActivity", RouteMeta.build(RouteType.ACTIVITY, PrimTabHomeActivity.class, "/activity/primtabhomeactivity", "activity", new HashMap<String, Integer>() {{put("token", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/activity/protocolactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ToolBarWebActivity", RouteMeta.build(RouteType.ACTIVITY, ToolBarWebActivity.class, "/activity/toolbarwebactivity", "activity", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
