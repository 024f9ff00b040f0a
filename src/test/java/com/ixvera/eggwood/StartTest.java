/*
 * Drives the app's start-up screens under Robolectric through AppTestCase's launch, start,
 * startedActivity and waitFor, then reads the result back from views, the dialogs Robolectric
 * records, toasts, the cached user status and the replacement server's store. A test that needs a
 * given state sets it before the first activity starts: a saved user status and isFirst set to
 * false skip consent and the guide, and a login gives the user id the gift is counted for.
 * Fragment checks go through shown, which looks only at fragments in the main container fl_change.
 */
package com.ixvera.eggwood;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.ixvera.eggwood.base.WebViewActivity;
import com.ixvera.eggwood.base.utils.CacheUtil;
import com.ixvera.eggwood.dialog.UserSigninDialog;
import com.ixvera.eggwood.dialog.UserTreatyDialog;
import com.ixvera.eggwood.dialog.UserTreatyRefuseDialog;
import com.ixvera.eggwood.home.HomeFragment;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.mine.MineWoodFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher activity with its consent dialog, the first-launch guide and the ad, the main screen with
 * its two tabs, the daily emoji gift popup and the double-back exit.
 */
public class StartTest extends AppTestCase {

    @Test
    public void coldStartAsksConsentThenGuideLeadsToHomeTab() {
        // The consent dialog is expected to be the latest one Robolectric recorded, shown while
        // the launcher activity starts.
        Activity splash = launch().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof UserTreatyDialog && consent.isShowing());

        // Agreeing stores user status 1, while refusing twice stores -1 (see
        // refusingTwiceClosesTheApp).
        consent.findViewById(R.id.tv_garee).performClick();
        assertEquals(1, new CacheUtil().getUserStatus());
        // first launch: the guide pages from the replacement; the join button shows on the last one
        Banner banner = splash.findViewById(R.id.banner);
        // The guide pages arrive through the network, so the count is awaited first;
        // setCurrentItem with false jumps without a smooth scroll, and idling the main looper lets
        // the last page's views bind before tv_join is clicked.
        waitFor(() -> banner.getItemCount() > 1);
        banner.getViewPager2().setCurrentItem(banner.getItemCount() - 1, false);
        ShadowLooper.idleMainLooper();
        splash.findViewById(R.id.tv_join).performClick();

        // The click only records the intent; startedActivity is expected to bring up the
        // MainActivity it named, and the splash must already have called finish.
        MainActivity main = startedActivity(MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void laterStartSkipsConsentAndCountsDownTheAd() {
        // Both values are written before launch so the splash reads them on creation: status 1
        // stands for consent given, and isFirst false takes the ad path instead of the guide.
        new CacheUtil().saveUserStatus(1);
        SPUtils.getInstance().put("isFirst", false);
        Activity splash = launch().get();
        // Null means no dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());

        TextView timer = splash.findViewById(R.id.tv_ad_timer);
        waitFor(() -> timer.getText().toString().contains("3秒"));
        // read halfway between ticks: each tick's text takes a frame, and Robolectric moves the clock 15 ms for it
        // before the next tick is posted, so a tick falls a little after each whole second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // From the moment 3秒 shows, 2500 ms covers two ticks, a little after 1000 and 2000 ms, so
        // the text reads 1秒; it keeps its trailing space.
        assertEquals("跳过 1秒 ", timer.getText().toString());
        // Three more seconds run past the last tick, after which the splash starts MainActivity
        // and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        startedActivity(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        Activity splash = launch().get();
        // The first cancel, on the consent dialog, opens the refuse dialog; the cancel there
        // finishes the splash and stores -1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Dialog refuse = ShadowDialog.getLatestDialog();
        assertTrue(refuse instanceof UserTreatyRefuseDialog);
        refuse.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(-1, new CacheUtil().getUserStatus());
    }

    @Test
    public void consentLinkOpensTheAgreement() {
        launch();
        TextView comment = ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment);
        // The consent text's links are ClickableSpans in text order; index 1 is the one asserted
        // below to open the privacy policy, titled 隐私政策, and the test waits until an intent is
        // recorded before taking it.
        ClickableSpan[] links = ((Spanned) comment.getText()).getSpans(0, comment.getText().length(), ClickableSpan.class);
        links[1].onClick(comment);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void mineTabShowsMineWoodFragment() {
        // MainActivity is started directly, skipping the splash; after each tab click the main
        // looper is idled so the fragment transaction is committed before shown inspects it.
        MainActivity main = (MainActivity) start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        main.findViewById(R.id.ll_data_tab).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MineWoodFragment);
        main.findViewById(R.id.ll_home_tab).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void dailyGiftListsTheEmojiAndClaimsThem() {
        // Only user_emoj rows for this login's user id are counted below, so rows of other users
        // do not count.
        int userId = login("13800000001").user_id;
        MainActivity main = (MainActivity) start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        // The gift popup comes up after the main screen has started, so the test waits for it to
        // show.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        // 10 gift emoji in pages of 8: two pages, two dots, 8 faces on the first
        ViewPager faces = popup.findViewById(R.id.rcv_faces);
        assertEquals(2, faces.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) popup.findViewById(R.id.tv_line)).getChildCount());
        // The first child of the pager is the first page's RecyclerView; 10 emoji at 8 per page
        // give 2 pages, 8 on the first and 2 on the second.
        assertEquals(8, ((RecyclerView) faces.getChildAt(0)).getAdapter().getItemCount());

        popup.findViewById(R.id.tv_yes).performClick();
        // The claim goes to the replacement server and the popup closes on its answer, so toast
        // and store are checked only after that.
        waitFor(() -> !popup.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        int owned = 0;
        for (Object o : server.store.list("user_emoj")) {
            owned += ((JSONObject) o).getIntValue("user_id") == userId ? 1 : 0;
        }
        assertEquals(10, owned);
    }

    @Test
    public void loggedOutGiftSendsToLoginAndBackTwiceExits() {
        ActivityController<? extends Activity> screen = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = (MainActivity) screen.get();
        // Logged out, the login icon shows; tapping yes on the gift popup must open
        // LoginsActivity, and UserSigninDialog.ids must hold ten comma-separated ids.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_home_login).getVisibility());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        startedActivity(LoginsActivity.class);
        assertEquals(10, UserSigninDialog.ids.split(",").length);

        // The first back only shows the toast and keeps the activity; the second, straight after
        // it, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // gone, it listens for the screen turning on and off no more
        screen.pause().stop().destroy();
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(receiver.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF));
        }
    }

    /** The one fragment of the main screen's container that is visible. */
    private static Fragment shown(MainActivity main) {
        // Fails the test if two visible fragments sit in fl_change at once; returns null when none
        // is visible.
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_change && !fragment.isHidden()) {
                assertNull("two fragments shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
