/*
 * Builds the tab list and the fragment list in the same order, so a tab's position is both its
 * page index and the status number passed to that page's fragment. The tab strip changes the page
 * on click, and the pager changes the selected tab when a page is shown.
 */
package com.ixvera.eggwood.mine.audition;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.home.broad.adapter.BroadTabAdapter;
import com.ixvera.eggwood.home.broad.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的试音: one tab per status (0 under review, 1 passed, 2 refused), each a paged list. The tab
 * strip and the ViewPager follow each other.
 */
public class MyAuditionActivity extends BaseActivity {
    @BindView(R.id.rcv_broad_tab)
    RecyclerView rcvBroadTab;
    @BindView(R.id.broad_viewpager)
    ViewPager broadViewpager;
    private BaseFragmentAdapter mFragmentAdapter;
    private BroadTabAdapter mTabAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_audition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the window's views, so it relies on the layout being in
        // place by the time super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的试音");
        List<TabBean> list = new ArrayList<>();
        list.add(new TabBean("审核中", "0"));
        list.add(new TabBean("已通过", "1"));
        list.add(new TabBean("未通过", "2"));
        mTabAdapter = new BroadTabAdapter();
        rcvBroadTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvBroadTab.setAdapter(mTabAdapter);
        mTabAdapter.addNewData(list);
        // Tab 0 is marked so that it matches the pager, which opens on page 0.
        mTabAdapter.setSelected(0);
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tab click only moves the pager; the tab is highlighted by onPageSelected
                // below. For example, tapping tab 2 shows page 2, which then calls setSelected(2).
                broadViewpager.setCurrentItem(position);
            }
        });

        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        mFragmentAdapter.add(new MyAuditionFragment(0));
        mFragmentAdapter.add(new MyAuditionFragment(1));
        // The third page uses its own fragment class for refused auditions.
        mFragmentAdapter.add(new MyAuditionRefuseFragment(2));
        broadViewpager.setAdapter(mFragmentAdapter);
        // A size of 3 gives a limit of 2, so all three pages stay created while any one of them is
        // shown.
        broadViewpager.setOffscreenPageLimit(list.size() - 1);
        broadViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabAdapter.setSelected(position);
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onBackClick() {
        finish();
    }
}
