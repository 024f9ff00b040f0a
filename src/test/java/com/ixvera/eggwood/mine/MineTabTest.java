/*
 * Drives the main screen's mine tab, first with no user and then logged in, and checks which
 * screen each entry opens. The mineTab helper starts the main activity, selects the tab and
 * returns the view of the MineWoodFragment it finds. The local open and text helpers resolve a
 * view id under that view and hand it to Screens, which taps it and returns the Intent started, or
 * reads its text. The logged-in test shapes the store user (money, level, an unread message)
 * before building the tab, because the tab reads these when it loads.
 */
package com.ixvera.eggwood.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.MainActivity;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.drama.DownloadDramaActivity;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.message.NoticeCenterActivity;
import com.ixvera.eggwood.mine.expression.EmojActivity;
import com.ixvera.eggwood.mine.history.MineListenActivity;
import com.ixvera.eggwood.mine.invite.InviterActivity;
import com.ixvera.eggwood.mine.member.MemberUpActivity;
import com.ixvera.eggwood.mine.settings.SettingActivity;
import com.ixvera.eggwood.mine.wallet.RechargeActivity;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import uni.host.UniHost;
import uni.host.UniHostActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab of the main screen, logged out and logged in, and the screens its entries open. */
public class MineTabTest extends AppTestCase {

    @Test
    public void loggedOutShowsLoginAndGatesTheEntries() {
        // No login here, so the tab shows its logged-out state.
        View tab = mineTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_login_info).getVisibility());
        // The message badge is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.tv_message).getVisibility());
        // Both the login text and the wallet entry lead to the login screen while logged out.
        assertEquals(LoginsActivity.class.getName(), open(tab, R.id.tv_login).getComponent().getClassName());
        assertEquals(LoginsActivity.class.getName(), open(tab, R.id.tv_wallet).getComponent().getClassName());
        // history and downloads are not gated
        assertEquals(MineListenActivity.class.getName(), open(tab, R.id.tv_history).getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheUserAndOpensEachEntry() {
        // User 101 is the account whose fields are changed below.
        login("13800000001");
        JSONObject user = Store.find(server.store.users, "user_id", 101);
        // user_money is shown on the egg line, and level 0 gives the non-member texts checked
        // further down.
        user.put("user_money", "100.00");
        user.put("user_level", 0);
        // A single unread message for user 101 should give a badge reading "1".
        JSONObject unread = JSONObject.parseObject("{\"user_id\":101,\"msg_type\":1,\"is_read\":0,\"create_time\":\"2026-12-20 09:00:00\"}");
        server.store.list("messages").add(unread);
        View tab = mineTab();
        // The message is removed in finally, so it does not stay in the store even when the wait
        // fails.
        try {
            waitFor(() -> "1".equals(text(tab, R.id.tv_message)));
        } finally {
            server.store.list("messages").remove(unread);
        }
        TextView name = tab.findViewById(R.id.tv_name);
        // The name is set from the user request, so the test waits for it before reading the other
        // fields.
        waitFor(() -> "木木".contentEquals(name.getText()));
        assertEquals("爱听广播剧", text(tab, R.id.tv_comment));
        assertEquals("鸡蛋：100.00", text(tab, R.id.tv_egg_num));
        assertEquals("开会员  享权益", text(tab, R.id.tv_date));
        assertEquals("立即开通", text(tab, R.id.tv_renew));
        // At level 0 the VIP icon is hidden, as the renew texts above show.
        assertEquals(View.GONE, tab.findViewById(R.id.iv_vip).getVisibility());

        // Parallel arrays: ids[i] should open screens[i], so both must keep the same length and
        // order (seven entries each).
        int[] ids = {R.id.cl_notice, R.id.tv_renew, R.id.tv_invitation, R.id.tv_wallet, R.id.tv_setting, R.id.tv_download, R.id.tv_expression};
        Class<?>[] screens = {NoticeCenterActivity.class, MemberUpActivity.class, InviterActivity.class, RechargeActivity.class,
                SettingActivity.class, DownloadDramaActivity.class, EmojActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), open(tab, ids[i]).getComponent().getClassName());
        }
        Intent binge = open(tab, R.id.tv_binge);
        assertEquals(MineListenActivity.class.getName(), binge.getComponent().getClassName());
        // The default of 0 is passed, so a missing extra would fail the check; the expected 1
        // selects the list screen's second tab.
        assertEquals(1, binge.getIntExtra("Tab_Position", 0));
        Intent purchased = open(tab, R.id.tv_purchased);
        // The purchased entry opens the hosted page screen, and the page to show travels in the
        // EXTRA_PATH extra.
        assertEquals(UniHostActivity.class.getName(), purchased.getComponent().getClassName());
        assertEquals("/pages/user/user/buy/index", purchased.getStringExtra(UniHost.EXTRA_PATH));
        // The head path carries the logged-in user's mobile number and an id built from user 101.
        assertEquals("/pages/user/user/info/index?mobile=13800000001&id=EGG101",
                open(tab, R.id.ic_head).getStringExtra(UniHost.EXTRA_PATH));
    }

    /** The main screen with its mine tab chosen: the tab's view. */
    private static View mineTab() {
        // A fresh main activity on each call, so the tab reflects the store as it is at that
        // moment.
        MainActivity main = (MainActivity) start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        main.findViewById(R.id.ll_data_tab).performClick();
        // Idling the looper lets the click's fragment change finish before the fragment manager is
        // searched.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The fragment is picked by its type, not by its position among the fragments.
            if (fragment instanceof MineWoodFragment) {
                return fragment.getView();
            }
        }
        // Reached only when no MineWoodFragment was attached after the tab click.
        throw new AssertionError("no mine tab");
    }

    /**
     * The id is resolved under the tab's view, not the activity, so ids are looked up within the
     * mine tab only.
     */
    private static Intent open(View tab, int id) {
        return Screens.open(tab.findViewById(id));
    }

    private static String text(View tab, int id) {
        return Screens.text(tab, id);
    }
}
