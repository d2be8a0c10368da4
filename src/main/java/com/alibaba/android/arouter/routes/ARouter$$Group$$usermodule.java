/*
 * Adds five activity routes of the usermodule group to the caller's map, each with its lowercased
 * path and group "usermodule". Only the login route declares an argument. Its keys start with
 * "/usermodule/" while the UserModule group's keys start with "/UserModule/", and string keys are
 * case-sensitive, so the two groups never write the same entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talberel.usermodule.AskForUpdateActivity;
import com.talberel.usermodule.LoginActivity;
import com.talberel.usermodule.RegisterFirstActivity;
import com.talberel.usermodule.RegisterSecondActivity;
import com.talberel.usermodule.activity.ForgetPasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$usermodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/usermodule/AskForUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, AskForUpdateActivity.class, "/usermodule/askforupdateactivity", "usermodule", null, -1, Integer.MIN_VALUE));
    // The path says ForgetPasswordFirstActivity but the destination is ForgetPasswordActivity, so
    // callers must use the path string, not the class name.
    atlas.put("/usermodule/ForgetPasswordFirstActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/usermodule/forgetpasswordfirstactivity", "usermodule", null, -1, Integer.MIN_VALUE));
    // The TYPE argument is declared with code 8, like the web routes' arguments.
    atlas.put("/usermodule/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/usermodule/loginactivity", "usermodule", new HashMap<String, Integer>() {{put("TYPE", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/usermodule/RegisterFirstActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterFirstActivity.class, "/usermodule/registerfirstactivity", "usermodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/usermodule/RegisterSecondActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterSecondActivity.class, "/usermodule/registersecondactivity", "usermodule", null, -1, Integer.MIN_VALUE));
  }
}
