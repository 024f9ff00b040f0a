/*
 * Walks a membership purchase from the plans screen through the pay screen to the paid result, and
 * checks the pay screen of an expired order. The first test resets the seed user to no membership,
 * places an order through the screen and shows that the card payment leaves it unpaid. It then
 * marks the order paid in the store with WalletApi.paid and posts PaySuccessEvent, which finishes
 * the pay screen and starts the result screen. Started activities are cleared before each step
 * whose launched intent is read, so the intent taken is the one that step produced.
 */
package com.ixvera.eggwood.mine.member;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.event.PaySuccessEvent;
import com.ixvera.eggwood.mine.wallet.PaySuccessActivity;
import com.ixvera.stub.Store;
import com.ixvera.stub.WalletApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ixvera.eggwood.mine.Screens.row;
import static com.ixvera.eggwood.mine.Screens.rows;
import static com.ixvera.eggwood.mine.Screens.tap;
import static com.ixvera.eggwood.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership: plans and state, the order, its pay screen with the countdown, unpaid, paid, expired. */
public class MembershipTest extends AppTestCase {

    @Test
    public void planOrderStaysUnpaidUntilTheServiceSaysPaid() {
        login("13800000001");
        JSONObject user = Store.find(server.store.users, "user_id", 101);
        // user_level 0 and vip_last_time "0" make the plans screen show its no-membership text.
        user.put("user_level", 0);
        user.put("vip_last_time", "0");
        MemberUpActivity plans = (MemberUpActivity) start(new Intent(RuntimeEnvironment.getApplication(), MemberUpActivity.class)).get();
        RecyclerView grid = plans.findViewById(R.id.rcv_recharge);
        View view = plans.getWindow().getDecorView();
        waitFor(() -> rows(grid) == 3 && "您当前未开通会员".equals(text(view, R.id.tv_time)));
        WebView terms = plans.findViewById(R.id.a_wed);
        // The terms are loaded into the WebView as data, so the shadow's last loadDataWithBaseURL
        // call carries the text checked.
        waitFor(() -> shadowOf(terms).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("会员有效期内"));
        tap(row(grid, 1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Submitting creates an order and starts the pay screen with its order_sn; Robolectric
        // only records the started intent, so the test starts the pay screen from it.
        tap(plans.findViewById(R.id.tv_recharge_submit));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String orderSn = next.getStringExtra("order_sn");
        // The plan order is stored with order_type 16, the same type the expired order below uses.
        assertEquals(16, Store.find(server.store.list("orders"), "order_sn", orderSn).getIntValue("order_type"));

        MemberUpPayActivity pay = (MemberUpPayActivity) start(next).get();
        View payView = pay.getWindow().getDecorView();
        // Plan row 1 costs 48, and the countdown starts below 15 minutes, so its text begins with
        // 00:14.
        waitFor(() -> "48".equals(text(payView, R.id.tv_money)) && text(payView, R.id.tv_time).startsWith("支付剩余时间：00:14:"));
        tap(pay.findViewById(R.id.rb_ali));
        tap(pay.findViewById(R.id.tv_recharge_submit));
        // This payment attempt ends in a failure toast and the user's level stays 0, so the order
        // stays unpaid.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user.getIntValue("user_level"));

        WalletApi.paid(server.store, orderSn);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The event finishes the pay screen at once and starts the result screen, which is read
        // from the started intents.
        EventBus.getDefault().post(new PaySuccessEvent(0));
        assertTrue(pay.isFinishing());
        PaySuccessActivity result = (PaySuccessActivity) start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        assertEquals("支付方式  支付宝支付", text(result.getWindow().getDecorView(), R.id.tv_pay_type));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_see_member).getVisibility());
        MemberUpActivity again = (MemberUpActivity) start(new Intent(RuntimeEnvironment.getApplication(), MemberUpActivity.class)).get();
        // Reopening the plans screen shows the expiry that the paid order set on the user.
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.tv_time).equals("VIP有效期：" + user.getString("vip_last_time")));
    }

    @Test
    public void anExpiredOrderClosesItsPayScreen() {
        login("13800000001");
        JSONObject order = new JSONObject();
        order.put("order_sn", "expired" + server.store.nextId());
        order.put("user_id", 101);
        order.put("order_type", 16);
        order.put("order_money", "18");
        order.put("status", 0);
        // cancel_time is one second before now, in seconds, so the order has already expired when
        // the pay screen loads it.
        order.put("cancel_time", String.valueOf(System.currentTimeMillis() / 1000 - 1));
        server.store.list("orders").add(order);
        MemberUpPayActivity pay = (MemberUpPayActivity) start(new Intent(RuntimeEnvironment.getApplication(), MemberUpPayActivity.class)
                .putExtra("order_sn", order.getString("order_sn"))).get();
        // The screen finishes on its own after loading the order, yet it still shows the order's
        // 18.
        waitFor(pay::isFinishing);
        assertEquals("18", text(pay.getWindow().getDecorView(), R.id.tv_money));
    }
}
