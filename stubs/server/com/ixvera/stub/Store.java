/* Part of the API server's stand-in (see ApiServer): its in-memory state, seeded from seed.json. */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    public final JSONObject seed;
    public final JSONArray users;
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    Store(JSONObject seed) {
        this.seed = seed;
        this.users = seed.containsKey("users") ? seed.getJSONArray("users") : new JSONArray();
    }

    /** A seed list by its key (an empty one where the seed has none), kept and changed in memory. */
    public synchronized JSONArray list(String key) {
        JSONArray list = seed.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            seed.put(key, list);
        }
        return list;
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** Gives the user a new token, as a login does. */
    public synchronized String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("user_token", token);
        tokens.put(token, user);
        return token;
    }

    public synchronized void logout(JSONObject user) {
        tokens.values().remove(user);
        user.put("user_token", "");
    }

    public JSONObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The first item of a list whose field equals the value (compared as text), or null. */
    public static JSONObject find(List<?> list, String field, Object value) {
        for (Object o : list) {
            JSONObject item = (JSONObject) o;
            if (String.valueOf(item.get(field)).equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    /** One page (1-based) of a list. */
    public static JSONArray page(List<?> list, int page, int rows) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (page - 1) * rows);
        for (int i = from; i < list.size() && i < from + rows; i++) {
            out.add(list.get(i));
        }
        return out;
    }
}
