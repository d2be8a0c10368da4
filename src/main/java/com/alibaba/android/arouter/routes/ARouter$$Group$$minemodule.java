/*
 * Registers six activity routes of the minemodule group into the map handed to loadInto. None of
 * them declares arguments, so each passes null for the parameter map. Each stores its lowercased
 * path with group "minemodule", matching the key under which the MineModule root registers this
 * group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talberel.minemodule.activity.AboutInfoActivity;
import com.talberel.minemodule.activity.ChangePhoneActivity;
import com.talberel.minemodule.activity.PackageInfoActivity;
import com.talberel.minemodule.activity.PersonalInfoActivity;
import com.talberel.minemodule.activity.SettingActivity;
import com.talberel.minemodule.fingerprint.LoginFingerprintActivity;

import java.util.Map;

/**
 * Holds no fields, so the result depends only on the map passed in; existing entries with the same
 * keys are overwritten.
 */
public class ARouter$$Group$$minemodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/minemodule/AboutInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AboutInfoActivity.class, "/minemodule/aboutinfoactivity", "minemodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/minemodule/ChangePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/minemodule/changephoneactivity", "minemodule", null, -1, Integer.MIN_VALUE));
    // LoginFingerprintActivity lives in a fingerprint package rather than the activity package,
    // but its path still follows the same /minemodule/ClassName pattern.
    atlas.put("/minemodule/LoginFingerprintActivity", RouteMeta.build(RouteType.ACTIVITY, LoginFingerprintActivity.class, "/minemodule/loginfingerprintactivity", "minemodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/minemodule/PackageInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PackageInfoActivity.class, "/minemodule/packageinfoactivity", "minemodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/minemodule/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/minemodule/personalinfoactivity", "minemodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/minemodule/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/minemodule/settingactivity", "minemodule", null, -1, Integer.MIN_VALUE));
  }
}
