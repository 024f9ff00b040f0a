/*
 * Checks the server's order and payment rules by posting straight through the app's request layer,
 * with no screens. user sets the seed user's balance and level and clears its purchases. order
 * creates an order and returns its order_sn, failing the test with the server's message if
 * creation is refused. The first test walks one drama order from too little balance to paid, then
 * tries to pay it again and to order the drama again; the second shows a member price and that the
 * two app pay calls leave the order unpaid.
 */
package com.ixvera.eggwood.mine.wallet;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.stub.Store;

import org.junit.Test;

import static com.ixvera.eggwood.mine.Api.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The replacement's rules the wallet jobs rest on, asked through the app's request layer. */
public class WalletRulesTest extends AppTestCase {

    /** The order path the pay screens write out (it has no constant). */
    private static final String CREATE_ORDER = "/api/v1/5d784b976769e";

    @Test
    public void balancePaymentNeedsEnoughEggsAndAnOpenDramaOrder() {
        JSONObject user = user("13800000001", "20.00", 0);
        // Drama 4 costs 40 for a non-member, so 32 is refused as a wrong price; drama 1 is free
        // and can't be ordered.
        assertEquals("价格有误", post(CREATE_ORDER, "order_type", 2, "drama_id", 4, "payable_money", 32).msg);
        assertEquals("本剧免费", post(CREATE_ORDER, "order_type", 2, "drama_id", 1, "payable_money", 0).msg);
        String order = order("order_type", 2, "drama_id", 4, "payable_money", 40);
        // 20.00 eggs are less than 40, so payment is refused and the balance stays.
        assertEquals("余额不足，请充值", post(RequestApi.URL_BALANCE_PAY, "order_sn", order, "type", 1).msg);
        assertEquals("20.00", user.getString("user_money"));

        user.put("user_money", "50.00");
        // With 50.00 eggs payment succeeds, leaving 50 − 40 = 10.00; paying again or ordering the
        // drama again is refused.
        assertEquals(1, post(RequestApi.URL_BALANCE_PAY, "order_sn", order, "type", 1).code);
        assertEquals("10.00", user.getString("user_money"));
        assertEquals("订单已支付", post(RequestApi.URL_BALANCE_PAY, "order_sn", order, "type", 1).msg);
        assertEquals("已购买本剧", post(CREATE_ORDER, "order_type", 2, "drama_id", 4, "payable_money", 40).msg);

        String recharge = order("order_type", 1, "product_id", 1, "pay_type", "wxpay");
        // A recharge order can't be paid with eggs.
        assertEquals("该订单不能用鸡蛋支付", post(RequestApi.URL_BALANCE_PAY, "order_sn", recharge, "type", 1).msg);
        // cancel_time "1" lies far in the past, so the order counts as expired for the pay call.
        Store.find(server.store.list("orders"), "order_sn", recharge).put("cancel_time", "1");
        assertEquals("订单已过期", post(RequestApi.URL_PAY_ZFB_PAY, "order_sn", recharge).msg);
    }

    @Test
    public void membersPayTheMemberPriceAndCardPaymentsStayUnpaid() {
        user("13800000002", "0.00", 1);
        // For the member, drama 5 is accepted at 30 while 60 is refused.
        assertEquals("价格有误", post(CREATE_ORDER, "order_type", 2, "drama_id", 5, "payable_money", 60).msg);
        String order = order("order_type", 2, "drama_id", 5, "payable_money", 30);
        // Both pay calls answer code 1, yet the order stays at status 0 and no purchase appears.
        assertEquals(1, post(RequestApi.URL_PAY_WX_PAY, "order_sn", order, "wxpaytype", "apppay").code);
        assertEquals(1, post(RequestApi.URL_PAY_ZFB_PAY, "order_sn", order).code);
        assertEquals(0, Store.find(server.store.list("orders"), "order_sn", order).getIntValue("status"));
        assertNull(Store.find(server.store.list("purchases"), "drama_id", 5));
        // another user's order is not found
        login("13800000001");
        // Orders are looked up per user, so the same order_sn is not found for the other user.
        assertEquals("订单不存在", post(RequestApi.URL_ORDER_DETAILS, "order_sn", order).msg);
    }

    /** The seed user logged in with this balance and level, no drama bought. */
    private static JSONObject user(String mobile, String eggs, int level) {
        login(mobile);
        JSONObject user = Store.find(server.store.users, "_mobile", mobile);
        user.put("user_money", eggs);
        user.put("user_level", level);
        server.store.list("purchases").removeIf(p -> ((JSONObject) p).get("user_id").equals(user.get("user_id")));
        return user;
    }

    private static String order(Object... params) {
        MyBaseResponse<Object> made = post(CREATE_ORDER, params);
        // The server's msg is the assertion message, so a refused order shows why it was refused.
        assertEquals(made.msg, 1, made.code);
        return ((JSONObject) made.data).getString("order_sn");
    }
}
