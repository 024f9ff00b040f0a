package com.ixvera.eggwood.dialog;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.PlayerBean;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.ixvera.eggwood.play.bean.EpisodeBean;
import com.ixvera.eggwood.play.bean.EpisodeListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The download sheet as the drama page opens it (PlayerActivity's download button, with the drama and its episode list
 * as that page loads them); the drama page itself does not compile on this branch yet, so a plain activity hosts it.
 */
public class DownloadSheetTest extends AppTestCase {

    @Test
    public void selectAllDownloadsTheFreeEpisodesIntoTheUsersFolder() {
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

    /** Loads the drama and its episodes as the drama page does, then opens the sheet as its download button does. */
    public static PopupWindow openSheet(String dramaId) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerBean[] bean = new PlayerBean[1];
        EpisodeListBean[] list = new EpisodeListBean[1];
        ProRequest.get(page).setUrl(RequestApi.getUrl("/api/v1/6135e3e7b13f0")).addParam("drama_id", dramaId).build()
                .postAsync(true, new ICallback<MyBaseResponse<PlayerBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PlayerBean> data) {
                        bean[0] = data.data;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
        ProRequest.get(page).setUrl(RequestApi.getUrl("/api/v1/6136d4b475a08")).addParam("drama_id", dramaId)
                .addParam("page", 1).addParam("list_rows", 5000).build()
                .postAsync(new ICallback<MyBaseResponse<EpisodeListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<EpisodeListBean> data) {
                        list[0] = data.data;
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
        waitFor(() -> bean[0] != null && list[0] != null);
        List<EpisodeBean> episodes = list[0].getData();
        new PlayDownLoadPop(page, dramaId, bean[0].getDrama_name(), bean[0].getThumb(), bean[0].getAuthor(),
                bean[0].getIs_user_pay() == 1, episodes, bean[0]).show();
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
