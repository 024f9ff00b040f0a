/*
 * Hosts two pages in a ViewPager, the drama list at index 0 and the cache list at index 1, with
 * tab headers that switch between them. curPos records the selected page. Swipes update it through
 * the page listener and tab clicks set it directly, and onStart uses it to refresh only the
 * visible fragment. changeTab restyles the two headers and indicator bars to match. Both fragments
 * are created once in initViewsAndEvents and kept in fields so they can be asked to refresh.
 */
package com.ixvera.eggwood.drama;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;

public class DownloadDramaActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.drama_view_selected)
    View dramaViewSelected;
    @BindView(R.id.tv_tab_drama)
    TextView tvTabDrama;
    @BindView(R.id.listen_viewpager)
    ViewPager listenViewpager;
    @BindView(R.id.rl_listen_drama)
    RelativeLayout rlListenDrama;
    @BindView(R.id.cache_view_selected)
    View cacheViewSelected;
    @BindView(R.id.tv_name_cache)
    TextView tvNameCache;
    @BindView(R.id.rl_listen_cache)
    RelativeLayout rlListenCache;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;

    /**
     * Kept so onStart and the tab clicks can call RefreshData on the same instances the pager
     * shows.
     */
    private DramaListFragment dramaListFragment;
    private CacheListFragment cacheListFragment;
    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * 0 means the drama page and 1 the cache page; it starts at 0, so the first onStart refreshes
     * the drama list.
     */
    private int curPos;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_download_episodes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and connects the three clickable views to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        listenViewpager.setAdapter(mFragmentAdapter);
        listenViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeping curPos in sync on swipes lets onStart refresh the page actually shown.
                curPos = i;
                changeTab(curPos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });

        dramaListFragment = new DramaListFragment();
        cacheListFragment = new CacheListFragment();
        // The order of add fixes the page indexes, drama 0 and cache 1, which changeTab, onClick
        // and onStart all rely on.
        mFragmentAdapter.add(dramaListFragment);
        mFragmentAdapter.add(cacheListFragment);
        mFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mFragmentAdapter is null until initViewsAndEvents has run, and the fragment fields are
        // set in that same method, so the check also guards them.
        if (mFragmentAdapter != null) {
            // Any value other than 0 refreshes the cache list.
            if (curPos == 0) {
                dramaListFragment.RefreshData();
            } else {
                cacheListFragment.RefreshData();
            }
        }
    }

    public void changePage(int index) {
        listenViewpager.setCurrentItem(index);
    }

    /**
     * The selected tab gets dark bold text and a visible indicator, while the other gets light
     * normal text and a hidden one. Values other than 0 and 1 leave the tabs unchanged.
     */
    public void changeTab(int pos) {
        switch (pos) {
            case 0:
                tvTabDrama.setTextColor(Color.parseColor("#333333"));
                tvNameCache.setTextColor(Color.parseColor("#999999"));
                tvTabDrama.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNameCache.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                dramaViewSelected.setVisibility(View.VISIBLE);
                cacheViewSelected.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvTabDrama.setTextColor(Color.parseColor("#999999"));
                tvNameCache.setTextColor(Color.parseColor("#333333"));
                dramaViewSelected.setVisibility(View.INVISIBLE);
                cacheViewSelected.setVisibility(View.VISIBLE);
                tvTabDrama.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvNameCache.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.rl_listen_drama, R.id.rl_listen_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Closing the activity is the only thing the back icon does.
                finish();
                break;
            case R.id.rl_listen_drama:
                curPos = 0;
                // When the page actually changes, setCurrentItem also triggers onPageSelected,
                // which calls changeTab again with the same value. The direct call covers a tap on
                // the tab that is already shown.
                changePage(curPos);
                changeTab(curPos);
                // Each tab tap reloads the list, even when that tab was already selected.
                dramaListFragment.RefreshData();
                break;
            case R.id.rl_listen_cache:
                curPos = 1;
                changePage(curPos);
                changeTab(curPos);
                cacheListFragment.RefreshData();
                break;
        }
    }
}
