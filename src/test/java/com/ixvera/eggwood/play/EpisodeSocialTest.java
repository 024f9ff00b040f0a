/*
 * Exercises the episode player's comments, barrage, reward and ranking entries, share sheets and
 * episode info, under Robolectric and against the stub server. Each test opens the player through
 * the router, starts the recorded intent with a controller that is kept in screen, and waits until
 * the episode name and the comment tab count appear. Steps go through small helpers: tap clicks
 * and then idles the main looper, send fills and submits the input sheet that Windows.holding
 * finds, row scrolls a list so that a row's view exists, and text reads labels. Results are
 * checked both on screen and in the server's store lists, such as comments, barrages, reports and
 * comment_likes. leave tears the kept controller down after every test.
 */
package com.ixvera.eggwood.play;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.Mp3Service;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.Windows;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.drama.EvaluationDetailsActivity;
import com.ixvera.eggwood.drama.RankingActivity;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.play.barrage.BarrageView;
import com.ixvera.stub.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social parts of the episode player: comments, barrage, reward and ranking entries, share sheets, episode info. */
public class EpisodeSocialTest extends AppTestCase {

    /**
     * play sets this, and leave pauses, stops and destroys it. It stays null until play runs.
     */
    private ActivityController<? extends Activity> screen;

    /** The player leaves when the test ends (its barrage, ticks and keyboard listener would run on into the next test). */
    @After
    public void leave() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // Runs whatever is still queued on the main looper before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    /** The player as the drama page and the history open it: the episode route with the drama and the episode. */
    private EpisodeDetailActivity play(String dramaId, String seriesNo) {
        // With the application context, Robolectric records the start instead of launching
        // anything. The recorded intent is then taken from the application's shadow, and start
        // turns it into the controller that leave tears down.
        ARouter.getInstance().build("/main/episode").withString("dramaId", dramaId).withString("seriesNo", seriesNo)
                .navigation(RuntimeEnvironment.getApplication());
        screen = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        EpisodeDetailActivity player = (EpisodeDetailActivity) screen.get();
        TextView name = player.findViewById(R.id.tv_play_name);
        // Waiting on both a non-empty name and the counted tab label means the episode and its
        // comment count have both arrived.
        waitFor(() -> name.getText().length() > 0 && text(player, R.id.tv_tab_play_comment).startsWith("评论（"));
        return player;
    }

    private static RecyclerView comments(EpisodeDetailActivity player) {
        // The tab is opened before the list is read. The wait holds until at least one row is in
        // the adapter, so this helper suits only episodes that have comments.
        tap(player.findViewById(R.id.tab_play_comment));
        RecyclerView list = player.findViewById(R.id.rcv_play_comment);
        waitFor(() -> count(list) > 0);
        return list;
    }

    /** A tap, then the frame after it (a bound click takes no second tap before that). */
    private static void tap(View view) {
        // performClick runs the listener at once, and idling then lets anything it posted, such as
        // a sheet or a request, run.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** What the user types into the input sheet, then its send button. */
    private static void send(String text) {
        // The input sheet is found by the id of its edit field, then filled and sent through its
        // own button.
        View pop = Windows.holding(R.id.ed_pop_add);
        ((EditText) pop.findViewById(R.id.ed_pop_add)).setText(text);
        tap(pop.findViewById(R.id.tv_pop_add));
    }

    @Test
    public void commentsTabListsTheEpisodesCommentsByPage() {
        EpisodeDetailActivity player = play("1", "S103");
        RecyclerView list = comments(player);
        // The first page holds 10 comments. Row 0 shows its author and a link to 2 replies.
        assertEquals(10, count(list));
        assertEquals("云起", text(row(list, 0), R.id.tv_comment_name));
        assertEquals("共2条回复>", text(row(list, 0), R.id.tv_evaluation_details));

        NestedScrollView page = player.findViewById(R.id.episode_scroll);
        // The scroll view is moved to its bottom first, so that the pull-up on the refresh layout
        // asks for the next page.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        pullUp(player.findViewById(R.id.srl_refresh));
        // The second page adds 2 rows, making 12, and row 11 is the last comment.
        waitFor(() -> count(list) == 12);
        assertEquals("好好听！", text(row(list, 11), R.id.tv_comment_content));
        // the episode before has none: the list empties
        waitFor(() -> Mp3Service.getInstance().episodeList.size() > 0 && BgMediaUtil.getInstance().isPlaying());
        tap(player.findViewById(R.id.ll_play_previous));
        waitFor(() -> text(player, R.id.tv_tab_play_comment).equals("评论（0）"));
        // The tab is tapped again so the list reloads for the earlier episode, which has 0
        // comments.
        tap(player.findViewById(R.id.tab_play_comment));
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void aCommentIsWrittenAsTextOrAsAFaceFromTheUsersLibrary() {
        login("13800000001");
        // User 101 owns the face before the player opens, so the face panel can list it.
        ownFace(101, "emoj/3.png");
        EpisodeDetailActivity player = play("1", "S102");
        tap(player.findViewById(R.id.tab_play_comment));
        // \\D strips every character that is not a digit, so a tab label carrying the count 5
        // yields 5.
        int count = Integer.parseInt(text(player, R.id.tv_tab_play_comment).replaceAll("\\D", ""));

        tap(player.findViewById(R.id.tv_send_comment));
        send("第二集更好听");
        RecyclerView list = player.findViewById(R.id.rcv_play_comment);
        // The new comment is expected first in the list, and the tab count rises by exactly one.
        waitFor(() -> count(list) > 0 && "第二集更好听".equals(text(row(list, 0), R.id.tv_comment_content)));
        assertEquals("评论（" + (count + 1) + "）", text(player, R.id.tv_tab_play_comment));

        // The face button leads to the face panel, and the panel's list is found among the open
        // windows.
        tap(player.findViewById(R.id.iv_send_comment));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // the face panel follows the keyboard's closing
        RecyclerView faces = Windows.holding(R.id.rcv_face).findViewById(R.id.rcv_face);
        waitFor(() -> count(faces) > 0 && faces.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first face sends it. The wait looks for a stored type 2 comment on S102, and
        // then for the image view of row 0 to become visible.
        tap(faces.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> server.store.list("comments").stream().anyMatch(c -> ((JSONObject) c).getIntValue("type") == 2
                && "S102".equals(((JSONObject) c).getString("series_no"))));
        waitFor(() -> row(list, 0).findViewById(R.id.iv_comment_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCommentIsLikedUnlikedAndRepliedToAndItsRepliesOpen() {
        login("13800000001");
        EpisodeDetailActivity player = play("1", "S103");
        RecyclerView list = comments(player);
        // Row 1 holds comment 11, the id the like lookups use. Liking it adds one to its count and
        // stores a like for user 101, and a second tap takes both back.
        int likes = Integer.parseInt(text(row(list, 1), R.id.tv_comment_like));
        tap(row(list, 1).findViewById(R.id.ll_comment_like));
        waitFor(() -> text(row(list, 1), R.id.tv_comment_like).equals(String.valueOf(likes + 1)));
        assertNotNull(like(101, 11));
        tap(row(list, 1).findViewById(R.id.ll_comment_like));
        waitFor(() -> text(row(list, 1), R.id.tv_comment_like).equals(String.valueOf(likes)));
        assertNull(like(101, 11));

        // Tapping row 2 opens the reply sheet. The stored reply's pid of 10 ties it to that row's
        // comment.
        tap(row(list, 2));
        send("我也这么觉得");
        waitFor(() -> Store.find(server.store.list("comments"), "content", "我也这么觉得") != null);
        assertEquals(10, Store.find(server.store.list("comments"), "content", "我也这么觉得").getIntValue("pid"));

        // The replies link on row 0 starts EvaluationDetailsActivity with that comment's id, 12,
        // as a string extra.
        tap(row(list, 0).findViewById(R.id.tv_evaluation_details));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EvaluationDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("Comment_ID"));
    }

    @Test
    public void writingAsksALoginFirstAndAnEmptyCommentIsRefused() {
        EpisodeDetailActivity player = play("1", "S103");
        // While logged out, writing starts LoginsActivity instead of the input sheet.
        tap(player.findViewById(R.id.tv_send_comment));
        startedActivity(LoginsActivity.class);

        login("13800000001");
        // The size taken before the empty send must be unchanged afterwards, alongside the refusal
        // toast.
        int all = server.store.list("comments").size();
        tap(player.findViewById(R.id.tv_send_comment));
        send("");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(all, server.store.list("comments").size());
    }

    @Test
    public void barrageOfASecondShowsWhenPlaybackGetsThere() {
        EpisodeDetailActivity player = play("5", "S501");
        // shown is hooked before any seeking, so the barrage that a jump adds is recorded.
        List<String> shown = shown(player.findViewById(R.id.barrage));
        // 15 s back: the barrage of the second it lands on shows at once (once the episode's barrage is in)
        waitFor(() -> {
            // The target second is computed before the tap as progress minus 15, floored at 0:
            // progress 18 gives 3, and progress 9 gives 0. Retrying covers the time before the
            // episode's barrage has loaded.
            int second = Math.max(0, BgMediaUtil.getInstance().getProgress() - 15);
            tap(player.findViewById(R.id.ll_play_back));
            return shown.contains(seeded(second));
        });
    }

    @Test
    public void barrageTurnsOffAndOnAndIsSentAtTheCurrentSecond() {
        login("13800000001");
        EpisodeDetailActivity player = play("1", "S103");
        BarrageView barrage = player.findViewById(R.id.barrage);
        List<String> shown = shown(barrage);
        // The switch toggles both the shared isBarrageOpen setting and the view's visibility.
        tap(player.findViewById(R.id.iv_barrage_switch));
        assertFalse(BgMediaUtil.getInstance().isBarrageOpen());
        assertEquals(View.GONE, barrage.getVisibility());
        tap(player.findViewById(R.id.iv_barrage_switch));
        assertTrue(BgMediaUtil.getInstance().isBarrageOpen());
        assertEquals(View.VISIBLE, barrage.getVisibility());

        tap(player.findViewById(R.id.tv_send_barrage));
        // The second is read when the sheet opens, so the stored time_slot must equal the position
        // at that moment.
        int second = BgMediaUtil.getInstance().getProgress();
        send("弹幕来了");
        waitFor(() -> shown.contains("弹幕来了"));
        JSONObject sent = Store.find(server.store.list("barrages"), "content", "弹幕来了");
        assertEquals("S103", sent.getString("series_no"));
        assertEquals(second, sent.getIntValue("time_slot"));
        // the episode before has none: this one's barrage isn't kept for it
        waitFor(() -> Mp3Service.getInstance().episodeList.size() > 0 && BgMediaUtil.getInstance().isPlaying());
        tap(player.findViewById(R.id.ll_play_previous));
        // The player's private barrageMap is read through reflection.
        waitFor(() -> ReflectionHelpers.<Map<?, ?>>getField(player, "barrageMap").isEmpty());
    }

    @Test
    public void rewardAndRankingEntriesOpenTheRewardSheetWithItsTermsAndTheDramasRanking() {
        login("13800000001");
        EpisodeDetailActivity player = play("1", "S103");
        assertEquals("已有3人打赏本剧", text(player, R.id.tv_play_reward_num));
        tap(player.findViewById(R.id.btn_play_reward));
        // The reward sheet is found by its iv_define id, and its rv_tag list offers 6 options.
        waitFor(() -> Windows.holding(R.id.iv_define) != null);
        RecyclerView options = Windows.holding(R.id.iv_define).findViewById(R.id.rv_tag);
        assertEquals(6, options.getAdapter().getItemCount());
        tap(Windows.holding(R.id.iv_define).findViewById(R.id.tv_notice));
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // still returns the terms page and its title extra.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("打赏说明", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
        // Cancel closes the reward sheet before the ranking entry is tapped.
        tap(Windows.holding(R.id.iv_define).findViewById(R.id.iv_cancel));

        tap(player.findViewById(R.id.tv_check_reward_rank));
        // The ranking entry starts RankingActivity with the drama id as a string.
        Intent ranking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("1", ranking.getStringExtra("dramaId"));
    }

    @Test
    public void shareSheetsCopyTheEpisodesAndTheDramasLinksAndShareThroughUmeng() {
        EpisodeDetailActivity player = play("1", "S103");
        tap(player.findViewById(R.id.rl_play_setting_more));
        // No share app is installed under Robolectric, so the share fails with a toast that names
        // the platform.
        tap(Windows.holding(R.id.tv_link).findViewById(R.id.tv_more_wx));
        assertEquals("分享失败：WEIXIN 未安装", ShadowToast.getTextOfLatestToast());
        // The sheet is opened anew for each choice that is tried.
        tap(player.findViewById(R.id.rl_play_setting_more));
        tap(Windows.holding(R.id.tv_link).findViewById(R.id.tv_link));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The link item copies the drama's link to the clipboard, which clip reads back.
        assertEquals("https://share.example/drama?id=1", clip());

        // The top-right button opens the other share sheet, found by its tv_more_copy id.
        tap(player.findViewById(R.id.iv_right));
        tap(Windows.holding(R.id.tv_more_copy).findViewById(R.id.tv_more_zone));
        assertEquals("分享失败：QZONE 未安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSheetsTimerEntryOpensTheSleepTimer() {
        EpisodeDetailActivity player = play("1", "S103");
        tap(player.findViewById(R.id.rl_play_setting_more));
        tap(Windows.holding(R.id.tv_timing).findViewById(R.id.tv_timing));
        // The timer entry opens a list that reuses the rv_speed id and offers 9 choices.
        RecyclerView options = Windows.holding(R.id.rv_speed).findViewById(R.id.rv_speed);
        assertEquals(9, options.getAdapter().getItemCount());
    }

    @Test
    public void reportTakesAReasonFromTheReplacementWithARemarkOnTheLast() {
        EpisodeDetailActivity player = play("1", "S103");
        // The size taken before the report is the index at which the new report is read.
        int before = server.store.list("reports").size();
        tap(player.findViewById(R.id.rl_play_setting_more));
        tap(Windows.holding(R.id.tv_report).findViewById(R.id.tv_report));
        waitFor(() -> Windows.holding(R.id.tv_garee) != null);
        View report = Windows.holding(R.id.tv_garee);
        RecyclerView reasons = report.findViewById(R.id.rv_tag);
        // Idling once more lets the reason list bind its rows before they are counted and tapped.
        ShadowLooper.idleMainLooper();
        assertEquals(4, reasons.getAdapter().getItemCount());
        assertEquals(View.GONE, report.findViewById(R.id.cl_edit).getVisibility());
        // The remark field stays hidden until the last reason, position 3 of 4, is picked.
        tap(reasons.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(View.VISIBLE, report.findViewById(R.id.cl_edit).getVisibility());
        ((EditText) report.findViewById(R.id.et_content)).setText("封面不适");
        // tv_garee submits the report. The sheet closes, and the stored report has report_type 4,
        // one more than the tapped position 3, together with the remark.
        tap(report.findViewById(R.id.tv_garee));

        waitFor(() -> Windows.holding(R.id.tv_garee) == null);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = (JSONObject) server.store.list("reports").get(before);
        assertEquals(1, stored.getIntValue("drama_id"));
        assertEquals(4, stored.getIntValue("report_type"));
        assertEquals("封面不适", stored.getString("remark"));
    }

    @Test
    public void episodeInfoShowsTheEpisodeAndItsCast() {
        EpisodeDetailActivity player = play("1", "S103");
        RecyclerView cast = player.findViewById(R.id.rcv_play_cv);
        // The cast list fills asynchronously, and its count is later compared with the team list
        // in the info sheet.
        waitFor(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() > 0);
        // The more link opens the info sheet, whose title puts three spaces between the drama and
        // the episode.
        tap(player.findViewById(R.id.rl_introduce_more));
        View info = Windows.holding(R.id.rv_team_user);
        assertEquals("星河旧梦   第3集", text(info, R.id.tv_title));
        assertEquals("发布于2026-12-01 10:00:00", text(info, R.id.tv_time));
        assertEquals(cast.getAdapter().getItemCount(), ((RecyclerView) info.findViewById(R.id.rv_team_user)).getAdapter().getItemCount());
    }

    /** Puts a face into the user's emoji library, as claiming the daily gift does. */
    private static void ownFace(int userId, String url) {
        JSONObject face = new JSONObject();
        // The new row's id comes from the store's own counter.
        face.put("id", server.store.nextId());
        face.put("user_id", userId);
        face.put("emoj_id", "3");
        face.put("emoj_url", url);
        face.put("create_time", "2026-12-15 10:00:00");
        server.store.list("user_emoj").add(face);
    }

    /** The texts the barrage view puts on screen from now on. */
    private static List<String> shown(BarrageView barrage) {
        List<String> shown = new ArrayList<>();
        // Every child added to the barrage view is a barrage item, so the listener records each
        // item's chat_text as it appears. Removals are ignored, so the list keeps every item ever
        // shown.
        barrage.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(((TextView) child.findViewById(R.id.chat_text)).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return shown;
    }

    /** The text barrage the replacement's seed has at this second of the episode with barrage (the fifth drama's first). */
    private static String seeded(int second) {
        for (Object o : server.store.list("barrages")) {
            JSONObject item = (JSONObject) o;
            // Matches the S501 text barrage, type 1, whose time_slot string equals the second. It
            // returns null when that second has none, and shown.contains(null) then stays false.
            if ("S501".equals(item.getString("series_no")) && item.getIntValue("type") == 1 && String.valueOf(second).equals(item.getString("time_slot"))) {
                return item.getString("content");
            }
        }
        return null;
    }

    /** The rows a list holds (its empty view aside). */
    private static int count(RecyclerView list) {
        // getData is the adapter's data list, so an empty list counts 0 even while an empty view
        // is displayed.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling lay the row out so its holder exists. If it still does not exist, a
        // bare View is returned, and text on it yields "".
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? new View(list.getContext()) : holder.itemView;
    }

    private static String text(EpisodeDetailActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A missing view reads as "", so waits that compare text keep polling instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip as text.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A finger drawn up the page: loads the next page of comments. */
    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // A down at 80% of the height, a move to 20% and an up there, 50 ms apart, make an upward
        // drag that the refresh layout takes as a pull to load more.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, refresh.getHeight() * 0.8f, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, refresh.getHeight() * 0.2f, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, refresh.getHeight() * 0.2f, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The user's like of a comment on the replacement, or null. */
    private static JSONObject like(int userId, int commentId) {
        // Scans comment_likes for a row with both ids and returns the first match.
        for (Object o : server.store.list("comment_likes")) {
            JSONObject like = (JSONObject) o;
            if (like.getIntValue("user_id") == userId && like.getIntValue("comment_id") == commentId) {
                return like;
            }
        }
        return null;
    }
}
