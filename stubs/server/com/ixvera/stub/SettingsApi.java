/* Part of the API server's stand-in (see ApiServer): WeChat login and binding, passwords, phone, settings pages,
   feedback with uploads, and cancelling the account. */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class SettingsApi {

    static void register(ApiServer s) {
        // WeChat login: the user bound to this WeChat account, else -999 (bind a phone first)
        s.on("/api/v1/5d7660a421e69", c -> {
            JSONObject user = Store.find(c.store.users, "wx_unionid", c.need("wx_unionid", "授权失败"));
            if (user == null) {
                throw new ApiServer.ApiError(-999, "请绑定手机号");
            }
            return AccountApi.login(c, user);
        });
        // bind a phone to a WeChat account (after a WeChat sign-in): the phone's user, made on its first login
        s.on("/api/v1/5d7757d28d076", c -> {
            String unionId = c.need("unionId", "授权失败");
            String mobile = useCode(c);
            JSONObject bound = Store.find(c.store.users, "wx_unionid", unionId);
            JSONObject user;
            synchronized (c.store.users) {
                user = Store.find(c.store.users, "_mobile", mobile);
                if (bound != null && bound != user) {
                    throw new ApiServer.ApiError("该微信已绑定其他手机号");
                }
                if (user == null) {
                    user = AccountApi.newUser(c, mobile);
                    if (c.str("nickName") != null && !c.str("nickName").isEmpty()) {
                        user.put("user_nickname", c.str("nickName"));
                    }
                    user.put("sex", c.num("gender", 0));
                    c.store.users.add(user);
                }
            }
            user.put("wx_unionid", unionId);
            user.put("wx_openid", c.str("openId"));
            user.put("is_bind_wx", 1);
            return AccountApi.login(c, user);
        });
        // forgot password: a new login password for the phone whose code was typed
        s.on("/api/v1/5caeeba9866aa", c -> {
            String password = password(c, "password");
            String mobile = useCode(c);
            JSONObject user = Store.find(c.store.users, "_mobile", mobile);
            if (user == null) {
                throw new ApiServer.ApiError("该手机号未注册");
            }
            user.put("password", password);
            return null;
        });
        // change the phone: the new phone's code was typed
        s.on("/api/v1/5f6c915d69d1f", c -> {
            JSONObject user = c.user();
            String mobile = c.need("mobile", "请输入手机号");
            JSONObject other = Store.find(c.store.users, "_mobile", mobile);
            if (other != null) {
                throw new ApiServer.ApiError(other == user ? "新手机号不能与原手机号相同" : "该手机号已被注册");
            }
            useCode(c);
            user.put("_mobile", mobile);
            user.put("phone", mobile);
            return null;
        });
        // new login password after the current phone's code was checked
        s.on("/api/v1/5f69dfd20a8c5", c -> {
            JSONObject user = ownPhone(c);
            String password = password(c, "password");
            useCode(c);
            user.put("password", password);
            return null;
        });
        // change the login password with the old one
        s.on("/api/v1/5da9ab4c4c7af", c -> {
            JSONObject user = c.user();
            if (!c.need("old_password", "请输入原密码").equals(user.getString("password"))) {
                throw new ApiServer.ApiError("原密码错误");
            }
            user.put("password", password(c, "password"));
            return null;
        });
        // set the pay password after the current phone's code was checked
        s.on("/api/v1/5f69e0271835d", c -> {
            JSONObject user = ownPhone(c);
            String password = payPassword(c);
            useCode(c);
            user.put("pay_password", password);
            user.put("is_set_paypwd", 1);
            return null;
        });
        // change the pay password with the old one
        s.on("/api/v1/5f69e1b6a9b68", c -> {
            JSONObject user = c.user();
            if (user.getIntValue("is_set_paypwd") != 1) {
                throw new ApiServer.ApiError("请先设置支付密码");
            }
            if (!c.need("old_pay_password", "请输入原支付密码").equals(user.getString("pay_password"))) {
                throw new ApiServer.ApiError("原支付密码错误");
            }
            user.put("pay_password", payPassword(c));
            return null;
        });
        // about us, contact us: {name, content}
        s.on("/api/v1/60d9aaf19f356", c -> c.store.seed.getJSONObject("about_us"));
        s.on("/api/v1/60e02e247b18e", c -> c.store.seed.getJSONObject("contact_us"));
        // the agreements: [{id (the category_id the agreement endpoint takes), name}]
        s.on("/api/v1/60e561cd51d26", c -> {
            JSONArray out = new JSONArray();
            for (Object o : c.store.list("agreements")) {
                JSONObject agreement = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("id", agreement.get("category_id"));
                item.put("name", agreement.get("name"));
                out.add(item);
            }
            return out;
        });
        // feedback: types; send one (type, text, uploaded image ids); the user's own, newest first
        s.on("/api/v1/5d63ba953ee01", c -> c.store.list("feedback_types"));
        s.on("/api/v1/5cc3f28296cf0", c -> {
            JSONObject user = c.user();
            JSONObject type = Store.find(c.store.list("feedback_types"), "id", c.need("type_id", "请选择反馈类型"));
            if (type == null) {
                throw new ApiServer.ApiError("请选择反馈类型");
            }
            JSONArray images = new JSONArray();
            for (String id : String.valueOf(c.str("images")).split(",")) {
                if (Store.find(c.store.list("uploads"), "id", id.trim()) != null) {
                    images.add(id.trim());
                } else if (!id.trim().isEmpty() && !"null".equals(id.trim())) {
                    throw new ApiServer.ApiError("图片不存在");
                }
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("id", c.store.nextId());
            feedback.put("user_id", user.get("user_id"));
            feedback.put("type_id", type.get("id"));
            feedback.put("type_name", type.get("name"));
            feedback.put("content", c.need("content", "请输入反馈内容"));
            feedback.put("images", images);
            feedback.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.store.list("feedbacks").add(feedback);
            return null;
        });
        s.on("/api/v1/5cb97ad30ea88", c -> {
            JSONObject user = c.user();
            JSONArray out = new JSONArray();
            for (Object o : c.store.list("feedbacks")) {
                if (String.valueOf(((JSONObject) o).get("user_id")).equals(String.valueOf(user.get("user_id")))) {
                    out.add(0, o);
                }
            }
            return out;
        });
        // cancel the account: at once when it holds nothing (no balance), else -> clear its data first
        s.on("/api/v1/61e26fbce45f7", c -> {
            JSONObject user = c.user();
            if (Double.parseDouble(String.valueOf(user.getOrDefault("user_money", "0"))) > 0) {
                throw new ApiServer.ApiError("账户尚有余额，需清空数据后注销");
            }
            remove(c.store, user);
            return "账号已注销";
        });
        s.on("/api/v1/61e26f983fa59", c -> c.store.list("cancel_reasons"));
        s.on("/api/v1/61e26fd6879f1", c -> c.store.seed.getJSONObject("cancel_agreement"));
        s.on("/api/v1/61e26ff18f767", c -> {
            JSONObject user = c.user();
            if (Store.find(c.store.list("cancel_reasons"), "id", c.need("reason_id", "请选择注销原因")) == null) {
                throw new ApiServer.ApiError("请选择注销原因");
            }
            remove(c.store, user);
            return "账号数据已清空，账号已注销";
        });
    }

    /** Checks the typed code (AccountApi) and uses it up; answers the phone. */
    private static String useCode(Call c) {
        String mobile = AccountApi.checkCode(c);
        JSONArray codes = c.store.list("sms_codes");
        synchronized (codes) {
            codes.remove(Store.find(codes, "mobile", mobile));
        }
        return mobile;
    }

    /** The logged-in user, who must own the phone sent. */
    private static JSONObject ownPhone(Call c) {
        JSONObject user = c.user();
        if (!c.need("mobile", "请输入手机号").equals(user.getString("_mobile"))) {
            throw new ApiServer.ApiError("手机号与当前账号不符");
        }
        return user;
    }

    /** A new login password: 6 to 12 characters, typed twice alike. */
    private static String password(Call c, String name) {
        String password = c.need(name, "请输入密码");
        if (password.length() < 6 || password.length() > 12) {
            throw new ApiServer.ApiError("密码长度为6-12位");
        }
        if (!password.equals(c.str("repassword"))) {
            throw new ApiServer.ApiError("两次输入的密码不一致");
        }
        return password;
    }

    /** A new pay password: six digits, typed twice alike. */
    private static String payPassword(Call c) {
        String password = c.need("pay_password", "请输入支付密码");
        if (!password.matches("\\d{6}")) {
            throw new ApiServer.ApiError("支付密码为6位数字");
        }
        if (!password.equals(c.str("repassword"))) {
            throw new ApiServer.ApiError("两次输入的密码不一致");
        }
        return password;
    }

    /** The account and everything kept under its user_id go; its tokens stop working. */
    private static void remove(Store store, JSONObject user) {
        store.logout(user);
        synchronized (store.users) {
            store.users.remove(user);
        }
        for (Object value : store.seed.values()) {
            if (value instanceof JSONArray && value != store.users) {
                JSONArray list = (JSONArray) value;
                synchronized (list) {
                    list.removeIf(o -> o instanceof JSONObject
                            && String.valueOf(((JSONObject) o).get("user_id")).equals(String.valueOf(user.get("user_id"))));
                }
            }
        }
    }
}
