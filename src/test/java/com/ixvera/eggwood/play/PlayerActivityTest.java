/*
 * Drives the drama page through Robolectric and checks what it shows and what it starts. open
 * routes to the page with a drama id and returns once its episode and cast lists hold items. Each
 * test then taps views and checks one of four things: the text shown, the next started activity,
 * the popup or dialog on screen, or the records in the server's store. click, tap and count wrap
 * taps and adapter counts so that whatever a tap posts to the main looper has run before the next
 * assertion. Taps that need a login are first expected to start LoginsActivity; the test then
 * calls login and taps again.
 */
package com.ixvera.eggwood.play;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drama page, opened as the drama tiles open it: route /main/player with dramaId and type. */
public class PlayerActivityTest extends AppTestCase {

    /**
     * Opens the page the way the drama tiles do and returns only when both the episode list and
     * the cast list report items, because the tests count and tap in them straight away; for a
     * drama with no episodes or no cast the condition stays false.
     */
    static PlayerActivity open(String dramaId) {
        ARouter.getInstance().build("/main/player").withString("dramaId", dramaId).withInt("type", 1).navigation();
        PlayerActivity page = startedActivity(PlayerActivity.class);
        waitFor(() -> count(page.rcvPlayEpisode) > 0 && count(page.rcvPlayCv) > 0);
        return page;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks there). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A list whose adapter is not set yet counts as empty instead of throwing, so waitFor
     * conditions can poll it before the data arrives.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void tap(RecyclerView list, int position) {
        // Measuring and laying the list out in a 1080 by 1920 area makes it bind view holders;
        // without this, findViewHolderForAdapterPosition finds no holder and reading itemView
        // throws a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void showsTheDrama() {
        PlayerActivity page = open("2");
        assertEquals("长夜将明", page.tvPlayName.getText().toString());
        assertEquals("古风·连载中", page.tvPlayStatus.getText().toString());
        // The values expected for drama 2 come from the server store's data for that id: two type
        // tags, three episodes, two cast members and three rewarders.
        assertEquals(2, count(page.rlvPlayType));
        assertEquals("全部3集", page.tvEpisodeAll.getText().toString());
        assertEquals(2, count(page.rcvPlayCv));
        assertEquals("追剧", page.tvPlayLike.getText().toString());
        assertEquals("已有3人打赏本剧", page.tvPlayRewardNum.getText().toString());
        assertEquals(View.VISIBLE, page.circleImageView2.getVisibility());
        assertEquals(View.GONE, page.circleImageView3.getVisibility());
        // pay only: the plain price and the member discount
        assertEquals(View.VISIBLE, page.llPlayPay.getVisibility());
        assertEquals("30蛋", page.tvPlayPayPriceTime.getText().toString());
        assertEquals("会员8折", page.tvVipDiscount.getText().toString());
        assertEquals(View.GONE, page.rlEggUnlock.getVisibility());
    }

    @Test
    public void episodesOpenThePlayer() {
        PlayerActivity page = open("2");
        // Position 0 is an episode that opens EpisodeDetailActivity directly, carrying S201 as the
        // series number.
        tap(page.rcvPlayEpisode, 0);
        // getNextStartedActivity removes the intent it returns, so each later call in this test
        // sees only activities started after this point.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EpisodeDetailActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("S201", player.getStringExtra("seriesNo"));
        // a locked episode takes the unlock path, which first asks to log in
        tap(page.rcvPlayEpisode, 1);
        assertEquals(LoginsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // all episodes, then one of them
        click(page.tvEpisodeAll);
        AllEpisodeActivity all = startedActivity(AllEpisodeActivity.class);
        // Three cells, the same total the drama page reports for drama 2.
        waitFor(() -> count(all.rcvEpisode) == 3);
        // the grid acts once the drama's pay rules are in too
        waitFor(() -> {
            // The tap sits inside the condition, so every evaluation taps the first cell again
            // until a start is queued; peekNextStartedActivity checks without removing the intent,
            // which leaves it for getNextStartedActivity below.
            tap(all.rcvEpisode, 0);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EpisodeDetailActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("S201", player.getStringExtra("seriesNo"));
    }

    @Test
    public void followAndUnfollow() {
        PlayerActivity page = open("2");
        // Before login the follow button only starts LoginsActivity. After login the same button
        // toggles between the two labels, and the first toggle must leave a collections record
        // with drama_id 2 in the store.
        click(page.tvPlayLike);
        assertEquals(LoginsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        login("13800000001");
        click(page.tvPlayLike);
        waitFor(() -> "已追".contentEquals(page.tvPlayLike.getText()));
        assertNotNull(Store.find(server.store.list("collections"), "drama_id", 2));
        click(page.tvPlayLike);
        waitFor(() -> "追剧".contentEquals(page.tvPlayLike.getText()));
    }

    @Test
    public void rewardAndRanking() {
        PlayerActivity page = open("1");
        click(page.btnPlayReward);
        assertEquals(LoginsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        login("13800000001");
        click(page.btnPlayReward);
        // The reward sheet counts as open once its rv_tag view is inside the latest showing popup
        // or dialog.
        waitFor(() -> shows(R.id.rv_tag));
        click(page.tvCheckRewardRank);
        Intent ranking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixvera.eggwood.drama.RankingActivity", ranking.getComponent().getClassName());
        // The ranking screen gets the drama id as the String extra dramaId, the same type open
        // passes on the route.
        assertEquals("1", ranking.getStringExtra("dramaId"));
    }

    @Test
    public void coverAndIntroduction() {
        PlayerActivity page = open("1");
        click(page.ivPlayCover);
        CoverActivity cover = startedActivity(CoverActivity.class);
        // Saving is tried only after the cover has a drawable and a laid-out width; the test then
        // waits for any toast and compares its text.
        waitFor(() -> cover.ivSaveCover.getDrawable() != null && cover.ivSaveCover.getWidth() > 0);
        click(cover.tvSaveCover);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        click(page.rlIntroduceMore);
        IntroduceInfoActivity intro = startedActivity(IntroduceInfoActivity.class);
        assertEquals("星河旧梦", intro.tvTitle.getText().toString());
        assertEquals("《星河旧梦》是一部原创广播剧。", intro.tvComment.getText().toString());
        // Only the suffix of the play count is checked, because this test does not fix the number
        // before it.
        assertTrue(intro.tvPlayNum.getText().toString().endsWith("次播放"));
    }

    @Test
    public void shareAndDownloadSheets() {
        PlayerActivity page = open("1");
        click(page.ivRight);
        // shows is checked without waiting, so the share sheet must already be up once click has
        // idled the main looper.
        assertTrue(shows(R.id.tv_more_wx));
        click(page.tvPlayDownload);
        assertTrue(shows(R.id.rcv_play_download));
    }

    @Test
    public void lockedEpisodesTakeTheUnlockPathOfTheirPayType() {
        login("13800000001");
        // pay only: the price sheet; VIP only: the membership dialog; pay and VIP: the balance payment sheet
        int[][] cases = {{2, R.id.tv_member_price}, {3, R.id.iv_close}, {4, R.id.tv_account_num}};
        for (int[] c : cases) {
            PlayerActivity page = open(String.valueOf(c[0]));
            // Position 1 is the locked episode in each of these dramas. The login at the start
            // keeps the tap off the login path seen in episodesOpenThePlayer, so it reaches the
            // unlock path of each pay type.
            tap(page.rcvPlayEpisode, 1);
            waitFor(() -> shows(c[1]));
        }
    }

    /** Whether the popup or dialog shown last holds the view. */
    static boolean shows(int id) {
        // The latest PopupWindow and the latest Dialog are each checked, so the view counts in
        // either kind of window. A window that was shown and then closed fails isShowing and no
        // longer counts. && binds tighter than ||, so the expression is two complete checks, one
        // per window kind.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null
                || dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }
}
