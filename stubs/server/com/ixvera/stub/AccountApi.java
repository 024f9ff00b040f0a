/* Part of the API server's stand-in (see ApiServer): users, codes, login and profile, area codes, ads and banners. */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

class AccountApi {

    /** Fields a profile edit may not change. */
    private static final Set<String> FIXED = new HashSet<>(Arrays.asList(
            "user_id", "id", "user_token", "password", "_mobile", "phone", "user_money", "user_level", "is_login"));
    private static final Random RANDOM = new Random();

    static void register(ApiServer s) {
        // user info: the logged-in user as stored
        s.on("/api/v1/5c78c4772da97", c -> view(c, c.user()));
        // send an SMS code: kept for the phone and printed here (the text message this server can't send)
        s.on("/api/v1/5b5bdc44796e8", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JSONArray codes = c.store.list("sms_codes");
            synchronized (codes) {
                codes.remove(Store.find(codes, "mobile", mobile));
                JSONObject sent = new JSONObject();
                sent.put("mobile", mobile);
                sent.put("type", c.str("type"));
                sent.put("code", code);
                codes.add(sent);
            }
            System.out.println("[SMS] +" + (c.str("prefix") == null ? "86" : c.str("prefix")) + " " + mobile
                    + " (type " + c.str("type") + "): 验证码 " + code);
            c.msg = "验证码已发送";
            return c.msg;
        });
        // check a code (before changing a password or the phone)
        s.on("/api/v1/5f6db4db8abcf", c -> {
            checkCode(c);
            return null;
        });
        // code login: makes the user on a first login
        s.on("/api/v1/5c78dca45ebc1", c -> {
            String mobile = checkCode(c);
            JSONArray codes = c.store.list("sms_codes");
            synchronized (codes) {
                codes.remove(Store.find(codes, "mobile", mobile));
            }
            JSONObject user;
            synchronized (c.store.users) {
                user = Store.find(c.store.users, "_mobile", mobile);
                if (user == null) {
                    user = newUser(c, mobile);
                    c.store.users.add(user);
                }
            }
            return login(c, user);
        });
        // password login
        s.on("/api/v1/5c78dbfd977cf", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            String password = c.need("password", "请输入密码");
            JSONObject user = Store.find(c.store.users, "_mobile", mobile);
            if (user == null || !password.equals(user.getString("password"))) {
                throw new ApiServer.ApiError("手机号或密码错误");
            }
            return login(c, user);
        });
        // area codes: group → [{country, prefix}]
        s.on("/api/v1/60a8addfd0872", c -> c.store.seed.getJSONObject("area_codes"));
        // splash/guide ads and the banners of each screen: the request's typeid names the slot (seed key slot); a
        // section's banner carries the drama it shows in its own typeid
        s.on("/api/v1/5c94aa1a043e7", c -> {
            int slot = c.num("typeid", 0);
            JSONArray out = new JSONArray();
            for (Object o : c.store.list("banners")) {
                JSONObject banner = (JSONObject) o;
                if (banner.getIntValue("slot") == slot) {
                    JSONObject item = (JSONObject) banner.clone();
                    item.put("thumb", c.server.fileUrl(banner.getString("thumb")));
                    out.add(item);
                }
            }
            return out;
        });
        // edit profile: the fields sent change the user's fields of the same name
        s.on("/api/v1/5cb54af125f1c", c -> {
            JSONObject user = c.user();
            for (String key : c.params.keySet()) {
                if (user.containsKey(key) && !FIXED.contains(key)) {
                    Object old = user.get(key);
                    String value = c.params.get(key);
                    user.put(key, old instanceof Number ? (Object) Integer.valueOf(c.num(key, 0)) : value);
                }
            }
            JSONObject data = new JSONObject();
            data.put("userinfo", view(c, user));
            return data;
        });
        // logout: the token stops working
        s.on("/api/v1/6285a2ab0e42d", c -> {
            c.store.logout(c.user());
            return null;
        });
    }

    /** The mobile whose sent code matches the one given, else fails as a wrong code. */
    static String checkCode(Call c) {
        String mobile = c.need("mobile", "请输入手机号");
        String code = c.need("code", "请输入验证码");
        JSONObject sent = Store.find(c.store.list("sms_codes"), "mobile", mobile);
        if (sent == null || !code.equals(sent.getString("code"))) {
            throw new ApiServer.ApiError("验证码错误");
        }
        return mobile;
    }

    static JSONObject newUser(Call c, String mobile) {
        int id = c.store.nextId();
        JSONObject user = new JSONObject();
        user.put("user_id", id);
        user.put("id", String.valueOf(id));
        user.put("_mobile", mobile);
        user.put("phone", mobile);
        user.put("password", "");
        user.put("user_nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("user_name", user.getString("user_nickname"));
        user.put("head_img", "");
        user.put("sex", 0);
        user.put("autograph", "");
        user.put("user_money", "0.00");
        user.put("score", 0);
        user.put("user_level", 0);
        user.put("level_name", "普通用户");
        user.put("vip_last_time", "0");
        user.put("user_vip_start_time", "0");
        user.put("is_login", 0);
        user.put("is_bind_wx", 0);
        user.put("invite_code", "EGG" + id);
        user.put("birthday", 0);
        user.put("age", 0);
        return user;
    }

    /** A new token for the user; answers {userinfo}, with is_login 0 on the user's first login only. */
    static JSONObject login(Call c, JSONObject user) {
        c.store.login(user);
        JSONObject data = new JSONObject();
        data.put("userinfo", view(c, user));
        user.put("is_login", 1);
        return data;
    }

    /** The user as the app gets it: no password, images as full URLs. */
    static JSONObject view(Call c, JSONObject user) {
        JSONObject out = (JSONObject) user.clone();
        out.remove("password");
        out.put("head_img", c.server.fileUrl(user.getString("head_img")));
        return out;
    }
}
