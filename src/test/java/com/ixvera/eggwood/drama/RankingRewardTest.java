/*
 * Drives the reward ranking and its reward sheets against the test server's store. open() starts
 * RankingActivity for a drama and waits until the first-place name is shown. Reward tests log in
 * as user 109, which rewarder() makes as a copy of user 101 with a balance reset to 100 eggs, and
 * money() reads that balance back. A paid reward is checked through the success dialog, the
 * lowered balance, a money_log entry and the reloaded ranking. Refused amounts are checked through
 * the toast, the failure dialog leading to recharge, and an unchanged balance.
 */
package com.ixvera.eggwood.drama;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.Windows;
import com.ixvera.eggwood.mine.wallet.RechargeActivity;
import com.ixvera.eggwood.play.dialog.RechargeRewardDialog;
import com.ixvera.eggwood.play.dialog.RewardFailDialog;
import com.ixvera.eggwood.play.dialog.RewardSuccessDialog;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reward ranking (opened with the drama's id, as the player opens it) and the reward sheets it leads to. */
public class RankingRewardTest extends AppTestCase {

    private static RankingActivity open(String dramaId) {
        RankingActivity ranking = (RankingActivity) start(new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class)
                .putExtra("dramaId", dramaId)).get();
        TextView first = ranking.findViewById(R.id.tv_name_one);
        // The first-place name is hidden until the ranking loads, so its visibility marks the
        // load.
        waitFor(() -> first.getVisibility() == View.VISIBLE);
        return ranking;
    }

    @Test
    public void loggedOutTheRankingShowsThePodiumAndNoOwnPlace() {
        RankingActivity ranking = open("1");
        assertEquals("听风", ((TextView) ranking.findViewById(R.id.tv_name_one)).getText().toString());
        assertEquals("小满", ((TextView) ranking.findViewById(R.id.tv_name_three)).getText().toString());
        // Logged out there is no own place: the label shows a dash and the no-reward prompt is
        // visible.
        assertEquals("-", ((TextView) ranking.findViewById(R.id.tv_current)).getText().toString());
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.tv_reward_no).getVisibility());
    }

    @Test
    public void aRewardWithEnoughEggsIsPaidAndTheRankingReloads() {
        rewarder();
        BigDecimal before = money();
        RankingActivity ranking = open("5");
        // The ranking button opens the reward sheet, found by its confirm view.
        ranking.findViewById(R.id.tv_ranking).performClick();
        waitFor(() -> Windows.holding(R.id.iv_define) != null);
        View sheet = Windows.holding(R.id.iv_define);
        assertEquals("此次打赏将消耗10鸡蛋", ((TextView) sheet.findViewById(R.id.tv_deplete)).getText().toString());
        // Confirms the preset 10-egg reward.
        sheet.findViewById(R.id.iv_define).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RewardSuccessDialog);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(" 小主，10个鸡蛋已就位，", ((TextView) success.findViewById(R.id.tv_reward_content)).getText().toString());

        // Confirming the success dialog leads on to the recharge reward dialog.
        success.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RechargeRewardDialog);
        // BigDecimal.equals compares scale too, so 100.00 - 10 = 90.00 must match the stored
        // string with its two decimals.
        assertEquals(before.subtract(BigDecimal.TEN), money());
        // The ledger entry for user 109 has a negative change and a remark naming the drama.
        JSONObject line = Store.find(server.store.list("money_log"), "user_id", 109);
        assertEquals("-10", line.getString("change_money"));
        assertEquals("打赏《一蛋倾城》", line.getString("remark"));
        // the ranking reloads after the reward: fourth place, 300 - 10 eggs behind the first
        TextView place = ranking.findViewById(R.id.tv_current);
        waitFor(() -> place.getText().toString().equals("4"));
        assertEquals("290", ((TextView) ranking.findViewById(R.id.tv_lack_num)).getText().toString());
        assertEquals(1, ((RecyclerView) ranking.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void aCustomAmountBelowTheLimitOrAboveTheBalanceIsNotPaid() {
        rewarder();
        BigDecimal before = money();
        RankingActivity ranking = open("3");
        // This time the no-reward prompt opens the sheet.
        ranking.findViewById(R.id.tv_reward_no).performClick();
        waitFor(() -> Windows.holding(R.id.iv_define) != null);
        RecyclerView options = Windows.holding(R.id.iv_define).findViewById(R.id.rv_tag);
        // Idling lets the option list lay out, so the last option's view holder exists.
        ShadowLooper.idleMainLooper();
        // The last option opens the custom amount input.
        options.findViewHolderForAdapterPosition(options.getAdapter().getItemCount() - 1).itemView.performClick();
        waitFor(() -> Windows.holding(R.id.tv_send_comment) != null);
        View input = Windows.holding(R.id.tv_send_comment);
        EditText amount = input.findViewById(R.id.tv_send_comment);

        // 3 is under the minimum of 5 and is refused with a toast.
        amount.setText("3");
        input.findViewById(R.id.tv_define).performClick();
        assertEquals("最低不低于5鸡蛋~", ShadowToast.getTextOfLatestToast());
        // One over the balance: 100.00 + 1 = 101.00, toBigInteger gives 101, so the field holds
        // 101, which ends in the failure dialog.
        amount.setText(before.add(BigDecimal.ONE).toBigInteger().toString());
        input.findViewById(R.id.tv_define).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RewardFailDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The failure dialog's confirm leads to the recharge screen, and the balance is left as it
        // was.
        startedActivity(RechargeActivity.class);
        assertEquals(before, money());
    }

    /** A user of these tests' own with 100 eggs (a copy of the first seed user), so other tests' balances and ledgers stay as seeded. */
    private static void rewarder() {
        JSONObject user = Store.find(server.store.users, "_mobile", "13800000109");
        // The store may already hold user 109 from an earlier test, so it is created only when
        // missing.
        if (user == null) {
            // A clone of user 101, so changes made to 109 leave 101 as seeded.
            user = (JSONObject) Store.find(server.store.users, "user_id", 101).clone();
            user.put("user_id", 109);
            user.put("id", "109");
            user.put("_mobile", "13800000109");
            user.put("phone", "13800000109");
            server.store.users.add(user);
        }
        // The balance is reset on every call, so each test starts from 100.00 whatever an earlier
        // test paid.
        user.put("user_money", "100.00");
        login("13800000109");
    }

    private static BigDecimal money() {
        // Reads user 109's balance straight from the store as a BigDecimal, keeping the stored
        // scale.
        return new BigDecimal(Store.find(server.store.users, "user_id", 109).getString("user_money"));
    }
}
