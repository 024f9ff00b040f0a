/*
 * Drives the audiobook screen end to end. Each test logs in a seed user and taps the home entry.
 * It then waits for the started SoundReadingActivity to load its tabs and checks the shown texts
 * and the intents its taps start. Tapping, text collection and looper idling come from HomeTest,
 * so every check runs after settle has let queued work finish. The empty-state test empties the
 * store's drama and banner lists in place and puts them back in finally, so later tests still get
 * the seed data.
 */
package com.ixvera.eggwood.drama;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.history.MineListenActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.ixvera.eggwood.home.HomeTest.click;
import static com.ixvera.eggwood.home.HomeTest.clickItem;
import static com.ixvera.eggwood.home.HomeTest.next;
import static com.ixvera.eggwood.home.HomeTest.openHome;
import static com.ixvera.eggwood.home.HomeTest.size;
import static com.ixvera.eggwood.home.HomeTest.settle;
import static com.ixvera.eggwood.home.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The audiobook section (the home tab's audiobook entry): its tabs, recommend page and category pages. */
@Config(qualifiers = "h2400dp")
public class SoundReadingTest extends AppTestCase {

    @Test
    public void recommendPageShowsCollectionAndGuessYouLike() {
        Activity sound = openAudiobooks();
        RecyclerView tabs = sound.findViewById(R.id.rcv_broad_tab);
        // The tabs load asynchronously, so reading them before all three arrive would see a
        // shorter list.
        waitFor(() -> tabs.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("推荐", "小说", "历史"), texts(tabs));
        settle();
        RecyclerView mine = sound.findViewById(R.id.rcv_broad_mine);
        RecyclerView like = sound.findViewById(R.id.rcv_broad_discount);
        // size counts adapter data, not an empty view, so this waits for one collected drama and
        // three guesses.
        waitFor(() -> size(mine) == 1 && size(like) == 3);
        assertTrue(texts(sound.findViewById(R.id.srl_refresh)).containsAll(Arrays.asList(
                "我的收藏", "夜航船", "猜你喜欢", "山海旧闻录", "大宋往事", "灯下读诗")));

        // next takes one started intent, so each tap's intent is read right after that tap and
        // before the next.
        clickItem(mine, 0);
        Intent player = next();
        assertEquals(1, player.getIntExtra("type", 0));
        assertEquals("12", player.getStringExtra("dramaId"));
        clickItem(like, 0);
        player = next();
        // The collected entry opens the player with type 1, while the guess list opens it with
        // type 3.
        assertEquals(3, player.getIntExtra("type", 0));
        assertEquals("11", player.getStringExtra("dramaId"));
        click(sound.findViewById(R.id.ll_sound_more));
        Intent more = next();
        assertEquals(MineListenActivity.class.getName(), more.getComponent().getClassName());
        // The more link opens the listening history on its second top tab and its third child tab.
        assertEquals(1, more.getIntExtra("Tab_Position", -1));
        assertEquals(2, more.getIntExtra("Child_Tab_Position", -1));
    }

    @Test
    public void categoryTabLoadsWhenFirstShownAndOpensTheDramaPage() {
        Activity sound = openAudiobooks();
        RecyclerView tabs = sound.findViewById(R.id.rcv_broad_tab);
        waitFor(() -> tabs.getAdapter().getItemCount() == 3);
        // page only waits for the category fragment to have a view, and its list is still empty
        // then.
        RecyclerView dramas = page(sound, 1);
        settle();
        // Zero items shows that the category did not load while the recommend tab was shown.
        assertEquals(0, size(dramas));
        clickItem(tabs, 1);
        waitFor(() -> size(dramas) == 2);
        // Each row adds its title and then its description, in row order.
        assertEquals(Arrays.asList("夜航船", "夜航船简介", "灯下读诗", "灯下读诗简介"), texts(dramas));
        clickItem(dramas, 1);
        Intent player = next();
        // Position 1 is the second drama, so this checks the id 14 and the audiobook type 3.
        assertEquals(3, player.getIntExtra("type", 0));
        assertEquals("14", player.getStringExtra("dramaId"));
    }

    @Test
    public void recommendPageShowsTheEmptyStateWhenNothingLoads() {
        JSONArray dramas = server.store.list("dramas");
        JSONArray banners = server.store.list("banners");
        // Copies are kept because clear empties the store's own lists in place.
        JSONArray savedDramas = (JSONArray) dramas.clone();
        JSONArray savedBanners = (JSONArray) banners.clone();
        dramas.clear();
        banners.clear();
        try {
            login("13800000002");
            Activity sound = openAudiobooksAs();
            // information_view may not exist until the page finds nothing to show, so it is
            // null-checked before its visibility is read.
            waitFor(() -> sound.findViewById(R.id.information_view) != null
                    && sound.findViewById(R.id.information_view).getVisibility() == View.VISIBLE);
            // The refresh layout holding the content is gone while the empty state is shown.
            assertEquals(View.GONE, sound.findViewById(R.id.srl_refresh).getVisibility());
        } finally {
            // This runs in finally, so a failed assertion still leaves the seed lists for the
            // other tests.
            dramas.addAll(savedDramas);
            banners.addAll(savedBanners);
        }
    }

    static Activity openAudiobooks() {
        login("13800000001");
        return openAudiobooksAs();
    }

    /**
     * The section is reached through the home entry rather than started directly, so it gets the
     * extras the app sets on that tap.
     */
    private static Activity openAudiobooksAs() {
        click(openHome().findViewById(R.id.ll_class_read));
        return startedActivity(SoundReadingActivity.class);
    }

    private static RecyclerView page(Activity activity, int index) {
        // getItem on this adapter returns the fragment for that page index.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.broad_viewpager)).getAdapter();
        // Each poll idles the looper first, since the fragment gets its view only after the pager
        // attaches it.
        waitFor(() -> {
            settle();
            return pages.getItem(index).getView() != null;
        });
        return pages.getItem(index).getView().findViewById(R.id.rv_content);
    }
}
