/*
 * Exercises the listening history and followed-drama screens, plus state restore of several tabbed
 * screens, against records written into the test server's store. listened appends play records in
 * the shape the player reports them, and the history test adds 16 so the list needs a second page,
 * which swipeUp fetches by dragging past the end. The followed test counts the seed user's
 * collections before opening the tab, so it knows how many rows to expect. The restore test
 * records each fragment's type, id or categoryId through pages before and after recreate, and
 * requires the same list.
 */
package com.ixvera.eggwood.mine.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.drama.SoundReadingActivity;
import com.ixvera.eggwood.home.broad.BroadcastActivity;
import com.ixvera.eggwood.mine.audition.MyAuditionActivity;
import com.ixvera.eggwood.play.EpisodeDetailActivity;
import com.ixvera.eggwood.play.PlayerActivity;
import com.ixvera.eggwood.play.WhenVcActivity;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.ixvera.eggwood.mine.Screens.open;
import static com.ixvera.eggwood.mine.Screens.row;
import static com.ixvera.eggwood.mine.Screens.rows;
import static com.ixvera.eggwood.mine.Screens.tap;
import static com.ixvera.eggwood.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Listening records: the history tab (paging, resume, edit and delete), the edit screen, the followed dramas tab; the tabbed screens recreated by the system. */
public class MineListenTest extends AppTestCase {

    @Test
    public void historyPagesResumesAndDeletesTheSelectedRows() {
        login("13800000001");
        // Clearing user 101's history first makes the row counts below exactly the records added
        // here.
        server.store.list("play_history").removeIf(h -> ((JSONObject) h).getIntValue("user_id") == 101);
        for (int i = 0; i < 16; i++) {
            // For i from 0 to 14 the records cycle through drama 2 episodes S201, S202 and S203;
            // only i = 15 is drama 4 episode S401, with update_time 1015, the newest of all.
            listened(i == 15 ? 4 : 2, i == 15 ? "S401" : "S20" + (1 + i % 3), 1000 + i);
        }
        MineListenActivity screen = (MineListenActivity) start(new Intent(RuntimeEnvironment.getApplication(), MineListenActivity.class)).get();
        RecyclerView list = screen.findViewById(R.id.rcv_history);
        // The first page holds 15 of the 16 records; the 16th only arrives after paging.
        waitFor(() -> rows(list) == 15);
        // Row 0 is read before paging; the resume check below shows it is the drama 4 record.
        assertEquals("风起青萍", text(row(list, 0), R.id.tv_title));
        assertEquals("第1集", text(row(list, 0), R.id.tv_comment));
        // Pulling up past the end requests the next page, which brings the list to 16 rows.
        swipeUp(screen.findViewById(R.id.srl_refresh));
        waitFor(() -> rows(list) == 16);

        // Tapping the top row resumes its drama at its episode: drama 4, S401, the newest record.
        Intent resume = open(row(list, 0));
        assertEquals(EpisodeDetailActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("4", resume.getStringExtra("dramaId"));
        assertEquals("S401", resume.getStringExtra("seriesNo"));

        // The right title switches edit mode: its text changes and the delete bar shows, and after
        // the delete its text switches back.
        TextView edit = screen.findViewById(R.id.right_title);
        tap(edit);
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_del).getVisibility());
        tap(row(list, 0));
        tap(screen.findViewById(R.id.tv_del));
        // Deleting the selected top row leaves 15 rows and removes drama 4's record from the
        // store, since only i = 15 was drama 4.
        waitFor(() -> rows(list) == 15);
        assertNull(Store.find(server.store.list("play_history"), "drama_id", 4));
        assertEquals("编辑", edit.getText().toString());
    }

    @Test
    public void editScreenDeletesAllHistory() {
        login("13800000001");
        listened(5, "S501", 2000);
        EditHistoryActivity screen = (EditHistoryActivity) start(new Intent(RuntimeEnvironment.getApplication(), EditHistoryActivity.class)).get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        waitFor(() -> rows(list) > 0);
        // Selecting all and deleting removes every history row of user 101 from the store, as the
        // check below requires.
        tap(screen.findViewById(R.id.ll_all_check));
        tap(screen.findViewById(R.id.tv_del));
        waitFor(() -> rows(list) == 0);
        assertNull(Store.find(server.store.list("play_history"), "user_id", 101));
    }

    @Test
    public void followedDramasFilterByKindOpenTheDramaAndUnfollow() {
        login("13800000001");
        // Tab_Position 1 opens the screen on the tab that holds rcv_like.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineListenActivity.class)
                .putExtra("Tab_Position", 1).putExtra("Child_Tab_Position", -1);
        MineListenActivity screen = (MineListenActivity) start(intent).get();
        RecyclerView list = screen.findViewById(R.id.rcv_like);
        // The expected count is taken from the store, so the test holds however many collections
        // the seed data has.
        long followed = server.store.list("collections").stream().filter(f -> ((JSONObject) f).getIntValue("user_id") == 101).count();
        waitFor(() -> rows(list) == followed);
        // rl_like_mini narrows the list to one drama, and tapping tv_listen keeps that one row.
        tap(screen.findViewById(R.id.rl_like_mini));
        waitFor(() -> rows(list) == 1 && "心动十分钟".equals(text(row(list, 0), R.id.tv_title)));
        tap(screen.findViewById(R.id.tv_listen));
        waitFor(() -> rows(list) == 1);

        // A followed row opens the drama screen rather than the episode player, passing the drama
        // id as a string extra.
        Intent drama = open(row(list, 0));
        assertEquals(PlayerActivity.class.getName(), drama.getComponent().getClassName());
        assertEquals("8", drama.getStringExtra("dramaId"));

        // Unfollowing goes through the row's more button and then the popup's unfollow entry;
        // afterwards both the row and the store's collection for drama 8 are gone.
        tap(row(list, 0).findViewById(R.id.iv_more_del));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_unfollow));
        waitFor(() -> rows(list) == 0);
        assertNull(Store.find(server.store.list("collections"), "drama_id", 8));
    }

    @Test
    public void tabbedScreensComeBackWhenTheSystemRecreatesThem() {
        login("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        for (Intent intent : new Intent[]{new Intent(app, MineListenActivity.class).putExtra("Tab_Position", 1),
                new Intent(app, BroadcastActivity.class).putExtra("type", 1), new Intent(app, SoundReadingActivity.class).putExtra("type", 1),
                new Intent(app, WhenVcActivity.class), new Intent(app, MyAuditionActivity.class)}) {
            ActivityController<? extends Activity> screen = start(intent);
            // More than one fragment means the pages exist; recreating earlier would compare empty
            // lists.
            waitFor(() -> ((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments().size() > 1);
            List<String> pages = pages(screen.get());
            // recreate destroys and rebuilds the activity as the system would, so the fragments
            // come back from saved state.
            screen.recreate();
            assertTrue(((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments().size() > 1);
            // each page comes back for the same type, tab or category it was made for
            assertEquals(pages, pages(screen.get()));
        }
    }

    /** Each page of the screen with the type, id or category it was made for. */
    private static List<String> pages(Activity screen) {
        // For each fragment and each of the three field names, one line with class name, field
        // name and value is added; a page with only a type field adds one line.
        List<String> pages = new ArrayList<>();
        for (Fragment page : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            for (String name : new String[]{"type", "id", "categoryId"}) {
                try {
                    // ReflectionHelpers.getField throws a RuntimeException when the field doesn't
                    // exist, and the catch below turns that into skipping the name.
                    pages.add(page.getClass().getSimpleName() + " " + name + " " + ReflectionHelpers.getField(page, name));
                } catch (RuntimeException noSuchField) {
                    // the page isn't made for this one
                }
            }
        }
        return pages;
    }

    /** A play record of the user, as the player reports one. */
    private static void listened(int dramaId, String seriesNo, long at) {
        JSONObject record = new JSONObject();
        record.put("history_id", server.store.nextId());
        record.put("user_id", 101);
        record.put("drama_id", dramaId);
        record.put("series_no", seriesNo);
        record.put("play_time", "65");
        // update_time orders the history newest first, as the resume check on the top row shows.
        record.put("update_time", at);
        server.store.list("play_history").add(record);
    }

    /** A pull up past the end of the list, as a finger does. */
    private static void swipeUp(View refresh) {
        // All three events share the down time t; the move from y 900 to 300 is a 600-pixel upward
        // drag, ending in an up at the same point.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}
