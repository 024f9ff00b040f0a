/*
 * Registers the routes of the "main" group: loadInto puts one RouteMeta per path into the atlas
 * map the caller passes in, pairing each path string with an activity or fragment class, its route
 * type and the group name "main". The caller owns the map. The method only adds entries and
 * returns nothing, and every entry passes null for parameter types, -1 as priority and
 * Integer.MIN_VALUE as the extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.eggwood.MainActivity;
import com.ixvera.eggwood.home.HomeFragment;
import com.ixvera.eggwood.logo.LoginSexActivity;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.mine.MineWoodFragment;
import com.ixvera.eggwood.mine.audition.MyAuditionActivity;
import com.ixvera.eggwood.play.EpisodeDetailActivity;
import com.ixvera.eggwood.play.PlayerActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capital V of createVideo while the path stored inside the RouteMeta is all
    // lower case, so the map key and the RouteMeta's own path are different strings.
    atlas.put("/main/createVideo", RouteMeta.build(RouteType.ACTIVITY, MyAuditionActivity.class, "/main/createvideo", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/episode", RouteMeta.build(RouteType.ACTIVITY, EpisodeDetailActivity.class, "/main/episode", "main", null, -1, Integer.MIN_VALUE));
    // HomeFragment here and MineWoodFragment below are the group's two FRAGMENT routes; the other
    // six entries are ACTIVITY routes.
    atlas.put("/main/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/main/home", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/login", RouteMeta.build(RouteType.ACTIVITY, LoginsActivity.class, "/main/login", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/login_sex", RouteMeta.build(RouteType.ACTIVITY, LoginSexActivity.class, "/main/login_sex", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/player", RouteMeta.build(RouteType.ACTIVITY, PlayerActivity.class, "/main/player", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/wood", RouteMeta.build(RouteType.FRAGMENT, MineWoodFragment.class, "/main/wood", "main", null, -1, Integer.MIN_VALUE));
  }
}
