/*
 * Registers the lib_base route group with ARouter: when ARouter loads the group it adds one
 * activity route, for the photo viewer, to the atlas it passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talberel.lib_base.utlis.imagePreview.activity.PhotoViewActivity;

import java.util.Map;

public class ARouter$$Group$$lib_base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is the path as declared, while the RouteMeta carries a lower-cased copy; the group
    // name matches the root table's entry, and no parameter types are declared.
    atlas.put("/lib_base/PhotoViewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoViewActivity.class, "/lib_base/photoviewactivity", "lib_base", null, -1, Integer.MIN_VALUE));
  }
}
