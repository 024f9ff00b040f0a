/* Part of the API server's stand-in (see ApiServer): messages, listening history, followed dramas, the emoji library, invites. */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MineApi {

    static void register(ApiServer s) {
        // unread messages of the user, as a number in text
        s.on("/api/v1/5ff58503a5ab7", c -> {
            int unread = 0;
            for (JSONObject m : own(c, "messages")) {
                unread += m.getIntValue("is_read") == 1 ? 0 : 1;
            }
            return String.valueOf(unread);
        });
        // messages of one tab, newest first: msgtype 6 comments, 7 likes, 1 system (msg_type 0, 1 and 2)
        s.on("/api/v1/6139d89602af8", c -> {
            int msgtype = c.num("msgtype", 6);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : own(c, "messages")) {
                if (tab(m.getIntValue("msg_type")) == msgtype) {
                    JSONObject row = (JSONObject) m.clone();
                    row.put("head_img", c.server.fileUrl(m.getString("head_img")));
                    list.add(row);
                }
            }
            list.sort(Comparator.comparing((JSONObject m) -> m.getString("create_time")).reversed());
            return data(Store.page(list, c.num("page", 1), c.num("list_rows", 15)));
        });
        // unread count of each tab
        s.on("/api/v1/5d67ac9454d53", c -> {
            JSONArray out = new JSONArray();
            for (int type : new int[]{1, 6, 7}) {
                int num = 0;
                for (JSONObject m : own(c, "messages")) {
                    num += tab(m.getIntValue("msg_type")) == type && m.getIntValue("is_read") != 1 ? 1 : 0;
                }
                JSONObject count = new JSONObject(true);
                count.put("msg_type", type);
                count.put("num", num);
                out.add(count);
            }
            return out;
        });
        // delete one of the user's messages
        s.on("/api/v1/613ac366c1f20", c -> {
            JSONObject m = mine(c, "messages", "id", c.need("message_id", "参数错误"));
            c.store.list("messages").remove(m);
            return null;
        });
        // mark all the user's messages read
        s.on("/api/v1/5ff58a95ddc0b", c -> {
            for (JSONObject m : own(c, "messages")) {
                m.put("is_read", 1);
            }
            return null;
        });
        // listening history (the player's play records, one a drama), last listened first, with drama and episode
        s.on("/api/v1/61388a3bdee68", c -> {
            List<JSONObject> list = own(c, "play_history");
            list.sort(Comparator.comparing((JSONObject h) -> h.getLongValue("update_time")).reversed());
            JSONArray out = new JSONArray();
            for (Object o : Store.page(list, c.num("page", 1), c.num("list_rows", 15))) {
                JSONObject h = (JSONObject) o;
                JSONObject drama = drama(c.store, h.get("drama_id"));
                if (drama == null) {
                    continue;
                }
                JSONObject row = row(c, drama);
                row.put("history_id", h.get("history_id"));
                row.put("series_no", h.getString("series_no"));
                row.put("series_title", title(c.store, drama, h.getString("series_no")));
                row.put("play_time", h.getString("play_time"));
                out.add(row);
            }
            return data(out);
        });
        // delete history rows: the ids given, or all of the user's with is_all=1
        s.on("/api/v1/61388e4ed36d0", c -> {
            List<JSONObject> gone = new ArrayList<>();
            if (c.num("is_all", 0) == 1) {
                gone.addAll(own(c, "play_history"));
            } else {
                for (String id : c.need("history_id", "请选择").split(",")) {
                    gone.add(mine(c, "play_history", "history_id", id.trim()));
                }
            }
            c.store.list("play_history").removeAll(gone);
            return null;
        });
        // followed dramas: type 0 (or none) all, else the drama type (1 broadcast, 2 mini, 3 audiobook); sort 1 (or none)
        // followed last first, 2 most episodes listened first, 3 most played first; all rows when list_rows is not sent
        s.on("/api/v1/6136fd92e4c28", c -> {
            int type = c.num("type", 0);
            int sort = c.num("sort", 1);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : own(c, "collections")) {
                JSONObject drama = drama(c.store, f.get("drama_id"));
                if (drama == null || (type != 0 && drama.getIntValue("type") != type)) {
                    continue;
                }
                JSONObject row = row(c, drama);
                row.put("aid", f.get("collect_id"));
                row.put("collect_img", row.getString("thumb"));
                row.put("create_time", f.getString("create_time"));
                JSONArray episodes = episodes(c.store, drama);
                row.put("to_update", episodes.isEmpty() ? "" : ((JSONObject) episodes.get(episodes.size() - 1)).getString("series_title"));
                JSONObject last = Store.find(own(c, "play_history"), "drama_id", drama.get("id"));
                row.put("listen_in", last == null ? "尚未收听" : "听到 " + title(c.store, drama, last.getString("series_no")));
                row.put("heard", count(own(c, "listen_times"), drama.get("id")));
                rows.add(row);
            }
            Comparator<JSONObject> order = sort == 2 ? Comparator.comparing((JSONObject r) -> r.getIntValue("heard"))
                    : sort == 3 ? Comparator.comparing((JSONObject r) -> r.getIntValue("invent_play_count"))
                    : Comparator.comparing((JSONObject r) -> r.getString("create_time"));
            rows.sort(order.reversed());
            int pageRows = c.str("list_rows") == null ? Math.max(1, rows.size()) : c.num("list_rows", 15);
            return data(Store.page(rows, c.num("page", 1), pageRows));
        });
        // the user's emoji library, claimed last first
        s.on("/api/v1/6135ad4a17ed0", c -> {
            List<JSONObject> list = own(c, "user_emoj");
            list.sort(Comparator.comparing((JSONObject e) -> e.getIntValue("id")).reversed());
            JSONArray out = new JSONArray();
            for (Object o : Store.page(list, c.num("page", 1), c.num("list_rows", 15))) {
                JSONObject e = (JSONObject) ((JSONObject) o).clone();
                e.put("emoj_url", c.server.fileUrl(e.getString("emoj_url")));
                out.add(e);
            }
            return data(out);
        });
        // remove emoji from the user's library
        s.on("/api/v1/6139d2f091820", c -> {
            List<JSONObject> gone = new ArrayList<>();
            for (String id : c.need("emoj_ids", "请选择").split(",")) {
                gone.add(mine(c, "user_emoj", "id", id.trim()));
            }
            c.store.list("user_emoj").removeAll(gone);
            return null;
        });
        // the user's invite link and its QR code
        s.on("/api/v1/5fe465c1a1967", c -> {
            String code = c.user().getString("invite_code");
            JSONObject out = new JSONObject(true);
            out.put("url", c.server.url() + "invite?code=" + code);
            out.put("qrcode_url", c.server.fileUrl("qrcode.png"));
            return out;
        });
        // the users the user invited
        s.on("/api/v1/5fe6a9e260d2e", c -> {
            List<JSONObject> list = own(c, "invites");
            JSONArray out = new JSONArray();
            for (Object o : Store.page(list, c.num("page", 1), c.num("list_rows", 15))) {
                JSONObject i = (JSONObject) ((JSONObject) o).clone();
                i.put("head_img", c.server.fileUrl(i.getString("head_img")));
                out.add(i);
            }
            return data(out);
        });
    }

    /** The tab a message shows under: system messages (0, 1, 2) under 1. */
    private static int tab(int msgType) {
        return msgType <= 2 ? 1 : msgType;
    }

    /** The logged-in user's items of a list. */
    static List<JSONObject> own(Call c, String key) {
        Object userId = c.user().get("user_id");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : c.store.list(key)) {
            if (String.valueOf(((JSONObject) o).get("user_id")).equals(String.valueOf(userId))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** The logged-in user's item whose field has the value, else the call fails. */
    private static JSONObject mine(Call c, String key, String field, String value) {
        JSONObject item = Store.find(own(c, key), field, value);
        if (item == null) {
            throw new ApiServer.ApiError("记录不存在");
        }
        return item;
    }

    /** A list the way the app reads one: {data: [...]}. */
    private static JSONObject data(List<?> list) {
        JSONObject out = new JSONObject();
        out.put("data", list);
        return out;
    }

    /** A drama of the seed by its id, or null. */
    static JSONObject drama(Store store, Object id) {
        return Store.find(store.list("dramas"), "id", id);
    }

    /** A drama's episodes: its own list, or the top-level one's of that drama. */
    static JSONArray episodes(Store store, JSONObject drama) {
        if (drama.containsKey("episodes")) {
            return drama.getJSONArray("episodes");
        }
        JSONArray out = new JSONArray();
        for (Object o : store.list("episodes")) {
            if (String.valueOf(((JSONObject) o).get("drama_id")).equals(String.valueOf(drama.get("id")))) {
                out.add(o);
            }
        }
        return out;
    }

    static JSONObject episode(Store store, JSONObject drama, String seriesNo) {
        return Store.find(episodes(store, drama), "series_no", seriesNo);
    }

    private static String title(Store store, JSONObject drama, String seriesNo) {
        JSONObject episode = episode(store, drama, seriesNo);
        return episode == null ? "" : episode.getString("series_title");
    }

    /** How many of the items are of the drama. */
    private static int count(List<JSONObject> items, Object dramaId) {
        int n = 0;
        for (JSONObject item : items) {
            n += String.valueOf(item.get("drama_id")).equals(String.valueOf(dramaId)) ? 1 : 0;
        }
        return n;
    }

    /** A drama as a list row: its fields, drama_id, the cover as a full URL. */
    private static JSONObject row(Call c, JSONObject drama) {
        JSONObject row = new JSONObject(true);
        row.putAll(drama);
        row.put("drama_id", drama.get("id"));
        row.put("thumb", c.server.fileUrl(drama.getString("thumb")));
        return row;
    }
}
