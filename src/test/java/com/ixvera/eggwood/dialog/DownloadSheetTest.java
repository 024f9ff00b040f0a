package com.ixvera.eggwood.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.AriaManager;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.ixvera.eggwood.play.PlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download sheet, opened with the drama page's download button. */
public class DownloadSheetTest extends AppTestCase {

    @Test
    public void selectAllDownloadsTheFreeEpisodesIntoTheUsersFolder() {
        // the downloader's own race, not the sheet's: its start command checks that its running pool (2) has room,
        // and when another start has filled it meanwhile, putting the task in stops the oldest running one, which
        // stays stopped (BaseExecutePool.putTask); room for the three episodes the sheet starts at once
        AriaManager.getInstance().getDownloadConfig().setMaxTaskNum(3);
        login("13800000001");
        PopupWindow sheet = openSheet("1");
        click(sheet, R.id.tv_play_select_all);
        assertEquals("您已选3期", text(sheet, R.id.tv_play_select_num));
        click(sheet, R.id.tv_download_select);
        assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());

        waitForDownloads("1", 3);
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "101");
        assertEquals(80044, new File(folder, "S103episode103.wav").length());
        // downloaded episodes can't be chosen again
        sheet = openSheet("1");
        item(sheet, 0).performClick();
        assertEquals("您已选0期", text(sheet, R.id.tv_play_select_num));
    }

    @After
    public void downloaderDefaults() {
        AriaManager.getInstance().getDownloadConfig().setMaxTaskNum(2);
    }

    @Test
    public void lockedEpisodesCantBeChosen() {
        login("13800000001");
        PopupWindow sheet = openSheet("2");   // members' drama, the user is none
        item(sheet, 1).performClick();
        assertEquals("未开通会员", ShadowToast.getTextOfLatestToast());
        item(sheet, 0).performClick();        // its free episode
        assertEquals("您已选1期", text(sheet, R.id.tv_play_select_num));

        sheet = openSheet("4");               // a drama to buy
        item(sheet, 1).performClick();
        assertEquals("未购买剧集", ShadowToast.getTextOfLatestToast());
    }

    /** The drama page as the app opens it ("/main/player" with type and dramaId), then its download button. */
    public static PopupWindow openSheet(String dramaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("type", 1).putExtra("dramaId", dramaId);
        Activity page = start(intent).get();
        TextView episodes = page.findViewById(R.id.tv_episode_all);
        waitFor(() -> episodes.getText().toString().startsWith("全部"));
        page.findViewById(R.id.tv_play_download).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits until the drama has this many finished downloads in the store. */
    public static void waitForDownloads(String dramaId, int count) {
        waitFor(() -> DownloadUtil.getInstance().getDownloadAll(dramaId, true).size() == count);
    }

    private static android.view.View item(PopupWindow sheet, int position) {
        RecyclerView list = sheet.getContentView().findViewById(R.id.rcv_play_download);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static void click(PopupWindow sheet, int id) {
        sheet.getContentView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(PopupWindow sheet, int id) {
        return ((TextView) sheet.getContentView().findViewById(id)).getText().toString();
    }
}
