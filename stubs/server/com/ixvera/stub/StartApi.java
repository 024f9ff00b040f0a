/* Part of the API server's stand-in (see ApiServer): the daily emoji gift and the agreements. */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class StartApi {

    static void register(ApiServer s) {
        // daily emoji gift: the gift emoji the user has not claimed yet (all of them when logged out)
        s.on("/api/v1/5caf00505dd00", call -> {
            JSONObject user = call.userOrNull();
            JSONArray out = new JSONArray();
            for (Object o : call.store.list("emoj")) {
                JSONObject emoj = (JSONObject) o;
                if (user == null || owned(call.store, user, emoj.getString("emoj_id")) == null) {
                    out.add(face(call, emoj));
                }
            }
            return out;
        });
        // claim gift emoji: each listed gift emoji not yet owned goes into the user's emoji library (seed key
        // user_emoj: {id, user_id, emoj_id, emoj_url, create_time}, the list the emoji library endpoints read)
        s.on("/api/v1/61358d60dbba0", call -> {
            JSONObject user = call.user();
            int added = 0;
            for (String id : call.need("emoj_ids", "请选择表情").split(",")) {
                JSONObject emoj = Store.find(call.store.list("emoj"), "emoj_id", id.trim());
                if (emoj == null) {
                    throw new ApiServer.ApiError("表情不存在");
                }
                if (owned(call.store, user, emoj.getString("emoj_id")) == null) {
                    JSONObject mine = new JSONObject(true);
                    mine.put("id", call.store.nextId());
                    mine.put("user_id", user.get("user_id"));
                    mine.put("emoj_id", emoj.getString("emoj_id"));
                    mine.put("emoj_url", emoj.getString("emoj_url"));
                    mine.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    call.store.list("user_emoj").add(mine);
                    added++;
                }
            }
            if (added == 0) {
                throw new ApiServer.ApiError("已领取");
            }
            call.msg = "领取成功";
            return null;
        });
    }

    /** The user's library entry for a gift emoji, or null. */
    private static JSONObject owned(Store store, JSONObject user, String emojId) {
        for (Object o : store.list("user_emoj")) {
            JSONObject mine = (JSONObject) o;
            if (String.valueOf(mine.get("user_id")).equals(String.valueOf(user.get("user_id")))
                    && emojId.equals(mine.getString("emoj_id"))) {
                return mine;
            }
        }
        return null;
    }

    /** A gift emoji as the app reads it, its image addressed on this server. */
    private static JSONObject face(Call call, JSONObject emoj) {
        JSONObject face = new JSONObject(true);
        face.put("id", emoj.get("emoj_id"));
        face.put("emoj_id", emoj.getString("emoj_id"));
        face.put("emoj_url", call.server.fileUrl(emoj.getString("emoj_url")));
        face.put("create_time", emoj.get("create_time"));
        return face;
    }
}
