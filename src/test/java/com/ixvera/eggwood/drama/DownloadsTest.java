package com.ixvera.eggwood.drama;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.queue.DTaskQueue;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.ixvera.eggwood.dialog.DownloadSheetTest.click;
import static com.ixvera.eggwood.dialog.DownloadSheetTest.openSheet;
import static com.ixvera.eggwood.dialog.DownloadSheetTest.waitForDownloads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The downloads screen as the mine tab's download entry opens it (no extras): downloaded dramas, unfinished
 * downloads, and the store kept per user across a restart. Downloads are made with the drama page's download sheet.
 */
public class DownloadsTest extends AppTestCase {

    private File folder;

    @Before
    public void user() {
        login("13800000001");
        folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "101");
    }

    @After
    public void downloaderIdle() {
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
        assertEquals("已下载2集 共156.34kb", text(dramas, 0, R.id.tv_download_num));

        clickChild(dramas, 0, R.id.iv_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_garee).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, count(dramas));
        assertTrue(DownloadUtil.getInstance().getDownloadAll().isEmpty());
        waitFor(() -> !new File(folder, "S101episode101.wav").exists() && !new File(folder, "S102episode102.wav").exists());
    }

    @Test
    public void unfinishedDownloadsPauseStartDeleteAndClear() throws InterruptedException {
        // a slow connection, so the downloads are seen running
        AriaManager.getInstance().getDownloadConfig().setMaxSpeed(16);
        download(0, 1);
        Activity screen = openDownloads();
        screen.findViewById(R.id.rl_listen_cache).performClick();
        RecyclerView unfinished = rows(screen, CacheListFragment.class);
        assertEquals(2, count(unfinished));
        waitFor(() -> text(unfinished, 0, R.id.tv_del).equals("第1集:下载中"));

        clickChild(unfinished, 0, R.id.iv_download);
        waitFor(() -> text(unfinished, 0, R.id.tv_del).equals("第1集:已暂停"));
        screen.findViewById(R.id.tv_start_all).performClick();
        waitFor(() -> text(unfinished, 0, R.id.tv_del).equals("第1集:下载中"));
        Thread.sleep(1000);   // the list takes one tap a second
        clickChild(unfinished, 1, R.id.tv_del);
        assertEquals(1, count(unfinished));
        assertEquals("S101", DownloadUtil.getInstance().getDownloadAll().get(0).getSeriesNo());

        screen.findViewById(R.id.tv_empty_all).performClick();
        assertEquals(0, count(unfinished));
        assertTrue(DownloadUtil.getInstance().getDownloadAll().isEmpty());
    }

    @Test
    public void finishedDownloadMovesToTheDownloadedList() {
        Activity screen = openDownloads();
        screen.findViewById(R.id.rl_listen_cache).performClick();
        assertEquals(0, count(rows(screen, CacheListFragment.class)));
        download(0);
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(rows(screen, CacheListFragment.class)));
        screen.findViewById(R.id.rl_listen_drama).performClick();
        assertEquals("已下载1集 共78.17kb", text(rows(screen, DramaListFragment.class), 0, R.id.tv_download_num));
    }

    @Test
    public void downloadsOutliveARestartForTheirUserOnly() {
        download(0);
        // a new process: the store reads the user's records back, each with its task as the downloader has it
        restart();
        assertEquals("已下载1集 共78.17kb", text(rows(openDownloads(), DramaListFragment.class), 0, R.id.tv_download_num));

        loginAgain("13800000002");
        assertEquals(0, count(rows(openDownloads(), DramaListFragment.class)));
        loginAgain("13800000001");
        assertEquals(1, count(rows(openDownloads(), DramaListFragment.class)));
    }

    /** Downloads drama 1's episodes at these positions with its download sheet and waits for them. */
    static void download(int... positions) {
        PopupWindow sheet = openSheet("1");
        RecyclerView list = sheet.getContentView().findViewById(R.id.rcv_play_download);
        for (int position : positions) {
            list.getLayoutManager().findViewByPosition(position).performClick();
        }
        click(sheet, R.id.tv_download_select);
        if (AriaManager.getInstance().getDownloadConfig().getMaxSpeed() == 0) {
            waitForDownloads("1", positions.length);
        }
    }

    /** The mine tab's download entry: openActivity(DownloadDramaActivity.class). */
    static Activity openDownloads() {
        return start(new Intent(RuntimeEnvironment.getApplication(), DownloadDramaActivity.class)).get();
    }

    /** A new process: nothing in memory, only what is stored. */
    private static void restart() {
        try {
            java.lang.reflect.Field store = DownloadUtil.class.getDeclaredField("instance");
            store.setAccessible(true);
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Another login, as the login screens end one: the user stored, then the user's downloads read back. */
    private static void loginAgain(String mobile) {
        UserInfo user = login(mobile);
        assertEquals(user.getUser_id(), AccountManger.getInstance().getUserId());
        DownloadUtil.getInstance().getDownload();
    }

    static RecyclerView rows(Activity screen, Class<? extends Fragment> tab) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_content);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static boolean isEmpty(java.util.List<?> list) {
        return list == null || list.isEmpty();
    }

    static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String text(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void clickChild(RecyclerView list, int position, int id) {
        list.getLayoutManager().findViewByPosition(position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
