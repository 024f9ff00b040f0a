/*
 * Shows a horizontal tab strip above a ViewPager of fragments, with the tabs loaded by a network
 * request. getBundleData reads "type" from the extras. initViewsAndEvents sets up both adapters,
 * links them in both directions and starts getTab. On success, the returned tabs are placed after
 * a fixed first tab, and initFragment adds one page per tab: a SoundReadingFragment for the first
 * tab and a SoundTabFragment for each loaded one. Tab taps move the pager, and page changes update
 * the highlighted tab and scroll the strip.
 */
package com.ixvera.eggwood.drama;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.home.broad.adapter.BroadTabAdapter;
import com.ixvera.eggwood.home.broad.bean.TabBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SoundReadingActivity extends BaseActivity {

    @BindView(R.id.rcv_broad_tab)
    RecyclerView rcvBroadTab;
    @BindView(R.id.broad_viewpager)
    ViewPager broadViewpager;
    @BindView(R.id.view_line)
    View view_line;
    private List<TabBean> list;
    private BaseFragmentAdapter mFragmentAdapter;
    private BroadTabAdapter mTabAdapter;
    private int type;
    private int curPos;

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // getInt gives 0 when "type" is absent; extras itself must be non-null here.
        type = extras.getInt("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("有声读物");
        view_line.setVisibility(View.INVISIBLE);
        mTabAdapter = new BroadTabAdapter();
        rcvBroadTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvBroadTab.setAdapter(mTabAdapter);
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        broadViewpager.setAdapter(mFragmentAdapter);
        broadViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for any page change, whether swiped or set by changePage, so the tab
                // highlight and scroll are handled in this one place.
                curPos = position;
                mTabAdapter.setSelected(position);
                rcvBroadTab.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                changePage(position);
            }
        });
        getTab();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        onBackPressed();
    }

    public void changePage(int position) {
        broadViewpager.setCurrentItem(position);
    }

    public void initFragment() {
        // Pages are added in list order, so page i and tab i share one TabBean. For example, with
        // three loaded tabs, list has four entries, and pages 1 to 3 each get a SoundTabFragment
        // with that tab's id.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mFragmentAdapter.add(new SoundReadingFragment(type));
            } else {
                mFragmentAdapter.add(new SoundTabFragment(type, list.get(i).id));
            }
        }
        // Notified once after all adds so the pager picks up every new page together.
        mFragmentAdapter.notifyDataSetChanged();
        mTabAdapter.addNewData(list);
        // Page 0 is current after setup, but onPageSelected does not fire for it, so the highlight
        // is set directly.
        mTabAdapter.setSelected(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getTab() {
        // Requests the tab list with pid 3. If the call fails or data is null, no tabs or pages
        // are created; an empty data list still yields the single fixed tab and its page.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5da6e49d7373a"))
                .addParam("pid", 3)
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<TabBean>>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<List<TabBean>> response) {
                        if (response != null) {
                            if (response.data != null) {
                                list = new ArrayList<>();
                                // The fixed tab goes first with id "0" and is paired with
                                // SoundReadingFragment in initFragment, which does not use its id.
                                list.add(new TabBean("推荐", "0"));
                                for (TabBean bean : response.data) {
                                    list.add(bean);
                                }
                                initFragment();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sound_reading;
    }

}
