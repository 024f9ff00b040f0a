/* Part of the API server's stand-in (see ApiServer): home feed, categories, drama lists, discounts, floors, configs.
 * (The followed-drama list and the unread count the home screens read are MineApi's.) */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeApi {

    static void register(ApiServer s) {
        // category tabs of one section: pid 1 broadcast, 2 mini drama, 3 audiobook
        s.on("/api/v1/5da6e49d7373a", c -> {
            JSONArray out = new JSONArray();
            for (Object o : c.store.list("categories")) {
                if (((JSONObject) o).getIntValue("pid") == c.num("pid", 0)) {
                    out.add(o);
                }
            }
            return out;
        });
        // drama list: filtered by the parameters sent, sorted (1 default, 2 plays, 3 comments, 4 updated), paged
        s.on("/api/v1/6135b15e6baa8", c -> {
            List<JSONObject> found = new ArrayList<>();
            for (Object o : c.store.list("dramas")) {
                JSONObject d = (JSONObject) o;
                if (matches(c, d, "type", "type") && matches(c, d, "cat_id", "cat_id") && matches(c, d, "is_pay", "is_pay")
                        && matches(c, d, "is_index", "is_index") && matches(c, d, "is_recommend", "is_recommend")
                        && matches(c, d, "is_type_recommend", "is_type_recommend")
                        && (c.num("is_discount", 0) != 1 || discount(c, d.getIntValue("id"), 1) != null)) {
                    found.add(d);
                }
            }
            int sort = c.num("sort", 1);
            if (sort > 1) {
                String key = sort == 2 ? "invent_play_count" : sort == 3 ? "comment_count" : "update_time";
                found.sort(Comparator.comparingLong((JSONObject d) -> d.getLongValue(key)).reversed());
            }
            return page(c, found, c.num("page", 1), c.num("list_rows", 15), "data");
        });
        // time-limited discounts of an activity type (type), all sections (drama_type 0) or one, still running
        s.on("/api/v1/5de23bd0c283c", c -> {
            int dramaType = c.num("drama_type", 0);
            List<JSONObject> found = new ArrayList<>();
            for (Object o : c.store.list("dramas")) {
                JSONObject d = (JSONObject) o;
                JSONObject discount = discount(c, d.getIntValue("id"), c.num("type", 1));
                if (discount != null && (dramaType == 0 || d.getIntValue("type") == dramaType)) {
                    JSONObject item = copy(d);
                    item.put("activity_price", discount.get("activity_price"));
                    item.put("shop_price", discount.get("shop_price"));
                    item.put("edate", discount.get("edate"));
                    found.add(item);
                }
            }
            return page(c, found, c.num("page", 1), c.num("list_rows", 15), "list");
        });
        // home floors, each with its dramas
        s.on("/api/v1/6135cb1889f08", c -> {
            List<JSONObject> floors = new ArrayList<>();
            for (Object o : c.store.list("floors")) {
                JSONObject floor = (JSONObject) o;
                JSONArray list = new JSONArray();
                for (Object id : floor.getJSONArray("drama_ids")) {
                    JSONObject d = Store.find(c.store.list("dramas"), "id", id);
                    if (d != null) {
                        list.add(d);
                    }
                }
                JSONObject item = new JSONObject(true);
                item.put("floor_id", floor.get("floor_id"));
                item.put("floor_title", floor.getString("floor_title"));
                item.put("floor_description", floor.getString("floor_description"));
                item.put("count", list.size());
                item.put("list", dramas(c, list));
                floors.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("data", Store.page(floors, c.num("pagep", 1), c.num("list_rowsp", 10)));
            return data;
        });
        // recommended (paid) dramas of one section, paged
        s.on("/api/v1/6137029a51c98", c -> {
            List<JSONObject> found = new ArrayList<>();
            for (Object o : c.store.list("dramas")) {
                JSONObject d = (JSONObject) o;
                if (d.getIntValue("type") == c.num("type", 0) && d.getIntValue("is_pay") != 0) {
                    found.add(d);
                }
            }
            found.sort(Comparator.comparingLong((JSONObject d) -> d.getLongValue("invent_play_count")).reversed());
            return page(c, found, c.num("page", 1), c.num("list_rows", 15), "data");
        });
        // a setting's text by its code
        s.on("/api/v1/5f802beb5cb06", c -> {
            String value = c.store.seed.getJSONObject("configs").getString(c.need("code", "缺少参数"));
            if (value == null) {
                throw new ApiServer.ApiError("配置不存在");
            }
            return value;
        });
    }

    /** True when the parameter was not sent, or equals the drama's field. */
    private static boolean matches(Call c, JSONObject d, String param, String field) {
        String value = c.str(param);
        return value == null || value.equals(d.getString(field));
    }

    private static JSONObject discount(Call c, int dramaId, int type) {
        long now = System.currentTimeMillis() / 1000;
        for (Object o : c.store.list("discounts")) {
            JSONObject discount = (JSONObject) o;
            if (discount.getIntValue("drama_id") == dramaId && discount.getIntValue("type") == type
                    && discount.getLongValue("edate") > now) {
                return discount;
            }
        }
        return null;
    }

    /** One page of dramas under the key the app reads ("data" or "list"). */
    private static JSONObject page(Call c, List<JSONObject> found, int page, int rows, String key) {
        JSONObject data = new JSONObject(true);
        data.put("total", found.size());
        data.put("per_page", rows);
        data.put("current_page", page);
        data.put(key, dramas(c, Store.page(found, page, rows)));
        return data;
    }

    private static JSONObject copy(JSONObject o) {
        JSONObject item = new JSONObject(true);
        item.putAll(o);
        return item;
    }

    /** Dramas as the app reads them: both id and drama_id, image files as full URLs. */
    static JSONArray dramas(Call c, List<?> list) {
        JSONArray out = new JSONArray();
        for (Object o : list) {
            JSONObject item = copy((JSONObject) o);
            item.put("drama_id", item.get("id"));
            for (String key : new String[]{"thumb", "thumb_column", "thumb_ram", "collect_img"}) {
                if (item.containsKey(key)) {
                    item.put(key, c.server.fileUrl(item.getString(key)));
                }
            }
            out.add(item);
        }
        return out;
    }
}
