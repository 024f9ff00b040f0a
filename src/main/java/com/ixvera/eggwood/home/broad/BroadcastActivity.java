/*
 * Screen with a horizontal tab strip over a ViewPager of pages. The type from the launch extras
 * chooses the title and goes to every page and to the tab request as "pid". getTab loads the
 * categories and puts a recommendation tab with id "0" in front of them. initFragment then creates
 * a page for each tab: the first is a RecommendBroadFragment and the others are BroadTabFragments
 * for their category. Tapping a tab only moves the pager, and onPageSelected moves the tab
 * highlight, so the strip and the pager stay in step.
 */
package com.ixvera.eggwood.home.broad;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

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

import java.util.ArrayList;
import java.util.List;

public class BroadcastActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rcv_broad_tab)
    RecyclerView rcvBroadTab;
    @BindView(R.id.broad_viewpager)
    ViewPager broadViewpager;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Starts at 1, then getBundleData replaces it. If the key is missing, Bundle.getInt gives 0.
     */
    private int type = 1;

    private BaseFragmentAdapter mFragmentAdapter;
    private BroadTabAdapter mTabAdapter;
    private List<TabBean> list;
    /**
     * Index of the last page the pager reported as selected.
     */
    private int curPos;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_play_broadcast;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // A missing "type" key reads as 0, which gives the second title.
        type = extras.getInt("type");
    }

    @Override
    protected void initViewsAndEvents() {
        // A type of 1 selects the first title; any other value selects the second.
        initTitle(type==1?"广播剧":"迷你剧");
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
                // Runs for swipes and for changePage alike, so the tab highlight and its scroll
                // position always follow the page shown.
                BroadcastActivity.this.curPos = position;
                mTabAdapter.setSelected(position);
                rcvBroadTab.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tab tap goes through changePage and the pager, so the highlight is updated in one
        // place only, in onPageSelected.
        mTabAdapter.setOnItemClickListener((adapter, view, position) -> changePage(position));
        getTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        onBackPressed();
    }

    public void changePage(int position) {
        broadViewpager.setCurrentItem(position);
    }

    /**
     * Needs list to be filled, so it runs only from getTab's success path. Index 0 always gets the
     * recommendation page, whatever its id. For example, three categories from the server make a
     * list of four, which gives one RecommendBroadFragment and three BroadTabFragments. The pager
     * is refreshed before the tabs are filled, and tab 0 is highlighted to match the pager's first
     * page.
     */
    public void initFragment() {
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mFragmentAdapter.add(new RecommendBroadFragment(type));
            }else{
                mFragmentAdapter.add(new BroadTabFragment(type, list.get(i).id));
            }
        }
        mFragmentAdapter.notifyDataSetChanged();
        mTabAdapter.addNewData(list);
        mTabAdapter.setSelected(0);
    }

    /**
     * Fetches the categories for this type. If the response or its data is null, or the request
     * fails, nothing is built and the pager stays empty.
     */
    private void getTab() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5da6e49d7373a"))
                .addParam("pid",type)
                .build().getAsync(new ICallback<MyBaseResponse<List<TabBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<TabBean>> response) {
                if (null != response && null != response.data) {
                    // The list is built again on each success, with the recommendation tab in
                    // front and the server's categories in their order.
                    BroadcastActivity.this.list = new ArrayList<>();
                    BroadcastActivity.this.list.add(new TabBean("推荐","0"));
                    for(TabBean bean:response.data){
                        BroadcastActivity.this.list.add(bean);
                    }
                    initFragment();
                }
            }

            @Override
            public void onFail(int unique, String message) {

            }
        });
    }
}
