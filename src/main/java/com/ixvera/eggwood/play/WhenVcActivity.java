/*
 * Shows a horizontal tab strip above a ViewPager, with one WhenVcFragment page per tab. The tabs
 * come from one request sent when the views are set up. When the reply has any tabs, a tab with id
 * "0" is put in front of them. initFragment then builds the pages and fills the strip. A swipe
 * updates the highlighted tab and scrolls the strip to it, and a tap on a tab moves the pager. The
 * right-hand title opens RecordPersonalDetailsActivity.
 */
package com.ixvera.eggwood.play;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.home.broad.adapter.BroadTabAdapter;
import com.ixvera.eggwood.home.broad.bean.TabBean;
import com.ixvera.eggwood.mine.user.RecordPersonalDetailsActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WhenVcActivity extends BaseActivity {
    @BindView(R.id.broad_viewpager)
    ViewPager broadViewpager;
    @BindView(R.id.rcv_broad_tab)
    RecyclerView rcvBroadTab;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Holds one page for each tab that has a non-empty id. Pages are only ever added, in
     * initFragment.
     */
    private BaseFragmentAdapter mFragmentAdapter;
    private BroadTabAdapter mTabAdapter;
    @BindView(R.id.right_title)
    TextView rightTitle;
    /**
     * Index of the page the pager last reported as selected. It is updated only by onPageSelected.
     */
    private int curPos;

    /**
     * Starts empty and is replaced by the server's list when it arrives, so it is empty until the
     * request succeeds.
     */
    private List<TabBean> list = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        initTitle("我要当CV");
        initRightTextTitle("个人信息");
        view_line.setVisibility(View.INVISIBLE);
        rightTitle.setTextColor(Color.parseColor("#000000"));
        mTabAdapter = new BroadTabAdapter();
        // Lays the tabs out left to right in one scrolling row, not reversed.
        rcvBroadTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvBroadTab.setAdapter(mTabAdapter);

        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        broadViewpager.setAdapter(mFragmentAdapter);

        // Keeps the tab strip in step with the pager. The null checks guard callbacks that arrive
        // after the bound views have been cleared.
        broadViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                curPos = position;
                if (mTabAdapter != null) {
                    mTabAdapter.setSelected(position);
                }
                if (rcvBroadTab != null) {
                    rcvBroadTab.smoothScrollToPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap only moves the pager. The pager then fires onPageSelected, so the tab highlight is
        // updated in one place.
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                changePage(position);
            }
        });

        // Tabs and pages come only from this request, so the pager and strip stay empty until it
        // answers, and stay empty if it fails.
        getWhenCvList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods. Those fields are null until
        // this runs.
        ButterKnife.bind(this);
    }

    /**
     * Relies on ViewPager, which clamps an out-of-range position to the nearest valid page.
     */
    public void changePage(int position) {
        if (broadViewpager != null) {
            broadViewpager.setCurrentItem(position);
        }
    }

    /**
     * Must run after list holds the server's tabs. notifyDataSetChanged is needed so the pager
     * sees the new page count. The strip is then set to tab 0 because the pager starts on page 0.
     */
    public void initFragment() {
        for (int i = 0; i < list.size(); i++) {
            TabBean bean = list.get(i);
            if (bean != null) {
                String id = bean.id;
                if (!StringUtils.isEmpty(id)) {
                    WhenVcFragment whenVcFragment = new WhenVcFragment(id);
                    mFragmentAdapter.add(
                            whenVcFragment
                    );
                }
            }
        }
        mFragmentAdapter.notifyDataSetChanged();
        mTabAdapter.addNewData(list);
        mTabAdapter.setSelected(0);
    }



    @OnClick(R.id.right_title)
    public void onClick() {
        openActivity(RecordPersonalDetailsActivity.class);
    }

    @OnClick(R.id.rl_back)
    public void onBackClick() {
        onBackPressed();
    }


    private void getWhenCvList() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5f4a1ca007cd7"));
        builder.addParam("pid", 3);
        builder.build().postAsync(new ICallback<MyBaseResponse<List<TabBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<TabBean>> response) {
                if (response != null && response.data != null) {
                    // The response's own list object becomes the tab list, and the extra tab is
                    // inserted into it.
                    list = response.data;
                    // Prepend a "recommended" tab with id "0"
                    if (list != null && !list.isEmpty()) {
                        TabBean tabBean = new TabBean();
                        tabBean.name = "推荐";
                        tabBean.id = "0";
                        list.add(0, tabBean);
                    }
                    // Keeps every page alive besides the visible one. For example, 5 tabs give a
                    // limit of 4, so switching tabs does not rebuild a page or refetch its list.
                    if (list != null && broadViewpager != null) {
                        broadViewpager.setOffscreenPageLimit(list.size() - 1);
                    }
                    initFragment();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_when_vc;
    }
}
