/*
 * Drives the broadcast screen that is reached from the home tab. openBroadcast logs in the seed
 * user, taps the entry and waits for the four tabs, and each test then reads the shown texts and
 * the intents its taps start. The recommend-page test follows the chase and paid boutique links.
 * The banner test matches the tapped slide against the store's banner record, and the category
 * test switches the sort and checks the new row order. Tapping, text collection and looper idling
 * come from HomeTest.
 */
package com.ixvera.eggwood.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.drama.PayBoutiqueActivity;
import com.ixvera.eggwood.home.broad.BroadcastActivity;
import com.ixvera.eggwood.mine.history.MineListenActivity;
import com.ixvera.stub.Store;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixvera.eggwood.home.HomeTest.click;
import static com.ixvera.eggwood.home.HomeTest.clickItem;
import static com.ixvera.eggwood.home.HomeTest.next;
import static com.ixvera.eggwood.home.HomeTest.openHome;
import static com.ixvera.eggwood.home.HomeTest.settle;
import static com.ixvera.eggwood.home.HomeTest.size;
import static com.ixvera.eggwood.home.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The broadcast section (the home tab's broadcast entry): its tabs, recommend page and category pages. */
@Config(qualifiers = "h2400dp")
public class BroadcastTest extends AppTestCase {

    @Test
    public void recommendPageShowsTheSectionsAndPaidBoutiqueListsThePaidDramas() {
        Activity broadcast = openBroadcast();
        RecyclerView mine = broadcast.findViewById(R.id.rcv_broad_mine);
        RecyclerView paid = broadcast.findViewById(R.id.rcv_need_buy);
        // Both lists load asynchronously, and waiting on adapter data keeps texts from reading
        // them half filled.
        waitFor(() -> size(mine) == 1 && size(paid) == 5);
        List<String> expected = Arrays.asList(
                "我的追番", "星河旧梦", "限时优惠", "长夜将明", "18鸡蛋", "30鸡蛋", "付费精品", "雾城疑案", "猜你喜欢");
        // containsAll ignores order and any extra texts, so only the presence of each section
        // title and price is checked.
        waitFor(() -> texts(broadcast.findViewById(R.id.srl_refresh)).containsAll(expected));

        click(broadcast.findViewById(R.id.tv_my_chase));
        Intent chase = next();
        assertEquals(MineListenActivity.class.getName(), chase.getComponent().getClassName());
        assertEquals(1, chase.getIntExtra("Tab_Position", -1));
        // The chase link opens the history on child tab 0, while the audiobook collection link
        // uses child tab 2.
        assertEquals(0, chase.getIntExtra("Child_Tab_Position", -1));

        click(broadcast.findViewById(R.id.tv_pay_boutique));
        PayBoutiqueActivity boutique = startedActivity(PayBoutiqueActivity.class);
        RecyclerView list = boutique.findViewById(R.id.rv_content);
        waitFor(() -> size(list) == 5);
        assertTrue(texts(list).containsAll(Arrays.asList("雾城疑案", "长夜将明", "一蛋倾城")));
        // The first paid drama opens the player with type 1 and drama id 7.
        clickItem(list, 0);
        Intent player = next();
        assertEquals(1, player.getIntExtra("type", 0));
        assertEquals("7", player.getStringExtra("dramaId"));
    }

    @Test
    public void bannerOpensTheDramaItShows() {
        Activity broadcast = openBroadcast();
        Banner banner = broadcast.findViewById(R.id.recommend_broad_banner);
        // The banner holds a ViewPager2 whose first child is the RecyclerView of slides, so
        // tapping that child's first view taps a shown slide.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Both counts are needed, because the banner can have data before its pages are laid out.
        waitFor(() -> banner.getItemCount() > 0 && pages.getChildCount() > 0);
        click(pages.getChildAt(0));
        Intent player = next();
        assertEquals(1, player.getIntExtra("type", 0));
        // The expected id is read from the store's banner in slot 6 rather than written here, so
        // it follows the seed data.
        assertEquals(Store.find(server.store.list("banners"), "slot", 6).getString("typeid"), player.getStringExtra("dramaId"));
    }

    @Test
    public void categoryTabListsItsDramasInTheChosenOrder() {
        Activity broadcast = openBroadcast();
        RecyclerView tabs = broadcast.findViewById(R.id.rcv_broad_tab);
        // No wait is needed here, because openBroadcast already waited for the four tabs.
        assertEquals(Arrays.asList("推荐", "古风", "现代", "悬疑"), texts(tabs));
        clickItem(tabs, 1);
        ViewPager pager = broadcast.findViewById(R.id.broad_viewpager);
        assertEquals(1, pager.getCurrentItem());
        // Fragment 1 in the activity's manager is taken to be the first category page, which
        // relies on the manager listing fragments in page order.
        View page = ((FragmentActivity) broadcast).getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView dramas = page.findViewById(R.id.rv_content);
        waitFor(() -> size(dramas) == 5);
        assertEquals("星河旧梦", texts(dramas).get(0));

        // The most-updated sort reloads the list, and the count stays five, so the wait checks
        // that the first title changed.
        click(page.findViewById(R.id.tv_most_update));
        waitFor(() -> "长夜将明".equals(texts(dramas).get(0)));
        // titles reads only the title views, so descriptions and other row texts stay out of the
        // order check.
        assertEquals(Arrays.asList("长夜将明", "一蛋倾城", "云深不知处", "星河旧梦", "风起青萍"), titles(dramas));
        clickItem(dramas, 1);
        Intent player = next();
        assertEquals("5", player.getStringExtra("dramaId"));
        // An item opened from a category page carries no type extra at all.
        assertFalse(player.hasExtra("type"));
    }

    /** The broadcast section as the home tab's entry opens it, for the seed user who follows dramas. */
    static Activity openBroadcast() {
        login("13800000001");
        click(openHome().findViewById(R.id.ll_class_broadcast));
        Activity broadcast = startedActivity(BroadcastActivity.class);
        RecyclerView tabs = broadcast.findViewById(R.id.rcv_broad_tab);
        // Four tabs means the recommend tab and three categories have arrived, and settle then
        // lets the recommend page finish its first layout.
        waitFor(() -> tabs.getAdapter().getItemCount() == 4);
        settle();
        return broadcast;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only children that are laid out are read, so rows outside the laid-out area are left
        // out.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must hold a tv_title TextView, or the cast or the call fails.
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }
}
