/*
 * Drives the episode player under Robolectric against the stub API server. Each test opens the
 * player through the router with a drama id and an episode number. It then waits on the main
 * looper until the player is filled, clicks its controls, and checks titles, toasts, the shared
 * playback singleton and the records the server stored. The package-visible helpers open, play,
 * seconds and waitForTitle sit underneath: play has to run before any step that relies on the
 * service's episode list, and seconds advances the looper clock that the player's tick and timers
 * run on. Static state such as AppApplication.mRepeatType carries over from one click to the next
 * within a test.
 */
package com.ixvera.eggwood.play;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppApplication;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.Mp3Service;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.floatingview.FloatingView;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.stub.ApiServer;
import com.ixvera.stub.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixvera.eggwood.play.PlayerActivityTest.click;
import static com.ixvera.eggwood.play.PlayerActivityTest.count;
import static com.ixvera.eggwood.play.PlayerActivityTest.tap;
import static org.robolectric.Shadows.shadowOf;

/** The episode player, opened as its callers open it: route /main/episode with dramaId and seriesNo. */
public class EpisodeDetailActivityTest extends AppTestCase {

    static EpisodeDetailActivity open(String dramaId, String seriesNo) {
        // Navigating as callers do makes the activity read dramaId and seriesNo from the route.
        // startedActivity then returns the player that this navigation started.
        ARouter.getInstance().build("/main/episode").withString("dramaId", dramaId).withString("seriesNo", seriesNo).navigation();
        return startedActivity(EpisodeDetailActivity.class);
    }

    /** Opens the episode and waits until it plays. (S101 has barrages, whose animations move the clock.) */
    static EpisodeDetailActivity play(String dramaId, String seriesNo) {
        EpisodeDetailActivity player = open(dramaId, seriesNo);
        // A seek bar max of 20 means the episode's length is known (it shows as 00:20 in
        // loadsAndPlays). The later next and previous clicks rely on the service's episode list
        // being non-empty.
        waitFor(() -> player.seekEpisode.getMax() == 20 && Mp3Service.getInstance().episodeList.size() > 0);
        return player;
    }

    static void seconds(int s) {
        // idleFor runs every task that falls due within s seconds of looper time, so the progress
        // tick and the sleep timer fire as if that much time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    static void waitForTitle(EpisodeDetailActivity player, String title) {
        // Requiring playback as well as the title keeps the following steps from running before
        // the new episode is actually playing.
        waitFor(() -> title.contentEquals(player.center_title.getText()) && BgMediaUtil.getInstance().isPlaying());
    }

    @Test
    public void loadsAndPlays() {
        EpisodeDetailActivity player = play("1", "S102");
        waitForTitle(player, "星河旧梦  第2集");
        assertEquals("00:20", player.timeMax.getText().toString());
        seconds(3);
        // the one-second tick moves the bar to the player's position
        assertEquals(2, player.seekEpisode.getProgress());
        assertEquals("00:02", player.timeMin.getText().toString());
    }

    @Test
    public void delistedEpisodeCloses() {
        EpisodeDetailActivity player = open("1", "S104");
        // open is used rather than play because only the closing is awaited here, together with
        // the delisted toast it leaves behind.
        waitFor(player::isFinishing);
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void controls() {
        EpisodeDetailActivity player = play("1", "S102");
        // The same button toggles: the first click pauses and turns its label to the play text,
        // and the second click resumes.
        click(player.findViewById(R.id.ll_play_play));
        assertEquals("播放", player.tvPlayPause.getText().toString());
        assertFalse(BgMediaUtil.getInstance().isPlaying());
        click(player.findViewById(R.id.ll_play_play));
        assertTrue(BgMediaUtil.getInstance().isPlaying());
        click(player.findViewById(R.id.ll_play_forward));
        // Forward jumps 15 s from 0, so progress reads 15. Back then moves 15 s down to 0.
        assertEquals(15, BgMediaUtil.getInstance().getProgress());
        click(player.findViewById(R.id.ll_play_back));
        assertEquals(0, BgMediaUtil.getInstance().getProgress());
        player.seekEpisode.setProgress(10);
        // setProgress alone is not expected to seek. Calling the listener's onStopTrackingTouch
        // mimics the end of a drag, and the player then seeks to 10.
        shadowOf(player.seekEpisode).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekEpisode);
        assertEquals(10, BgMediaUtil.getInstance().getProgress());
        click(player.findViewById(R.id.ll_play_next));
        waitForTitle(player, "星河旧梦  第3集");
        click(player.findViewById(R.id.ll_play_previous));
        waitForTitle(player, "星河旧梦  第2集");
        // an answer without the episode, once: next still works after it
        Map<String, ApiServer.Handler> handlers = ReflectionHelpers.getField(server, "handlers");
        ApiServer.Handler details = handlers.get("/api/v1/6138301873ac8");
        // The one-off handler answers a single time with null and restores the saved handler as it
        // does, so only the first details request after this gets no episode.
        server.on("/api/v1/6138301873ac8", call -> {
            server.on("/api/v1/6138301873ac8", details);
            return null;
        });
        click(player.findViewById(R.id.ll_play_next));
        // Next is clicked again after every failed check, since the first click may meet the empty
        // answer. The loop ends once episode 3 is showing.
        waitFor(() -> {
            if ("星河旧梦  第3集".contentEquals(player.center_title.getText())) {
                return true;
            }
            click(player.findViewById(R.id.ll_play_next));
            return false;
        });
    }

    @Test
    public void repeatModesAtTheEnds() {
        login("13800000002");   // a member: the VIP-only drama's paid episodes play
        EpisodeDetailActivity player = play("3", "S303");
        // From the start, one click sets the in-order mode, which its toast confirms. In that
        // mode, next on the last episode, S303, only shows the last-episode toast.
        click(player.findViewById(R.id.ll_play_repeat));
        assertEquals("顺序", ShadowToast.getTextOfLatestToast());
        click(player.findViewById(R.id.ll_play_next));
        assertEquals("已到最后一集", ShadowToast.getTextOfLatestToast());
        // Two more clicks bring the mode round to 0, the mode in which next wraps from the last
        // episode to the first.
        click(player.findViewById(R.id.ll_play_repeat));
        click(player.findViewById(R.id.ll_play_repeat));
        assertEquals(0, AppApplication.mRepeatType);
        // looping the list wraps from the last (paid, unlocked) episode to the first
        click(player.findViewById(R.id.ll_play_next));
        waitForTitle(player, "云深不知处  第1集");
        // Even in that mode, previous from the first episode stops with the first-episode toast.
        click(player.findViewById(R.id.ll_play_previous));
        assertEquals("已到第一集", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextStillWorksAfterAPurchaseOrReward() {
        EpisodeDetailActivity player = play("1", "S102");
        // The event is posted on the default bus, where the player listens, and the wait holds
        // until the service clears isReward. Only after that is next clicked to prove it still
        // advances.
        EventBus.getDefault().post(new EventMessage<>(0));
        waitFor(() -> !Mp3Service.getInstance().isReward);
        click(player.findViewById(R.id.ll_play_next));
        waitForTitle(player, "星河旧梦  第3集");
    }

    @Test
    public void speedTimerAndAllEpisodes() {
        EpisodeDetailActivity player = play("1", "S102");
        click(player.findViewById(R.id.tv_speed_setting));
        // The speed sheet is a popup window, so it is found as the application's latest popup
        // rather than among the activity's views.
        RecyclerView speeds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_speed);
        tap(speeds, 4); // 1.75
        // At 1.75x, 4 s of looper time gives 7 s of audio: 4 × 1.75 = 7.
        seconds(4);
        assertEquals(7, BgMediaUtil.getInstance().getProgress());
        // stop after the second episode, in order
        click(player.findViewById(R.id.ll_play_repeat));
        // The timer sheet reuses the rv_speed list id, and item 2 is the choice that the comment
        // above describes.
        click(player.findViewById(R.id.ll_timing_close));
        RecyclerView times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_speed);
        tap(times, 2);
        // At 1.75x, the 13 s left of episode 2 take about 7.4 s, so episode 3 is playing within 10
        // s. The next 20 s are meant to let that episode end, which lets the timer finish the
        // player.
        seconds(10);
        waitForTitle(player, "星河旧梦  第3集");
        seconds(20);
        assertTrue(player.isFinishing());
    }

    @Test
    public void allEpisodesGridPicksTheEpisode() {
        EpisodeDetailActivity player = play("1", "S102");
        // The all-episodes link starts a separate AllEpisodeActivity, and that activity is taken
        // from the started intents.
        click(player.tv_episode_all);
        AllEpisodeActivity all = startedActivity(AllEpisodeActivity.class);
        waitFor(() -> count(all.rcvEpisode) == 3);
        // the grid acts once the drama's pay rules are in too
        waitFor(() -> {
            // The tap on position 2, the third episode, is repeated until the grid finishes
            // itself, because taps made before the pay rules arrive are not acted on.
            tap(all.rcvEpisode, 2);
            return all.isFinishing();
        });
        waitForTitle(player, "星河旧梦  第3集");
    }

    @Test
    public void notificationButtons() throws Exception {
        EpisodeDetailActivity player = play("1", "S102");
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the service's TAG and id 999. The buttons can only be
        // found once it exists, because button passes FLAG_NO_CREATE.
        waitFor(() -> shadowOf(manager).getNotification(Mp3Service.getInstance().TAG, 999) != null);
        // The pause action toggles, like the on-screen button: the first send pauses and the
        // second resumes, and the label shows each change.
        button("pause").send();
        waitFor(() -> "播放".contentEquals(player.tvPlayPause.getText()));
        assertFalse(BgMediaUtil.getInstance().isPlaying());
        button("pause").send();
        waitFor(() -> "暂停".contentEquals(player.tvPlayPause.getText()));
        button("next").send();
        waitForTitle(player, "星河旧梦  第3集");
        // apply inflates the notification's remote layout into real views, so its title text can
        // be read after the switch to episode 3.
        View content = Mp3Service.getInstance().contentView.apply(app, null);
        assertEquals("星河旧梦-第3集", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The PendingIntent the notification's button holds (none is made here: FLAG_NO_CREATE). */
    static PendingIntent button(String action) {
        Context app = RuntimeEnvironment.getApplication();
        // getBroadcast finds the notification's PendingIntent only when the intent's action and
        // component match and the request code is 0.
        Intent intent = new Intent(action).setComponent(new ComponentName(app.getPackageName(), "com.ixvera.eggwood.Mp3Receiver"));
        PendingIntent pending = PendingIntent.getBroadcast(app, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
        // With FLAG_NO_CREATE, getBroadcast returns null when no such PendingIntent exists. The
        // assertion, labelled with the action, then names the missing button.
        assertNotNull(action, pending);
        return pending;
    }

    @Test
    public void floatingPlayerReturnsToTheEpisode() {
        login("13800000001");
        // The drama page is built with dramaId 1 and set up through a controller, so it can be
        // paused and resumed around the player.
        ActivityController<PlayerActivity> page = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("dramaId", "1")).setup();
        waitFor(() -> count(page.get().rcvPlayEpisode) == 3);
        // Tapping row 0 starts the player on episode 1. Pausing the page mirrors leaving it.
        tap(page.get().rcvPlayEpisode, 0);
        page.pause();
        EpisodeDetailActivity player = startedActivity(EpisodeDetailActivity.class);
        waitForTitle(player, "星河旧梦  第1集");
        waitFor(() -> Mp3Service.getInstance().episodeList.size() > 0);
        // the bubble returns to the episode playing, not to the one the player was opened on
        click(player.findViewById(R.id.ll_play_next));
        waitForTitle(player, "星河旧梦  第2集");
        // one episode on repeat: on the JVM the bubble's spin animation is run to its end at once, moving the clock
        click(player.findViewById(R.id.ll_play_repeat));
        click(player.findViewById(R.id.ll_play_repeat));
        // The bubble is read only after the player has been left and the drama page resumed.
        player.onBackPressed();
        page.pause().resume();
        View bubble = FloatingView.get().getView();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap on the bubble rather than a
        // drag.
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        EpisodeDetailActivity back = startedActivity(EpisodeDetailActivity.class);
        // The reopened player carries type 99 and S102, the episode that was moved to with next,
        // not the first episode that the page opened.
        assertEquals(99, back.getIntent().getIntExtra("type", 0));
        assertEquals("S102", back.getIntent().getStringExtra("seriesNo"));
        waitForTitle(back, "星河旧梦  第2集");
        // resumed, not started afresh (a fresh start sets the list loop again)
        assertEquals(2, AppApplication.mRepeatType);
    }

    @Test
    public void progressIsRecorded() {
        // a member, on a VIP-only drama, with no records of it yet
        login("13800000002");
        // Records of user id 102 are removed, so the finds below can only match rows that this
        // test writes.
        server.store.list("play_history").removeIf(h -> ((JSONObject) h).getIntValue("user_id") == 102);
        server.store.list("listen_times").removeIf(t -> ((JSONObject) t).getIntValue("user_id") == 102);
        EpisodeDetailActivity player = play("3", "S301");
        // Four seconds of play on S301 followed by next are expected to be stored as a play_time
        // and a listen time of "4", both read back as strings once they appear.
        seconds(4);
        click(player.findViewById(R.id.ll_play_next));
        waitForTitle(player, "云深不知处  第2集");
        waitFor(() -> Store.find(server.store.list("play_history"), "series_no", "S301") != null);
        assertEquals("4", Store.find(server.store.list("play_history"), "series_no", "S301").getString("play_time"));
        waitFor(() -> Store.find(server.store.list("listen_times"), "series_no", "S301") != null);
        assertEquals("4", Store.find(server.store.list("listen_times"), "series_no", "S301").getString("time"));
        // back on that episode, the resume bar offers the position
        click(player.findViewById(R.id.ll_play_previous));
        waitForTitle(player, "云深不知处  第1集");
        // The resume bar formats the stored 4 s as 00:04, and tapping go-to seeks the player to 4.
        assertEquals("您上次听到了00:04", player.tv_go_time.getText().toString());
        click(player.findViewById(R.id.tv_go_search));
        assertEquals(4, BgMediaUtil.getInstance().getProgress());
    }

    @Test
    public void lockedEpisodeOpensTheUnlockPath() {
        login("13800000001");
        EpisodeDetailActivity player = play("2", "S201");
        // For this user, next from S201 reaches a locked episode: playback is not running, and the
        // sheet with the member price is shown.
        click(player.findViewById(R.id.ll_play_next));
        assertFalse(BgMediaUtil.getInstance().isPlaying());
        assertTrue(PlayerActivityTest.shows(R.id.tv_member_price));
    }
}
