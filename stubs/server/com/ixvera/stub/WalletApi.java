/* Part of the API server's stand-in (see ApiServer): egg balance, recharge and membership plans, orders, balance payment, the ledger. */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Orders are made unpaid and are paid only by the egg balance here: the WeChat and Alipay services are not rebuilt,
 * so their orders stay unpaid. {@link #paid} (not reachable over HTTP) is what a test calls to stand for their
 * notice of a payment.
 */
public class WalletApi {

    /** How long an unpaid order stays payable. */
    static final int ORDER_MINUTES = 15;

    static void register(ApiServer s) {
        // agreement by category: the recharge (1) and membership (14) terms here, the others from the agreements
        s.on("/api/v1/5d63befcb25d9", c -> {
            String category = c.need("category_id", "参数错误");
            JSONObject agreement = Store.find(c.store.list("wallet_agreements"), "category_id", category);
            agreement = agreement != null ? agreement : Store.find(c.store.list("agreements"), "category_id", category);
            if (agreement == null) {
                throw new ApiServer.ApiError("协议不存在");
            }
            return agreement;
        });
        // the user's egg balance
        s.on("/api/v1/5cc45274d6be9", c -> {
            JSONObject out = new JSONObject(true);
            out.put("user_money", c.user().getString("user_money"));
            return out;
        });
        // recharge plans
        s.on("/api/v1/5cd2b4631e656", c -> c.store.list("recharge_plans"));
        // membership plans
        s.on("/api/v1/5ff6bd4eaf508", c -> c.store.list("member_plans"));
        // make an order: 1 recharge plan, 2 a paid drama, 16 membership plan
        s.on("/api/v1/5d784b976769e", c -> {
            JSONObject user = c.user();
            JSONObject order = new JSONObject(true);
            int type = c.num("order_type", 0);
            if (type == 1) {
                JSONObject plan = Store.find(c.store.list("recharge_plans"), "id", c.need("product_id", "请选择充值"));
                String payType = c.need("pay_type", "请选择支付方式");
                if (plan == null) {
                    throw new ApiServer.ApiError("充值套餐不存在");
                }
                if (!payType.equals("wxpay") && !payType.equals("alipay")) {
                    throw new ApiServer.ApiError("支付方式错误");
                }
                order.put("product_id", plan.get("id"));
                order.put("pay_type", payType);
                order.put("order_money", plan.getString("money"));
            } else if (type == 2) {
                Object dramaId = c.need("drama_id", "参数错误");
                JSONObject drama = MineApi.drama(c.store, dramaId);
                if (drama == null) {
                    throw new ApiServer.ApiError("剧不存在");
                }
                int isPay = drama.getIntValue("is_pay");
                if (isPay == 0 || isPay == 2) {
                    throw new ApiServer.ApiError(isPay == 0 ? "本剧免费" : "本剧为会员专享");
                }
                if (bought(c.store, user, dramaId)) {
                    throw new ApiServer.ApiError("已购买本剧");
                }
                String price = isPay == 4 && user.getIntValue("user_level") > 0 ? drama.getString("member_eggs") : drama.getString("eggs");
                if (!same(price, c.need("payable_money", "参数错误"))) {
                    throw new ApiServer.ApiError("价格有误");
                }
                order.put("drama_id", drama.get("id"));
                order.put("order_money", price);
            } else if (type == 16) {
                JSONObject plan = Store.find(c.store.list("member_plans"), "id", c.need("level_id", "请选择会员"));
                if (plan == null) {
                    throw new ApiServer.ApiError("会员套餐不存在");
                }
                if (!same(plan.getString("price"), c.need("payable_money", "参数错误"))) {
                    throw new ApiServer.ApiError("价格有误");
                }
                order.put("level_id", plan.get("id"));
                order.put("order_money", plan.getString("price"));
            } else {
                throw new ApiServer.ApiError("订单类型错误");
            }
            long now = System.currentTimeMillis() / 1000;
            order.put("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + c.store.nextId());
            order.put("user_id", user.get("user_id"));
            order.put("order_type", type);
            order.put("status", 0);
            order.put("create_time", String.valueOf(now));
            order.put("cancel_time", String.valueOf(now + ORDER_MINUTES * 60));
            c.store.list("orders").add(order);
            JSONObject out = new JSONObject();
            out.put("order_sn", order.getString("order_sn"));
            return out;
        });
        // one of the user's orders (the membership screen sends order_type 12 for any order)
        s.on("/api/v1/5d88ab98cbb1f", c -> {
            JSONObject order = order(c);
            JSONObject out = new JSONObject(true);
            for (String key : new String[]{"order_sn", "order_type", "order_money", "status", "create_time", "cancel_time"}) {
                out.put(key, order.get(key));
            }
            return out;
        });
        // WeChat pay parameters of an unpaid order (the app hands them to the WeChat SDK)
        s.on("/api/v1/5d7868c138418", c -> {
            JSONObject order = payable(c);
            if (!"apppay".equals(c.str("wxpaytype"))) {
                throw new ApiServer.ApiError("支付类型错误");
            }
            JSONObject out = new JSONObject(true);
            out.put("appid", "YOUR_WECHAT_APP_ID");
            out.put("partnerid", "1900000000");
            out.put("prepayid", "wx" + order.getString("order_sn"));
            out.put("package", "Sign=WXPay");
            out.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            out.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.put("sign", md5(out.toJSONString()));
            return out;
        });
        // Alipay order string of an unpaid order (the app hands it to the Alipay SDK)
        s.on("/api/v1/5d7a088403825", c -> {
            JSONObject order = payable(c);
            String info = "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                    + order.getString("order_sn") + "&total_amount=" + order.getString("order_money");
            return info + "&sign=" + md5(info);
        });
        // pay a drama order from the egg balance
        s.on("/api/v1/5e489f45a051d", c -> {
            JSONObject user = c.user();
            synchronized (user) {
                JSONObject order = payable(c);
                if (order.getIntValue("order_type") != 2) {
                    throw new ApiServer.ApiError("该订单不能用鸡蛋支付");
                }
                BigDecimal money = new BigDecimal(user.getString("user_money"));
                BigDecimal price = new BigDecimal(order.getString("order_money"));
                if (money.compareTo(price) < 0) {
                    throw new ApiServer.ApiError("余额不足，请充值");
                }
                user.put("user_money", money.subtract(price).setScale(2).toPlainString());
                order.put("status", 1);
                order.put("pay_type", "balance");
                JSONObject purchase = new JSONObject(true);
                purchase.put("user_id", user.get("user_id"));
                purchase.put("drama_id", order.get("drama_id"));
                purchase.put("order_sn", order.getString("order_sn"));
                c.store.list("purchases").add(purchase);
                JSONObject drama = MineApi.drama(c.store, order.get("drama_id"));
                ledger(c.store, user, 2, "-" + order.getString("order_money"), "购买《" + drama.getString("drama_name") + "》");
            }
            return null;
        });
        // the ledger by month, newest first: change_type 1 recharges, 2 the rest (purchases, rewards)
        s.on("/api/v1/5cc45422e5c87", c -> {
            boolean recharge = c.num("change_type", 2) == 1;
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject r : MineApi.own(c, "money_log")) {
                if ((r.getIntValue("change_type") == 1) == recharge) {
                    list.add(r);
                }
            }
            list.sort(Comparator.comparing((JSONObject r) -> r.getString("create_time")).reversed());
            JSONObject months = new JSONObject(true);
            for (Object o : Store.page(list, c.num("page", 1), c.num("list_rows", 15))) {
                JSONObject r = (JSONObject) o;
                String month = r.getString("create_time").substring(0, 4) + "年" + r.getString("create_time").substring(5, 7) + "月";
                if (!months.containsKey(month)) {
                    months.put(month, new JSONArray());
                }
                months.getJSONArray(month).add(r);
            }
            JSONObject out = new JSONObject();
            out.put("data", months);
            return out;
        });
    }

    /** Whether the user has bought the drama: its line in purchases, which the drama page reads as is_user_pay. */
    private static boolean bought(Store store, JSONObject user, Object dramaId) {
        for (Object o : store.list("purchases")) {
            JSONObject purchase = (JSONObject) o;
            if (String.valueOf(purchase.get("user_id")).equals(String.valueOf(user.get("user_id")))
                    && String.valueOf(purchase.get("drama_id")).equals(String.valueOf(dramaId))) {
                return true;
            }
        }
        return false;
    }

    /** Writes a ledger line: change_type 1 recharge, 2 purchase, 12 reward; change like "+60" or "-30". */
    public static void ledger(Store store, JSONObject user, int changeType, String change, String remark) {
        JSONObject line = new JSONObject(true);
        line.put("id", store.nextId());
        line.put("user_id", user.get("user_id"));
        line.put("change_type", changeType);
        line.put("change_money", change);
        line.put("remark", remark);
        line.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        store.list("money_log").add(line);
    }

    /**
     * The payment service's notice that an order was paid, as a test gives it (no HTTP path leads here): the order
     * is paid, a recharge adds its eggs, a membership makes the user a member for the plan's days.
     */
    public static void paid(Store store, String orderSn) {
        JSONObject order = Store.find(store.list("orders"), "order_sn", orderSn);
        JSONObject user = Store.find(store.users, "user_id", order.get("user_id"));
        synchronized (user) {
            order.put("status", 1);
            if (order.getIntValue("order_type") == 1) {
                JSONObject plan = Store.find(store.list("recharge_plans"), "id", order.get("product_id"));
                BigDecimal eggs = new BigDecimal(plan.getString("eggs"));
                user.put("user_money", new BigDecimal(user.getString("user_money")).add(eggs).setScale(2).toPlainString());
                ledger(store, user, 1, "+" + plan.getString("eggs"), "充值" + plan.getString("name"));
            } else if (order.getIntValue("order_type") == 16) {
                JSONObject plan = Store.find(store.list("member_plans"), "id", order.get("level_id"));
                Calendar until = Calendar.getInstance();
                try {
                    Date last = new SimpleDateFormat("yyyy-MM-dd").parse(user.getString("vip_last_time"));
                    until.setTime(last.after(until.getTime()) ? last : until.getTime());
                } catch (Exception notMember) {
                    // no date yet: the membership starts today
                }
                until.add(Calendar.DATE, plan.getIntValue("days"));
                user.put("user_level", 1);
                user.put("level_name", "会员");
                user.put("vip_last_time", new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()));
            }
        }
    }

    /** One of the logged-in user's orders by order_sn, else the call fails. */
    private static JSONObject order(Call c) {
        JSONObject order = Store.find(MineApi.own(c, "orders"), "order_sn", c.need("order_sn", "参数错误"));
        if (order == null) {
            throw new ApiServer.ApiError("订单不存在");
        }
        return order;
    }

    /** An order of the user that can still be paid. */
    private static JSONObject payable(Call c) {
        JSONObject order = order(c);
        if (order.getIntValue("status") != 0) {
            throw new ApiServer.ApiError("订单已支付");
        }
        if (Long.parseLong(order.getString("cancel_time")) * 1000 <= System.currentTimeMillis()) {
            throw new ApiServer.ApiError("订单已过期");
        }
        return order;
    }

    private static boolean same(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder out = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            out.append(String.format("%02x", b));
        }
        return out.toString().toUpperCase();
    }
}
