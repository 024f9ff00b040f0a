/* Part of the API server's stand-in (see ApiServer): comments and replies with their likes, barrage, rewards and
 * the reward ranking, report reasons and reports. Seed keys: comments {comment_id, series_no, pid (0 top level),
 * user_id, content, type 1 text / 2 image, createtime, status 0 deleted}, barrages {series_no, content, time_slot,
 * type}, reward_options, reward_egg_limit, rewards {drama_id, user_id, user_nickname, head_img, egg, create_time},
 * report_reasons; state kept under those and comment_likes, reports; a reward debits the user's user_money and
 * writes the wallet's ledger (WalletApi). */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SocialApi {

    /** Comments a page of the list shows, replies a page of the detail shows, replies a list row shows. */
    static final int COMMENT_ROWS = 10;
    static final int REPLY_ROWS = 10;
    static final int SUB_ROWS = 2;

    static void register(ApiServer s) {
        // an episode's comments, newest first, each with its first replies
        s.on("/api/v1/6138761adea80", c -> {
            JSONArray out = new JSONArray();
            for (Object o : Store.page(comments(c, c.str("series_no")), c.num("page", 1), COMMENT_ROWS)) {
                JSONObject item = (JSONObject) o;
                JSONObject view = view(c, item);
                List<JSONObject> replies = replies(c, item);
                view.put("comment_count", replies.size());
                JSONArray sub = new JSONArray();
                for (Object r : Store.page(replies, 1, SUB_ROWS)) {
                    sub.add(view(c, (JSONObject) r));
                }
                view.put("sub_list", sub);
                out.add(view);
            }
            return data(out);
        });
        // write a comment (pid 0) or a reply (pid = the comment answered; a reply to a reply joins its comment)
        s.on("/api/v1/5f2a21192964a", c -> {
            JSONObject user = c.user();
            String content = c.need("content", "请输入内容");
            JSONObject ep = episode(c);
            int pid = c.num("pid", 0);
            if (pid != 0) {
                JSONObject parent = comment(c, pid);
                pid = parent.getIntValue("pid") != 0 ? parent.getIntValue("pid") : parent.getIntValue("comment_id");
            }
            JSONArray list = c.store.list("comments");
            synchronized (list) {
                JSONObject item = new JSONObject(true);
                item.put("comment_id", c.store.nextId());
                item.put("series_no", ep.get("series_no"));
                item.put("pid", pid);
                item.put("user_id", user.get("user_id"));
                item.put("content", content);
                item.put("type", c.num("type", 1) == 2 ? 2 : 1);
                item.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                item.put("status", 1);
                list.add(item);
                JSONObject drama = Store.find(c.store.list("dramas"), "id", ep.get("drama_id"));
                if (drama != null) {
                    drama.put("comment_count", drama.getIntValue("comment_count") + 1);
                }
            }
            return null;
        });
        // like a comment or a reply, or take the like back
        s.on("/api/v1/61387c9cdcb40", c -> {
            JSONObject user = c.user();
            JSONObject item = comment(c, c.num("comment_id", 0));
            JSONArray likes = c.store.list("comment_likes");
            synchronized (likes) {
                JSONObject mine = DramaApi.mine(likes, user, "comment_id", item.get("comment_id"));
                if (mine != null) {
                    likes.remove(mine);
                } else {
                    mine = new JSONObject(true);
                    mine.put("user_id", user.get("user_id"));
                    mine.put("comment_id", item.get("comment_id"));
                    likes.add(mine);
                }
            }
            return null;
        });
        // one comment with a page of its replies, oldest first
        s.on("/api/v1/61388243a19f0", c -> {
            JSONObject item = comment(c, c.num("comment_id", 0));
            JSONObject out = view(c, item);
            List<JSONObject> replies = replies(c, item);
            out.put("comment_count", replies.size());
            out.put("series_no", item.get("series_no"));
            JSONArray sub = new JSONArray();
            for (Object r : Store.page(replies, c.num("page", 1), REPLY_ROWS)) {
                sub.add(view(c, (JSONObject) r));
            }
            out.put("sub_list", data(sub));
            return out;
        });
        // an episode's barrage, by second
        s.on("/api/v1/61382d4a82140", c -> {
            JSONArray out = new JSONArray();
            for (Object o : c.store.list("barrages")) {
                JSONObject item = (JSONObject) o;
                if (String.valueOf(item.get("series_no")).equals(c.str("series_no"))) {
                    JSONObject view = new JSONObject(true);
                    view.put("content", item.getIntValue("type") == 2 ? c.server.fileUrl(item.getString("content")) : item.getString("content"));
                    view.put("time_slot", item.getString("time_slot"));
                    view.put("type", item.getIntValue("type"));
                    out.add(view);
                }
            }
            return data(out);
        });
        // send a barrage at a second of the episode
        s.on("/api/v1/613828c318da8", c -> {
            JSONObject user = c.user();
            String content = c.need("content", "请输入内容");
            JSONObject ep = episode(c);
            JSONObject item = new JSONObject(true);
            item.put("series_no", ep.get("series_no"));
            item.put("user_id", user.get("user_id"));
            item.put("content", content);
            item.put("time_slot", String.valueOf(DramaApi.seconds(c.str("time_slot"))));
            item.put("type", c.num("type", 1) == 2 ? 2 : 1);
            c.store.list("barrages").add(item);
            return null;
        });
        // reward options and the smallest custom amount
        s.on("/api/v1/61396f26cb778", c -> {
            JSONObject out = new JSONObject(true);
            out.put("list", c.store.list("reward_options"));
            out.put("reward_egg_limit", c.store.seed.getIntValue("reward_egg_limit"));
            return out;
        });
        // reward a drama from the egg balance
        s.on("/api/v1/613971745fcd0", c -> {
            JSONObject user = c.user();
            JSONObject drama = DramaApi.dramaOf(c, c.str("drama_id"));
            if (drama.getIntValue("is_reward") != 1) {
                throw new ApiServer.ApiError("本剧暂未开放打赏");
            }
            BigDecimal egg;
            try {
                egg = new BigDecimal(c.need("egg", "请输入打赏金额"));
            } catch (NumberFormatException e) {
                throw new ApiServer.ApiError("打赏金额有误");
            }
            if (egg.signum() <= 0 || egg.stripTrailingZeros().scale() > 0) {
                throw new ApiServer.ApiError("打赏金额有误");
            }
            if (egg.intValue() < c.store.seed.getIntValue("reward_egg_limit")
                    && Store.find(c.store.list("reward_options"), "money", egg.toPlainString()) == null) {
                throw new ApiServer.ApiError("最低不低于" + c.store.seed.getIntValue("reward_egg_limit") + "鸡蛋");
            }
            synchronized (user) {
                BigDecimal money = new BigDecimal(user.getString("user_money"));
                if (money.compareTo(egg) < 0) {
                    throw new ApiServer.ApiError("鸡蛋不足，请充值");
                }
                user.put("user_money", money.subtract(egg).setScale(2).toPlainString());
                WalletApi.ledger(c.store, user, 12, "-" + egg.toPlainString(), "打赏《" + drama.getString("drama_name") + "》");
            }
            JSONArray rewards = c.store.list("rewards");
            synchronized (rewards) {
                boolean before = false;
                boolean week = false;
                for (JSONObject r : rewards(c, drama.get("id"))) {
                    if (same(r.get("user_id"), user.get("user_id"))) {
                        before = true;
                        week |= recent(r);
                    }
                }
                JSONObject item = new JSONObject(true);
                item.put("drama_id", drama.get("id"));
                item.put("user_id", user.get("user_id"));
                item.put("user_nickname", user.getString("user_nickname"));
                item.put("head_img", user.getString("head_img"));
                item.put("egg", egg.intValue());
                item.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                rewards.add(item);
                if (!before) {
                    drama.put("reward_count", drama.getIntValue("reward_count") + 1);
                }
                if (!week) {
                    drama.put("even_reward_count", drama.getIntValue("even_reward_count") + 1);
                    JSONArray pics = drama.getJSONArray("even_reward_pics") == null ? new JSONArray() : drama.getJSONArray("even_reward_pics");
                    pics.add(0, user.getString("head_img") == null ? "" : user.getString("head_img"));
                    while (pics.size() > 4) {
                        pics.remove(pics.size() - 1);
                    }
                    drama.put("even_reward_pics", pics);
                }
            }
            return null;
        });
        // a drama's reward ranking by eggs given, and the user's own place
        s.on("/api/v1/6139812b1ab58", c -> {
            JSONObject drama = DramaApi.dramaOf(c, c.str("drama_id"));
            Map<String, JSONObject> byUser = new LinkedHashMap<>();
            for (JSONObject r : rewards(c, drama.get("id"))) {
                String id = String.valueOf(r.get("user_id"));
                JSONObject row = byUser.get(id);
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("user_id", r.get("user_id"));
                    row.put("egg", 0L);
                    byUser.put(id, row);
                }
                JSONObject known = Store.find(c.store.users, "user_id", r.get("user_id"));
                JSONObject who = known != null ? known : r;
                row.put("user_nickname", who.getString("user_nickname"));
                row.put("head_img", c.server.fileUrl(who.getString("head_img")));
                row.put("egg", row.getLongValue("egg") + r.getLongValue("egg"));
            }
            List<JSONObject> rows = new ArrayList<>(byUser.values());
            rows.sort((a, b) -> Long.compare(b.getLongValue("egg"), a.getLongValue("egg")));
            JSONArray list = new JSONArray();
            for (Object o : Store.page(rows, c.num("page", 1), c.num("list_rows", 15))) {
                JSONObject row = (JSONObject) o;
                JSONObject view = new JSONObject(true);
                view.put("head_img", row.getString("head_img"));
                view.put("user_nickname", row.getString("user_nickname"));
                view.put("reward_egg", String.valueOf(row.getLongValue("egg")));
                list.add(view);
            }
            JSONObject show = null;
            JSONObject user = c.userOrNull();
            for (int i = 0; user != null && i < rows.size(); i++) {
                if (same(rows.get(i).get("user_id"), user.get("user_id"))) {
                    show = new JSONObject(true);
                    show.put("reward_egg", String.valueOf(rows.get(i).getLongValue("egg")));
                    show.put("diff_egg", String.valueOf(rows.get(0).getLongValue("egg") - rows.get(i).getLongValue("egg")));
                    show.put("head_img", c.server.fileUrl(user.getString("head_img")));
                    show.put("sort", i + 1);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("show", show);
            out.put("list", list);
            return out;
        });
        // report reasons
        s.on("/api/v1/5f69f1f763654", c -> c.store.list("report_reasons"));
        // report a drama
        s.on("/api/v1/5f69f1b268699", c -> {
            JSONObject drama = DramaApi.dramaOf(c, c.str("be_report_article_id"));
            JSONObject reason = Store.find(c.store.list("report_reasons"), "id", c.need("report_type", "请选择举报原因"));
            if (reason == null) {
                throw new ApiServer.ApiError("请选择举报原因");
            }
            String remark = c.str("remark") == null ? "" : c.str("remark").trim();
            if (remark.length() > 25) {
                throw new ApiServer.ApiError("补充说明不超过25字");
            }
            JSONObject user = c.userOrNull();
            JSONObject item = new JSONObject(true);
            item.put("id", c.store.nextId());
            item.put("user_id", user == null ? 0 : user.get("user_id"));
            item.put("drama_id", drama.get("id"));
            item.put("report_type", reason.get("id"));
            item.put("remark", remark);
            item.put("create_time", DramaApi.now());
            c.store.list("reports").add(item);
            return null;
        });
    }

    /** A comment or reply as the user sees it: its writer, likes and whether the user liked it. */
    private static JSONObject view(Call c, JSONObject item) {
        JSONObject known = Store.find(c.store.users, "user_id", item.get("user_id"));
        JSONObject who = known != null ? known : item;
        JSONObject out = new JSONObject(true);
        out.put("comment_id", item.getString("comment_id"));
        out.put("user_id", item.getString("user_id"));
        out.put("user_nickname", who.getString("user_nickname") == null ? "" : who.getString("user_nickname"));
        out.put("head_img", c.server.fileUrl(who.getString("head_img")));
        out.put("is_vip", who.getIntValue("user_level") > 0 ? 1 : 0);
        int type = item.getIntValue("type");
        out.put("type", type);
        out.put("content", type == 2 ? c.server.fileUrl(item.getString("content")) : item.getString("content"));
        out.put("createtime", item.getString("createtime"));
        int likes = 0;
        for (Object o : c.store.list("comment_likes")) {
            if (same(((JSONObject) o).get("comment_id"), item.get("comment_id"))) {
                likes++;
            }
        }
        out.put("like_count", likes + item.getIntValue("like_count"));
        out.put("is_like", DramaApi.mine(c.store.list("comment_likes"), c.userOrNull(), "comment_id", item.get("comment_id")) == null ? 0 : 1);
        return out;
    }

    /** A comment that is there, else the call fails as the detail screen expects. */
    private static JSONObject comment(Call c, int id) {
        JSONObject item = Store.find(c.store.list("comments"), "comment_id", id);
        if (item == null || !live(item)) {
            throw new ApiServer.ApiError("该评论已删除");
        }
        return item;
    }

    private static List<JSONObject> replies(Call c, JSONObject item) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : c.store.list("comments")) {
            JSONObject reply = (JSONObject) o;
            if (live(reply) && same(reply.get("pid"), item.get("comment_id"))) {
                out.add(reply);
            }
        }
        return out;
    }

    /** An episode's comments on show (top level, not deleted), newest first. */
    static List<JSONObject> comments(Call c, String seriesNo) {
        List<JSONObject> top = new ArrayList<>();
        for (Object o : c.store.list("comments")) {
            JSONObject item = (JSONObject) o;
            if (live(item) && String.valueOf(item.get("series_no")).equals(seriesNo) && item.getIntValue("pid") == 0) {
                top.add(0, item);
            }
        }
        return top;
    }

    private static boolean live(JSONObject item) {
        return !Integer.valueOf(0).equals(item.getInteger("status"));
    }

    /** The episode named by series_no, on the shelf. */
    private static JSONObject episode(Call c) {
        JSONObject ep = Store.find(c.store.list("episodes"), "series_no", c.need("series_no", "参数错误"));
        if (ep == null || Integer.valueOf(0).equals(ep.getInteger("status"))) {
            throw new ApiServer.ApiError("该剧集已下架");
        }
        return ep;
    }

    private static List<JSONObject> rewards(Call c, Object dramaId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : c.store.list("rewards")) {
            if (same(((JSONObject) o).get("drama_id"), dramaId)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** Whether a reward was given in the last seven days. */
    private static boolean recent(JSONObject reward) {
        try {
            Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(reward.getString("create_time"));
            return System.currentTimeMillis() - at.getTime() < 7L * 24 * 3600 * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    private static JSONObject data(JSONArray list) {
        JSONObject out = new JSONObject();
        out.put("data", list);
        return out;
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }
}
