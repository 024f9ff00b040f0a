/*
 * Drives the downloads screen end to end under Robolectric. download() picks episodes of drama 1
 * in the drama page's sheet, and openDownloads() walks from the main screen to the downloads
 * screen. rows, text, count, tap and clickChild read and press its lists, idling the main looper
 * so bound views catch up. The Aria downloader and the DownloadUtil singleton live on between
 * tests, so each test logs in the same user first and the after-hook waits until no task is
 * running, cached or unfinished. restart() drops the in-memory store to act as a new process, and
 * the tall h2400dp screen keeps rows laid out, since they are found by position.
 */
package com.ixvera.eggwood.drama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.queue.DTaskQueue;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.MainActivity;
import com.ixvera.eggwood.Mp3Service;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.mine.downlaod.DownloadData;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.ixvera.eggwood.play.EpisodeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.ixvera.eggwood.dialog.DownloadSheetTest.click;
import static com.ixvera.eggwood.dialog.DownloadSheetTest.openSheet;
import static com.ixvera.eggwood.dialog.DownloadSheetTest.waitForDownloads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The downloads screen, opened with the mine tab's download entry: downloaded dramas, unfinished
 * downloads, and the store kept per user across a restart. Downloads are made with the drama page's download sheet.
 */
@Config(qualifiers = "h2400dp")
public class DownloadsTest extends AppTestCase {

    /**
     * Where finished episodes land, the app's external files folder under subfolder 101; tests
     * check its files by name and byte length.
     */
    private File folder;

    @Before
    public void user() {
        login("13800000001");
        folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "101");
    }

    @After
    public void downloaderIdle() {
        // Speed 0 is what download() treats as unthrottled; resetting it before the wait lets any
        // task left by the throttled test run at full speed rather than at 16.
        AriaManager.getInstance().getDownloadConfig().setMaxSpeed(0);
        // the downloader outlives a test here (one JVM, as one process): none of this test's tasks stays queued
        waitFor(() -> DTaskQueue.getInstance().getCurrentExePoolNum() + DTaskQueue.getInstance().getCurrentCachePoolNum() == 0
                && isEmpty(Aria.download(this).getAllNotCompleteTask()));
    }

    @Test
    public void downloadedDramaIsListedAndDeletedAfterItsConfirm() {
        download(0, 1);
        Activity screen = openDownloads();
        RecyclerView dramas = rows(screen, DramaListFragment.class);
        assertEquals("星河旧梦", text(dramas, 0, R.id.tv_title));
        // Two 80044-byte files: 160088 / 1024 = 156.34.
        assertEquals("已下载2集 共156.34kb", text(dramas, 0, R.id.tv_download_num));

        clickChild(dramas, 0, R.id.iv_del);
        // The delete icon only asks; the list and store change after the dialog's confirm button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_garee));
        assertEquals(0, count(dramas));
        assertTrue(DownloadUtil.getInstance().getDownloadAll().isEmpty());
        // The files are awaited, not asserted at once like the list and the records.
        waitFor(() -> !new File(folder, "S101episode101.wav").exists() && !new File(folder, "S102episode102.wav").exists());
    }

    @Test
    public void unfinishedDownloadsPauseStartDeleteAndClear() throws InterruptedException {
        // a slow connection, so the downloads are seen running
        AriaManager.getInstance().getDownloadConfig().setMaxSpeed(16);
        // With a speed limit set, download() returns without waiting, so both tasks are still in
        // flight.
        download(0, 1);
        Activity screen = openDownloads();
        // Switches to the unfinished tab.
        tap(screen.findViewById(R.id.rl_listen_cache));
        RecyclerView unfinished = rows(screen, CacheListFragment.class);
        assertEquals(2, count(unfinished));
        // the row reads 下载中 from the task's preparing states on, but only a running task pauses on a tap
        waitFor(() -> text(unfinished, 0, R.id.tv_del).equals("第1集:下载中")
                && ((DownloadData) ((BaseQuickAdapter<?, ?>) unfinished.getAdapter()).getData().get(0)).getEntity().getState() == IEntity.STATE_RUNNING);

        // Tapping the row's download icon on a running task pauses it; the row text follows the
        // task state asynchronously, hence the waits.
        clickChild(unfinished, 0, R.id.iv_download);
        waitFor(() -> text(unfinished, 0, R.id.tv_del).equals("第1集:已暂停"));
        // Start-all resumes the paused task.
        tap(screen.findViewById(R.id.tv_start_all));
        waitFor(() -> text(unfinished, 0, R.id.tv_del).equals("第1集:下载中"));
        Thread.sleep(1000);   // the list takes one tap a second
        clickChild(unfinished, 1, R.id.tv_del);
        assertEquals(1, count(unfinished));
        // Deleting the second row removed its record, so the one left is the first episode's.
        assertEquals("S101", DownloadUtil.getInstance().getDownloadAll().get(0).getSeriesNo());

        // Clear-all empties both the unfinished list and the store.
        tap(screen.findViewById(R.id.tv_empty_all));
        assertEquals(0, count(unfinished));
        assertTrue(DownloadUtil.getInstance().getDownloadAll().isEmpty());
    }

    @Test
    public void finishedDownloadMovesToTheDownloadedList() {
        // Opened before any download, so the unfinished tab is seen empty first and then seen to
        // stay empty once the task completes.
        Activity screen = openDownloads();
        tap(screen.findViewById(R.id.rl_listen_cache));
        assertEquals(0, count(rows(screen, CacheListFragment.class)));
        download(0);
        // download(0) has already waited for the stored record; the completion toast is awaited on
        // its own.
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(rows(screen, CacheListFragment.class)));
        // The finished episode shows only under the downloaded tab: 80044 / 1024 = 78.17kb.
        tap(screen.findViewById(R.id.rl_listen_drama));
        assertEquals("已下载1集 共78.17kb", text(rows(screen, DramaListFragment.class), 0, R.id.tv_download_num));
    }

    @Test
    public void downloadsOutliveARestartForTheirUserOnly() {
        download(0);
        // a new process: the store reads the user's records back, each with its task as the downloader has it
        restart();
        assertEquals("已下载1集 共78.17kb", text(rows(openDownloads(), DramaListFragment.class), 0, R.id.tv_download_num));

        // A second user sees none of the first user's downloads, and switching back lists them
        // again, so records are kept per user.
        loginAgain("13800000002");
        assertEquals(0, count(rows(openDownloads(), DramaListFragment.class)));
        loginAgain("13800000001");
        assertEquals(1, count(rows(openDownloads(), DramaListFragment.class)));
    }

    @Test
    public void episodePlayerDownloadsItsEpisodeOnce() {
        Activity player = openEpisode("1", "S101");
        // The first tap queues the episode and shows the check mark at once, before the file is
        // there.
        tap(player.findViewById(R.id.rl_play_download));
        assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_download_check).getVisibility());
        waitForDownloads("1", 1);
        assertEquals(80044, new File(folder, "S101episode101.wav").length());
        // A second tap after the download finishes does not queue it again.
        tap(player.findViewById(R.id.rl_play_download));
        assertEquals("剧集已下载", ShadowToast.getTextOfLatestToast());

        // a members' episode, the user is none
        tap(openEpisode("2", "S202").findViewById(R.id.rl_play_download));
        assertEquals("剧集未解锁", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlinePlayerPlaysManagesAndDeletesTheDramasEpisodes() {
        // Three episodes, so managing can select, uncheck and delete while rows remain.
        download(0, 1, 2);
        RecyclerView dramas = rows(openDownloads(), DramaListFragment.class);
        dramas.getLayoutManager().findViewByPosition(0).performClick();
        Activity details = startedActivity(DramaDetailsActivity.class);
        RecyclerView episodes = details.findViewById(R.id.rv_content);
        // 3 × 80044 = 240132 bytes, and 240132 / 1024 = 234.50; three rounded 78.17 would add up
        // to 234.51, so the total matches the summed bytes.
        assertEquals("已下载3集 共234.50kb", ((TextView) details.findViewById(R.id.tv_download_num)).getText().toString());
        assertEquals("第1集", text(episodes, 0, R.id.tv_title));

        // no network: the episode plays from its file, with the notification
        shadowOf((ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no network, tapping the second row plays it in place; the player service reports
        // its seriesNo.
        episodes.getLayoutManager().findViewByPosition(1).performClick();
        TextView playAll = details.findViewById(R.id.tv_all_num);
        assertEquals("全部停止（3）", playAll.getText().toString());
        assertEquals("S102", Mp3Service.getInstance().seriesNo);
        // The notification's RemoteViews are inflated here to read the title it shows.
        View notification = Mp3Service.getInstance().contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("星河旧梦-第2集", ((TextView) notification.findViewById(R.id.tv_title)).getText().toString());
        // The play-all label toggles between stop and play and carries the episode count; playing
        // all again starts from the first episode, S101.
        tap(playAll);
        assertEquals("全部播放（3）", playAll.getText().toString());
        tap(playAll);
        assertEquals("全部停止（3）", playAll.getText().toString());
        assertEquals("S101", Mp3Service.getInstance().seriesNo);

        // manage: select all, uncheck two, delete the third; delete another with its own button after two confirms
        tap(details.findViewById(R.id.tv_manage));
        tap(details.findViewById(R.id.ll_select_all));
        // After select-all, unchecking rows 0 and 1 leaves only row 2, S103, checked, so delete
        // removes one row.
        clickChild(episodes, 0, R.id.iv_drama_check);
        clickChild(episodes, 1, R.id.iv_drama_check);
        tap(details.findViewById(R.id.tv_del));
        assertEquals(2, count(episodes));
        // Row 1 is now S102: its own delete opens a popup, then a confirm dialog, and only after
        // both is it gone.
        clickChild(episodes, 1, R.id.iv_del);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_del_fill));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_garee));
        assertEquals(1, count(episodes));
        assertEquals("已下载1集 共78.17kb", ((TextView) details.findViewById(R.id.tv_download_num)).getText().toString());
        waitFor(() -> !new File(folder, "S102episode102.wav").exists() && !new File(folder, "S103episode103.wav").exists());

        // with the network a tap opens the episode player
        shadowOf((ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // With WiFi connected the same kind of tap starts the episode player for that seriesNo
        // instead of playing in place.
        episodes.getLayoutManager().findViewByPosition(0).performClick();
        Intent episode = shadowOf(details).getNextStartedActivity();
        assertEquals(EpisodeDetailActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals("S101", episode.getStringExtra("seriesNo"));
    }

    /** The episode player as the drama page's episode list opens it (dramaId, seriesNo), once its episode is in. */
    private static Activity openEpisode(String dramaId, String seriesNo) {
        Activity player = start(new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailActivity.class)
                .putExtra("dramaId", dramaId).putExtra("seriesNo", seriesNo)).get();
        TextView title = player.findViewById(R.id.tv_collection_title);
        // The title ends with the episode number and 集: for S101, substring(3) is 1, so this waits
        // for a title ending 1集; for S202 it is 2.
        waitFor(() -> title.getText().toString().endsWith(seriesNo.substring(3) + "集"));
        return player;
    }

    /** Downloads drama 1's episodes at these positions with its download sheet and waits for them. */
    static void download(int... positions) {
        // Each position is a row index in the sheet's list, and the row must be laid out for
        // findViewByPosition to return it.
        PopupWindow sheet = openSheet("1");
        RecyclerView list = sheet.getContentView().findViewById(R.id.rcv_play_download);
        for (int position : positions) {
            list.getLayoutManager().findViewByPosition(position).performClick();
        }
        click(sheet, R.id.tv_download_select);
        // Only an unthrottled downloader (speed 0) is awaited; with a limit the tasks are left
        // running for the caller to watch.
        if (AriaManager.getInstance().getDownloadConfig().getMaxSpeed() == 0) {
            waitForDownloads("1", positions.length);
        }
    }

    /** The mine tab's download entry. */
    static Activity openDownloads() {
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        tap(main.findViewById(R.id.ll_data_tab));
        // Clearing earlier starts makes startedActivity return the screen the download entry
        // opens, not one the main screen started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(main.findViewById(R.id.tv_download));
        return startedActivity(DownloadDramaActivity.class);
    }

    /** A new process: nothing in memory, only what is stored. */
    private static void restart() {
        try {
            // Nulls the static instance field by reflection, so the store held in memory is gone
            // and what follows can rely only on persisted records.
            java.lang.reflect.Field store = DownloadUtil.class.getDeclaredField("instance");
            store.setAccessible(true);
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test loudly instead of skipping the restart.
            throw new IllegalStateException(e);
        }
    }

    /** Another login, as the login screens end one: the user stored, then the user's downloads read back. */
    private static void loginAgain(String mobile) {
        UserInfo user = login(mobile);
        // The account switch is checked before the store reloads, since the reload reads the
        // current user's records.
        assertEquals(user.getUser_id(), AccountManger.getInstance().getUserId());
        DownloadUtil.getInstance().getDownload();
    }

    static RecyclerView rows(Activity screen, Class<? extends Fragment> tab) {
        // Idling first lets fragments and adapters finish binding before the list is looked up.
        ShadowLooper.idleMainLooper();
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_content);
            }
        }
        // The tab's fragment has to be attached already; otherwise the test fails here.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static boolean isEmpty(java.util.List<?> list) {
        // A null list counts as empty too.
        return list == null || list.isEmpty();
    }

    static int count(RecyclerView list) {
        // Counts the adapter's data, not laid-out views, so rows off screen are still counted.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String text(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        // findViewByPosition returns null for a row that is not laid out, which would throw on the
        // next line.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (a bound view takes the next tap only after that). */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void clickChild(RecyclerView list, int position, int id) {
        list.getLayoutManager().findViewByPosition(position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
