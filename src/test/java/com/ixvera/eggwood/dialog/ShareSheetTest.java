package com.ixvera.eggwood.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.Windows;
import com.ixvera.eggwood.base.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The episode's and the drama's share sheets, made with the arguments the player gives them. */
public class ShareSheetTest extends AppTestCase {

    private static final String URL = "https://share.example/drama?id=1";

    private static View open(Activity host) {
        new ShareChangePop(host, "1", "第1集", URL, null, "《星河旧梦》第1集").show();
        return Windows.holding(R.id.tv_report);
    }

    @Test
    public void episodeSheetSharesThroughUmengAndCopiesTheLink() {
        Activity host = Robolectric.setupActivity(Activity.class);
        open(host).findViewById(R.id.tv_more_wx).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败：WEIXIN 未安装", ShadowToast.getTextOfLatestToast());
        assertNull(Windows.holding(R.id.tv_report));

        open(host).findViewById(R.id.tv_link).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(URL, clip());
    }

    @Test
    public void dramaSheetSharesAndCopiesTheLink() {
        Activity host = Robolectric.setupActivity(Activity.class);
        new SharePop(host, "星河旧梦", URL, null, "原创广播剧").show();
        Windows.holding(R.id.tv_more_copy).findViewById(R.id.tv_more_copy).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(URL, clip());
        new SharePop(host, "星河旧梦", URL, null, "原创广播剧").show();
        Windows.holding(R.id.tv_more_copy).findViewById(R.id.tv_more_zone).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败：QZONE 未安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timerEntryAsksThePlayerForItsSleepTimer() {
        Player player = new Player();
        EventBus.getDefault().register(player);
        open(Robolectric.setupActivity(Activity.class)).findViewById(R.id.tv_timing).performClick();
        EventBus.getDefault().unregister(player);
        assertEquals(1, (int) player.events.get(0));
    }

    /** Listens as the player does for the sheet's messages. */
    public static class Player {
        final List<Integer> events = new ArrayList<>();

        @Subscribe
        public void onGetMessage(EventMessage message) {
            events.add(message.getType());
        }
    }

    @Test
    public void reportTakesAReasonFromTheReplacementWithARemarkOnTheLast() {
        Activity host = Robolectric.setupActivity(Activity.class);
        int before = server.store.list("reports").size();
        open(host).findViewById(R.id.tv_report).performClick();
        waitFor(() -> Windows.holding(R.id.tv_garee) != null);
        View report = Windows.holding(R.id.tv_garee);
        RecyclerView reasons = report.findViewById(R.id.rv_tag);
        ShadowLooper.idleMainLooper();
        assertEquals(4, reasons.getAdapter().getItemCount());
        reasons.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.cl_edit).getVisibility());
        ((EditText) report.findViewById(R.id.et_content)).setText("封面不适");
        report.findViewById(R.id.tv_garee).performClick();

        waitFor(() -> Windows.holding(R.id.tv_garee) == null);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = (JSONObject) server.store.list("reports").get(before);
        assertEquals(1, stored.getIntValue("drama_id"));
        assertEquals(4, stored.getIntValue("report_type"));
        assertEquals("封面不适", stored.getString("remark"));
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
