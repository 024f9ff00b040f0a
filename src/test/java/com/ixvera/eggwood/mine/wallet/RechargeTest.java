/*
 * Pays a recharge plan on the wallet screen with both pay types and follows the paid order into
 * the transaction records. Orders are found by position: the store's order count is read before
 * submitting, and each submit appends one, so the first new order sits at index before and the
 * second at before + 1. The unpaid branch ends in the failure toast. The paid branch marks the
 * order paid in the store and posts PaySuccessEvent, after which the screen shows the new balance
 * and starts the result screen. The records screen, opened from the right title, then lists the
 * recharge under one month group.
 */
package com.ixvera.eggwood.mine.wallet;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.event.PaySuccessEvent;
import com.ixvera.stub.Store;
import com.ixvera.stub.WalletApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ixvera.eggwood.mine.Screens.answered;
import static com.ixvera.eggwood.mine.Screens.open;
import static com.ixvera.eggwood.mine.Screens.row;
import static com.ixvera.eggwood.mine.Screens.rows;
import static com.ixvera.eggwood.mine.Screens.tap;
import static com.ixvera.eggwood.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RechargeTest extends AppTestCase {

    @Test
    public void rechargeMakesAnOrderThatStaysUnpaid() {
        login("13800000001");
        // Balance 100.00 plus the 300 eggs of plan row 1 gives the 400.00 checked after payment.
        Store.find(server.store.users, "user_id", 101).put("user_money", "100.00");
        RechargeActivity screen = (RechargeActivity) start(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).get();
        RecyclerView plans = screen.findViewById(R.id.rcv_recharge);
        waitFor(() -> rows(plans) == 3 && "100.00".equals(text(screen.getWindow().getDecorView(), R.id.tv_account_balance)));
        // Cleared so that the intent read after tapping the agreement is the one that tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(screen.findViewById(R.id.tv_recharge_agree));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("充值协议", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
        tap(row(plans, 1));
        tap(screen.findViewById(R.id.rb_ali));
        int before = server.store.list("orders").size();
        tap(screen.findViewById(R.id.tv_recharge_submit));
        waitFor(() -> server.store.list("orders").size() == before + 1);
        JSONObject order = (JSONObject) server.store.list("orders").get(before);
        // Plan row 1 is stored as product 2.
        assertEquals(2, order.getIntValue("product_id"));
        // The payment started from rb_ali ends in a failure toast, and the order stays at status
        // 0.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.getIntValue("status"));

        // WeChat: the order and its pay parameters, then nothing until the WeChat app answers
        tap(screen.findViewById(R.id.rb_wx_chat));
        tap(screen.findViewById(R.id.tv_recharge_submit));
        waitFor(() -> server.store.list("orders").size() == before + 2);
        JSONObject wechat = (JSONObject) server.store.list("orders").get(before + 1);
        // The second order carries the pay type chosen through rb_wx_chat.
        assertEquals("wxpay", wechat.getString("pay_type"));
        // the paid branch, as a test only can give it: the payment service's notice and the app's pay event
        WalletApi.paid(server.store, wechat.getString("order_sn"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        EventBus.getDefault().post(new PaySuccessEvent(0));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        // payType 1 tells the result screen which pay type was used, as its pay-type text below
        // shows.
        assertEquals(1, result.getIntExtra("payType", 0));
        // The balance refreshes after the event: 100.00 + 300 = 400.00.
        waitFor(() -> "400.00".equals(text(screen.getWindow().getDecorView(), R.id.tv_account_balance)));
        PaySuccessActivity paid = (PaySuccessActivity) start(result).get();
        assertEquals("支付方式  微信支付", text(paid.getWindow().getDecorView(), R.id.tv_pay_type));

        TransactionRecordActivity records = (TransactionRecordActivity) start(open(screen.findViewById(R.id.right_title))).get();
        RecyclerView months = records.findViewById(R.id.rcv_record);
        waitFor(() -> answered(records));
        // rl_recharge_record switches the records to recharges, so the wait needs the new answer
        // and exactly one month row.
        tap(records.findViewById(R.id.rl_recharge_record));
        waitFor(() -> answered(records) && rows(months) == 1);
        RecyclerView lines = row(months, 0).findViewById(R.id.rcv_record);
        assertEquals("充值300鸡蛋", text(row(lines, 0), R.id.tv_comment));
        assertEquals("充值成功", text(row(lines, 0), R.id.tv_record_status));
    }
}
