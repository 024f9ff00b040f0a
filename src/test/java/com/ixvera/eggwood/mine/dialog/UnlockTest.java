/*
 * Drives the egg unlock flow of a paid drama through Robolectric screens against the test server's
 * store, then checks both the UI texts and the store rows. Each test first calls user, which logs
 * in a seed user, sets its balance, clears its membership level and deletes its purchases, so the
 * price, balance and purchase checks start from a known state. The player test pays from the
 * overlay's popup. The grid tests start the episode grid through grid and read popups through
 * popup, and both helpers wait until the asynchronous answers have filled the views.
 */
package com.ixvera.eggwood.mine.dialog;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.Mp3Service;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.member.MemberUpActivity;
import com.ixvera.eggwood.mine.wallet.RechargeActivity;
import com.ixvera.eggwood.play.AllEpisodeActivity;
import com.ixvera.eggwood.play.EpisodeDetailActivity;
import com.ixvera.eggwood.play.dialog.PlayUnlockDialog;
import com.ixvera.eggwood.play.dialog.VipOpenDialog;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ixvera.eggwood.mine.Screens.open;
import static com.ixvera.eggwood.mine.Screens.row;
import static com.ixvera.eggwood.mine.Screens.rows;
import static com.ixvera.eggwood.mine.Screens.tap;
import static com.ixvera.eggwood.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Unlocking a paid drama with eggs: the player's pay overlay, the episode grid's dialogs, too few eggs. */
public class UnlockTest extends AppTestCase {

    /**
     * Balance 100.00 minus the drama's 30-egg price gives the 70.00 checked after paying.
     */
    @Test
    public void enoughEggsBuyTheDramaForThePlayer() {
        JSONObject user = user("13800000001", "100.00");
        EpisodeDetailActivity player = (EpisodeDetailActivity) start(new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailActivity.class)
                .putExtra("dramaId", "2").putExtra("seriesNo", "S202")).get();
        View overlay = player.findViewById(R.id.ll_pay_all);
        // The pay overlay only shows after the player has loaded the drama, so a tap before this
        // wait would have nothing to open.
        waitFor(() -> overlay.getVisibility() == View.VISIBLE);
        tap(player.findViewById(R.id.ll_listen_now));
        View pay = popup();
        assertEquals("30鸡蛋", text(pay, R.id.tv_price));
        assertEquals("账户余额：100.00 鸡蛋", text(pay, R.id.tv_account_num));
        tap(pay.findViewById(R.id.btn_pay));
        // The unlock dialog appearing marks the end of the pay request; the balance and purchase
        // checks after it depend on this wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PlayUnlockDialog);
        assertEquals("70.00", user.getString("user_money"));
        assertNotNull(Store.find(server.store.list("purchases"), "drama_id", 2));
        // the player reloads the drama, now bought
        waitFor(() -> Mp3Service.getInstance().bean.getIs_user_pay() == 1);
        // Confirming closes the unlock dialog, checked by it no longer showing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_define));
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With 10.00 eggs the 30-egg price can't be paid, so the pay button's text turns into the
     * recharge prompt and no egg is spent.
     */
    @Test
    public void gridOffersThePricesAndTooFewEggsLeadToRecharge() {
        JSONObject user = user("13800000001", "10.00");
        RecyclerView grid = grid("2", 1).findViewById(R.id.rcv_episode);
        tap(row(grid, 1));
        View offer = popup();
        assertEquals("30鸡蛋", text(offer, R.id.tv_price));
        // The member price arrives after the popup first shows, hence a wait rather than a direct
        // check.
        waitFor(() -> text(offer, R.id.tv_member_price).equals("会员价：24鸡蛋"));
        tap(offer.findViewById(R.id.btn_pay));
        // popup is read again because the answer may come in a newer popup window than offer.
        waitFor(() -> text(popup(), R.id.btn_pay).equals("余额不足，请充值"));
        // In this state the same button starts the recharge screen instead of paying.
        Intent recharge = open(popup().findViewById(R.id.btn_pay));
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("10.00", user.getString("user_money"));
        assertNull(Store.find(server.store.list("purchases"), "drama_id", 2));
    }

    /**
     * Drama 3 opened with isPay 2 answers the row tap with the membership dialog instead of a
     * price popup.
     */
    @Test
    public void memberOnlyDramaLeadsToMembership() {
        user("13800000001", "100.00");
        RecyclerView grid = grid("3", 2).findViewById(R.id.rcv_episode);
        tap(row(grid, 1));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VipOpenDialog);
        Intent membership = open(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_vip));
        assertEquals(MemberUpActivity.class.getName(), membership.getComponent().getClassName());
    }

    /** The seed user logged in, not a member, with this balance and no drama bought. */
    private static JSONObject user(String mobile, String eggs) {
        login(mobile);
        // The user row is found by its _mobile field and changed in place, so the returned object
        // reflects balance changes the server makes later.
        JSONObject user = Store.find(server.store.users, "_mobile", mobile);
        user.put("user_money", eggs);
        user.put("user_level", 0);
        // Purchases are matched by user_id; removing them makes every drama unbought again for
        // this user.
        server.store.list("purchases").removeIf(p -> ((JSONObject) p).get("user_id").equals(user.get("user_id")));
        return user;
    }

    /** The episode grid of a drama, as the player opens it, with its episodes loaded. */
    private static AllEpisodeActivity grid(String dramaId, int isPay) {
        // The extras mimic the player opening the grid, with isUserPay false and isEpisodeDetail
        // true.
        AllEpisodeActivity grid = (AllEpisodeActivity) start(new Intent(RuntimeEnvironment.getApplication(), AllEpisodeActivity.class)
                .putExtra("dramaId", dramaId).putExtra("isPay", isPay).putExtra("dramaName", "")
                .putExtra("isUserPay", false).putExtra("isEpisodeDetail", true)).get();
        RecyclerView list = grid.findViewById(R.id.rcv_episode);
        // Three rows and an answered screen mean the episode list has loaded; a tap before that
        // would hit an empty list.
        waitFor(() -> rows(list) == 3 && com.ixvera.eggwood.mine.Screens.answered(grid));
        return grid;
    }

    /** The popup shown last, once it shows. */
    private static View popup() {
        // The latest window can be one that is no longer showing, so both conditions are checked
        // before its content is returned.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
