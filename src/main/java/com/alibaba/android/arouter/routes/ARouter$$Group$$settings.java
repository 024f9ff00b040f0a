/*
 * Registers the twelve routes of the "settings" group: loadInto adds entries to the caller's atlas
 * map, each mapping a path under /settings to an ACTIVITY RouteMeta that names the screen class
 * and the group "settings". Every entry passes null for parameter types, -1 as priority and
 * Integer.MIN_VALUE as the extra value, so the entries differ only by path and class. Entries are
 * only added. Because Map.put replaces an existing value, calling loadInto again on the same map
 * leaves the same twelve keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.eggwood.settings.AboutUsActivity;
import com.ixvera.eggwood.settings.AccountSafeActivity;
import com.ixvera.eggwood.settings.AgreementActivity;
import com.ixvera.eggwood.settings.ChangePasswordActivity;
import com.ixvera.eggwood.settings.ContactUsActivity;
import com.ixvera.eggwood.settings.FeedBackActivity;
import com.ixvera.eggwood.settings.FeedbackRecordActicity;
import com.ixvera.eggwood.settings.ModifyPasswordActivity;
import com.ixvera.eggwood.settings.ModifyPayPwdActivity;
import com.ixvera.eggwood.settings.ModifyPhoneActivity;
import com.ixvera.eggwood.settings.ModifyPwdActivity;
import com.ixvera.eggwood.settings.OldPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settings/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/settings/about", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/settings/agreement", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/contact", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/settings/contact", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/settings/feedback", "settings", null, -1, Integer.MIN_VALUE));
    // Which class a path opens comes from this table alone: this feedback-prefixed path opens
    // ModifyPayPwdActivity.
    atlas.put("/settings/feedback_modify_pwd_pay", RouteMeta.build(RouteType.ACTIVITY, ModifyPayPwdActivity.class, "/settings/feedback_modify_pwd_pay", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/feedback_record", RouteMeta.build(RouteType.ACTIVITY, FeedbackRecordActicity.class, "/settings/feedback_record", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/modify", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/settings/modify", "settings", null, -1, Integer.MIN_VALUE));
    // Here and in modifyPwd below, the key is camel case but the path inside the RouteMeta is
    // lower-cased, so code comparing the two strings sees them as different.
    atlas.put("/settings/modifyPhone", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/settings/modifyphone", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/modifyPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/settings/modifypwd", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/modify_old", RouteMeta.build(RouteType.ACTIVITY, OldPasswordActivity.class, "/settings/modify_old", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/modify_password", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/settings/modify_password", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/safe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/settings/safe", "settings", null, -1, Integer.MIN_VALUE));
  }
}
