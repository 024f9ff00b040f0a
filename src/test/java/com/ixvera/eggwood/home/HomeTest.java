/*
 * Tests the main screen's home tab and supplies the helpers the other screen tests import. The
 * helpers open the main activity, tap views and list items, idle the main looper, read visible
 * texts and take started intents. The tests add floors or messages to the server store, check the
 * feed, the unread badge and the entry taps, and remove what they added in finally. The helpers
 * share one rule: they run settle first, so the UI has handled queued work and earlier taps before
 * it is read or tapped again. The last opened main activity is kept in a static field so home()
 * can reach it.
 */
package com.ixvera.eggwood.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.MainActivity;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.drama.SoundReadingActivity;
import com.ixvera.eggwood.home.broad.BroadcastActivity;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.message.NoticeCenterActivity;
import com.ixvera.eggwood.play.PlayerActivity;
import com.ixvera.eggwood.play.WhenVcActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uni.host.UniHostActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: its feed, the unread badge and its entries. */
@Config(qualifiers = "h2400dp")
public class HomeTest extends AppTestCase {

    @Test
    public void feedShowsItsRowsRefreshesAndItemsOpenTheDramaPage() {
        login("13800000001");
        Activity home = openHome();
        RecyclerView rows = home.findViewById(R.id.rcv_home);
        // The wait also checks the texts, since the eight rows can be counted before their
        // children are bound.
        waitFor(() -> rows.getAdapter().getItemCount() == 8
                && texts(rows).containsAll(Arrays.asList("18鸡蛋", "30鸡蛋", "每周精选", "热门推荐", "大家都在听🌟", "断更好神剧")));
        // The loading view must be gone once the feed is shown.
        assertEquals(View.GONE, home.findViewById(R.id.loading_view).getVisibility());

        // row needs position 4 laid out, and with the h2400dp qualifier it is on screen.
        RecyclerView hot = row(rows, 4).findViewById(R.id.rcv_recent_updates);
        // The second item of the hot row opens the player with type 1 and drama 2.
        clickItem(hot, 1);
        Intent player = next();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("type", 0));
        assertEquals("2", player.getStringExtra("dramaId"));

        click(row(rows, 4).findViewById(R.id.tv_recent_more));
        // The more link opens the mini-program host, and uniPath starts that intent and reads back
        // the page path it shows.
        assertEquals("/pages/goods/goodslist/hot/index?title=热门推荐&id=1", uniPath());

        JSONObject floor = new JSONObject();
        floor.put("floor_id", 5);
        floor.put("floor_title", "新剧上架");
        floor.put("floor_description", "刚刚上新");
        floor.put("drama_ids", Arrays.asList(7));
        // The new floor goes at the end of the store's list, so after the refresh it is the ninth
        // row.
        server.store.list("floors").add(floor);
        try {
            ((SmartRefreshLayout) home.findViewById(R.id.srl_refresh)).autoRefresh();
            waitFor(() -> rows.getAdapter().getItemCount() == 9);
            // Scrolling to position 8 lays out the new row so that texts can see its title.
            rows.scrollToPosition(8);
            assertTrue(texts(rows).contains("新剧上架"));
        } finally {
            // Removing the same object brings the floors back to the seed data for later tests.
            server.store.list("floors").remove(floor);
        }
    }

    @Test
    public void floorWithoutATitleShowsItsDescription() {
        JSONObject floor = new JSONObject();
        floor.put("floor_id", 6);
        floor.put("floor_description", "没有标题的楼层");
        floor.put("drama_ids", Arrays.asList(7));
        // No login is done, so the feed loads for a guest, and add(0, …) places the floor first so
        // its row is on screen without scrolling.
        server.store.list("floors").add(0, floor);
        try {
            RecyclerView rows = openHome().findViewById(R.id.rcv_home);
            // With no floor_title the row shows floor_description where the title would be, and
            // the wait covers the load.
            waitFor(() -> texts(rows).contains("没有标题的楼层"));
        } finally {
            server.store.list("floors").remove(floor);
        }
    }

    @Test
    public void unreadBadgeCountsTheUsersMessagesAndTheIconOpensTheNoticeCenter() {
        login("13800000001");
        List<JSONObject> messages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            JSONObject message = new JSONObject();
            message.put("user_id", 101);
            message.put("msg_type", 6);
            // Only the third message is read, so user 101's two unread messages should make the
            // badge show 2.
            message.put("is_read", i == 2 ? 1 : 0);
            messages.add(message);
        }
        server.store.list("messages").addAll(messages);
        try {
            Activity home = openHome();
            TextView badge = home.findViewById(R.id.tv_message);
            // The badge is hidden until the count arrives, so visible means the count has loaded.
            waitFor(() -> badge.getVisibility() == View.VISIBLE);
            assertEquals("2", badge.getText().toString());
        } finally {
            // The messages are removed before the icon tap, which only checks where the tap goes.
            server.store.list("messages").removeAll(messages);
        }
        // home() is used because the home variable only exists inside the try block.
        click(home().findViewById(R.id.rl_home_message));
        assertEquals(NoticeCenterActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void categoryEntriesOpenTheirSections() {
        login("13800000001");
        Activity home = openHome();
        click(home.findViewById(R.id.ll_class_broadcast));
        Intent broadcast = next();
        assertEquals(BroadcastActivity.class.getName(), broadcast.getComponent().getClassName());
        // The type extra tells the sections apart: broadcast 1, mini TV 2 and reading 3.
        assertEquals(1, broadcast.getIntExtra("type", 0));
        click(home.findViewById(R.id.ll_class_mini_tv));
        assertEquals(2, next().getIntExtra("type", 0));
        click(home.findViewById(R.id.ll_class_read));
        Intent read = next();
        assertEquals(SoundReadingActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(3, read.getIntExtra("type", 0));
        click(home.findViewById(R.id.ll_class_cv_tv));
        assertEquals(WhenVcActivity.class.getName(), next().getComponent().getClassName());
        click(home.findViewById(R.id.ll_class_listen));
        // This entry and search open mini-program pages instead of native screens.
        assertEquals("/pages/goods/goodslist/praise/index", uniPath());
        click(home.findViewById(R.id.ll_home_search));
        assertEquals("/pages/index/search/search/index", uniPath());
    }

    @Test
    public void aGuestIsSentToLoginFromEntriesAndItems() {
        // No login is done, so entries and items send the guest to the login screen instead of
        // opening content.
        Activity home = openHome();
        RecyclerView rows = home.findViewById(R.id.rcv_home);
        waitFor(() -> rows.getAdapter().getItemCount() == 8);
        click(home.findViewById(R.id.ll_class_broadcast));
        assertEquals(LoginsActivity.class.getName(), next().getComponent().getClassName());
        // The first item of row 1's horizontal discount list also asks a guest to log in.
        clickItem(row(rows, 1).findViewById(R.id.rcv_discount_h), 0);
        assertEquals(LoginsActivity.class.getName(), next().getComponent().getClassName());
        // For a guest the badge is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tv_message).getVisibility());
    }

    /**
     * Holds the last activity from openHome and stays null until it is called.
     */
    private static Activity main;

    /** The main screen, which opens on the home tab. */
    public static Activity openHome() {
        main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        return main;
    }

    public static Activity home() {
        return main;
    }

    public static View row(RecyclerView rows, int position) {
        settle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // this call then fails, so settle lets pending layout finish first.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickItem(RecyclerView list, int position) {
        settle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A tap, after the one before it is handled (the bound clicks ignore a tap until then). */
    public static void click(View view) {
        settle();
        view.performClick();
        settle();
    }

    /** The items of a list's adapter (its count would also count an empty view). */
    public static int size(RecyclerView list) {
        // The cast fails for any other adapter type. For example, an empty list showing its empty
        // view gives 0 here but 1 from getItemCount.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    public static void settle() {
        // Advances the paused main looper by 50 ms and runs posted work that falls due in that
        // span, so longer delays stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static Intent next() {
        // Takes the next started intent off Robolectric's record, or null when none is left, so
        // each intent is returned only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The page the mini-program host was asked for, as it shows it. */
    public static String uniPath() {
        // Starts the host from the intent the last tap started, so the cast fails if that intent
        // was for another screen.
        UniHostActivity uni = (UniHostActivity) start(next()).get();
        // The host's first text is split on newlines and its second line is the path; for example,
        // "x\n/pages/a" gives "/pages/a".
        return texts(uni.getWindow().getDecorView()).get(0).split("\n")[1];
    }

    public static List<String> texts(View view) {
        settle();
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so recursion stops there and
        // INVISIBLE views never reach texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and the texts are collected depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
