/* Part of the API server's stand-in (see ApiServer): drama details, episodes, voice actors, follow, episode
 * details and the listening records. Seed keys: dramas, episodes, cvs; state kept under collections, purchases,
 * listen_times (position per user and episode) and play_history (one record per user and drama). */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class DramaApi {

    static void register(ApiServer s) {
        // drama details, with the user's follow and purchase state
        s.on("/api/v1/6135e3e7b13f0", c -> drama(c, dramaOf(c, c.str("drama_id"))));
        // a drama's episodes, in order, paged (pagep/list_rowsp where the app sends those)
        s.on("/api/v1/6136d4b475a08", c -> {
            JSONObject drama = dramaOf(c, c.str("drama_id"));
            JSONArray out = new JSONArray();
            for (JSONObject ep : episodes(c, drama.get("id"))) {
                out.add(episode(c, ep));
            }
            return page(out, c.num("pagep", c.num("page", 1)), c.num("list_rowsp", c.num("list_rows", 15)));
        });
        // a drama's voice actors, paged
        s.on("/api/v1/6136d01fea920", c -> {
            dramaOf(c, c.str("drama_id"));
            JSONArray out = new JSONArray();
            for (Object o : c.store.list("cvs")) {
                JSONObject cv = (JSONObject) o;
                if (String.valueOf(cv.get("drama_id")).equals(c.str("drama_id"))) {
                    JSONObject copy = (JSONObject) cv.clone();
                    copy.put("head_pic", c.server.fileUrl(cv.getString("head_pic")));
                    out.add(copy);
                }
            }
            return page(out, c.num("page", 1), c.num("list_rows", 15));
        });
        // follow / unfollow a drama (type 4)
        s.on("/api/v1/5d89f462c9c21", c -> {
            JSONObject user = c.user();
            JSONObject drama = dramaOf(c, c.str("collect_id"));
            JSONArray list = c.store.list("collections");
            JSONObject result = new JSONObject();
            synchronized (list) {
                JSONObject mine = mine(list, user, "drama_id", drama.get("id"));
                if (mine != null) {
                    list.remove(mine);
                    drama.put("invent_collection_count", drama.getIntValue("invent_collection_count") - 1);
                } else {
                    JSONObject item = new JSONObject();
                    item.put("collect_id", c.store.nextId());
                    item.put("user_id", user.get("user_id"));
                    item.put("drama_id", drama.get("id"));
                    item.put("type", c.num("type", 4));
                    item.put("create_time", now());
                    list.add(item);
                    drama.put("invent_collection_count", drama.getIntValue("invent_collection_count") + 1);
                }
                result.put("is_collection", mine != null ? 0 : 1);
            }
            return result;
        });
        // episode details: neighbours, the user's last position, the drama; a delisted episode answers code 0
        s.on("/api/v1/6138301873ac8", c -> {
            JSONObject ep = Store.find(c.store.list("episodes"), "series_no", c.str("series_no"));
            if (ep == null || Integer.valueOf(0).equals(ep.getInteger("status"))) {
                throw new ApiServer.ApiError("该剧集已下架");
            }
            JSONObject drama = dramaOf(c, ep.getString("drama_id"));
            List<JSONObject> all = episodes(c, drama.get("id"));
            int i = all.indexOf(ep);
            JSONObject out = episode(c, ep);
            out.put("last_series", i > 0 ? all.get(i - 1).getString("series_no") : "");
            out.put("next_series", i < all.size() - 1 ? all.get(i + 1).getString("series_no") : "");
            out.put("description", ep.getString("description") == null ? drama.getString("description") : ep.getString("description"));
            out.put("create_time", ep.getString("create_time") == null ? "" : ep.getString("create_time"));
            out.put("share_url", drama.getString("share_url"));
            out.put("comment_count", SocialApi.comments(c, ep.getString("series_no")).size());
            JSONArray images = new JSONArray();
            images.add(c.server.fileUrl(drama.getString("thumb")));
            out.put("images", images);
            out.put("danmu_list", new JSONArray());
            JSONObject time = mine(c.store.list("listen_times"), c.userOrNull(), "series_no", ep.get("series_no"));
            out.put("listen_time", time == null ? "" : time.getString("time"));
            JSONObject history = mine(c.store.list("play_history"), c.userOrNull(), "series_no", ep.get("series_no"));
            boolean today = history != null && today().equals(history.getString("day"));
            out.put("today_play_time", today ? history.getString("into_time") : "0");
            JSONObject d = drama(c, drama);
            d.put("drama_id", drama.get("id"));
            out.put("drama", d);
            return out;
        });
        // listening position of an episode (comes back as listen_time)
        s.on("/api/v1/6138537881268", c -> {
            JSONObject user = c.userOrNull();
            if (user == null) {
                return null;
            }
            JSONObject ep = Store.find(c.store.list("episodes"), "series_no", c.str("series_no"));
            JSONArray list = c.store.list("listen_times");
            synchronized (list) {
                JSONObject item = mine(list, user, "series_no", c.str("series_no"));
                if (item == null) {
                    item = new JSONObject();
                    item.put("user_id", user.get("user_id"));
                    item.put("series_no", c.str("series_no"));
                    item.put("drama_id", ep == null ? c.str("drama_id") : ep.get("drama_id"));
                    list.add(item);
                }
                item.put("time", String.valueOf(seconds(c.str("time"))));
            }
            return null;
        });
        // play record: the user's history of a drama, at the episode last played
        s.on("/api/v1/617f51d05d8a0", c -> {
            JSONObject user = c.userOrNull();
            if (user == null) {
                return null;
            }
            JSONObject drama = dramaOf(c, c.str("drama_id"));
            JSONArray list = c.store.list("play_history");
            synchronized (list) {
                JSONObject item = mine(list, user, "drama_id", drama.get("id"));
                if (item == null) {
                    item = new JSONObject();
                    item.put("history_id", c.store.nextId());
                    item.put("user_id", user.get("user_id"));
                    item.put("drama_id", drama.get("id"));
                    list.add(item);
                }
                item.put("series_no", c.str("series_no"));
                item.put("into_time", String.valueOf(seconds(c.str("into_time"))));
                item.put("play_time", String.valueOf(seconds(c.str("play_duration"))));
                item.put("total_duration", String.valueOf(seconds(c.str("total_duration"))));
                item.put("day", today());
                item.put("update_time", System.currentTimeMillis() / 1000);
            }
            return null;
        });
    }

    static JSONObject dramaOf(Call c, String id) {
        JSONObject drama = Store.find(c.store.list("dramas"), "id", id);
        if (drama == null) {
            throw new ApiServer.ApiError("剧目不存在");
        }
        return drama;
    }

    /** A drama as one user sees it: followed, bought (by a purchase, or a VIP-only drama for a member). */
    static JSONObject drama(Call c, JSONObject drama) {
        JSONObject user = c.userOrNull();
        JSONObject out = (JSONObject) drama.clone();
        out.put("thumb", c.server.fileUrl(drama.getString("thumb")));
        JSONArray pics = new JSONArray();
        for (Object pic : drama.getJSONArray("even_reward_pics") == null ? new JSONArray() : drama.getJSONArray("even_reward_pics")) {
            pics.add(c.server.fileUrl(String.valueOf(pic)));
        }
        out.put("even_reward_pics", pics);
        out.put("is_collection", mine(c.store.list("collections"), user, "drama_id", drama.get("id")) == null ? 0 : 1);
        boolean member = user != null && user.getIntValue("user_level") > 0 && drama.getIntValue("is_pay") == 2;
        out.put("is_user_pay", member || mine(c.store.list("purchases"), user, "drama_id", drama.get("id")) != null ? 1 : 0);
        out.put("series_number", episodes(c, drama.get("id")).size());
        return out;
    }

    /** An episode as one user sees it: listened or not. */
    static JSONObject episode(Call c, JSONObject ep) {
        JSONObject out = (JSONObject) ep.clone();
        int listened = mine(c.store.list("listen_times"), c.userOrNull(), "series_no", ep.get("series_no")) == null ? 0 : 1;
        out.put("is_listen", listened);
        out.put("is_listeny", listened);
        out.put("series_url", c.server.fileUrl(ep.getString("series_url")));
        return out;
    }

    /** A drama's episodes on the shelf, by series_number. */
    static List<JSONObject> episodes(Call c, Object dramaId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : c.store.list("episodes")) {
            JSONObject ep = (JSONObject) o;
            if (String.valueOf(ep.get("drama_id")).equals(String.valueOf(dramaId)) && !Integer.valueOf(0).equals(ep.getInteger("status"))) {
                out.add(ep);
            }
        }
        out.sort((a, b) -> a.getIntValue("series_number") - b.getIntValue("series_number"));
        return out;
    }

    /** The user's item of a list whose field equals the value, or null (also when logged out). */
    static JSONObject mine(List<?> list, JSONObject user, String field, Object value) {
        if (user == null) {
            return null;
        }
        for (Object o : list) {
            JSONObject item = (JSONObject) o;
            if (String.valueOf(item.get("user_id")).equals(String.valueOf(user.get("user_id")))
                    && String.valueOf(item.get(field)).equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    static JSONObject page(JSONArray all, int page, int rows) {
        JSONObject out = new JSONObject(true);
        out.put("total", all.size());
        out.put("per_page", rows);
        out.put("current_page", page);
        out.put("page_total", String.valueOf((all.size() + rows - 1) / Math.max(1, rows)));
        out.put("data", Store.page(all, page, rows));
        return out;
    }

    /** Seconds from "ss", "mm:ss" or "hh:mm:ss". */
    static long seconds(String value) {
        long s = 0;
        try {
            for (String part : String.valueOf(value).trim().split(":")) {
                s = s * 60 + (long) Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
