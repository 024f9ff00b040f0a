/*
 * Shows a two-page screen of play history and liked items, with a tab header, a back button and an
 * edit toggle. Launch extras choose the starting page, a child position handed to the liked page,
 * and an optional link used on back. Page changes from swipes or header taps both pass through the
 * ViewPager listener into changeTab, which restyles the header. Edit state is shared with the
 * history page over EventBus: taps on the right title post type-1 HistoryEvents, and incoming
 * type-0 events overwrite the local flag and label.
 */
package com.ixvera.eggwood.mine.history;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.event.HistoryEvent;
import com.ixvera.eggwood.utils.UniUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineListenActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.history_view_selected)
    View historyViewSelected;
    @BindView(R.id.tv_tab_history)
    TextView tvTabHistory;
    @BindView(R.id.like_view_selected)
    View likeViewSelected;
    @BindView(R.id.tv_name_like)
    TextView tvNameLike;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.listen_viewpager)
    ViewPager listenViewpager;
    @BindView(R.id.rl_listen_history)
    ConstraintLayout rlListenHistory;
    @BindView(R.id.rl_listen_like)
    RelativeLayout rlListenLike;
    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * curPos is the page index (0 history, 1 liked) and starts at 0; only curChildPos gets the -1
     * initializer, and it is later passed to the LikePlayFragment constructor.
     */
    private int curPos, curChildPos = -1;
    private HistoryFragment historyFragment;
    private LikePlayFragment likePlayFragment;
    /**
     * Mirrors edit mode. A tap on the right title flips it, and type-0 events overwrite it.
     */
    private boolean isEdit = false;
    /**
     * When non-empty, replaces normal back navigation with a jump to this target.
     */
    private String uniUrl;

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // Bundle.getInt returns 0 for a missing key, so extras without "Child_Tab_Position" turn
        // the default -1 into 0. With null extras both defaults stay.
        if (extras != null) {
            curPos = extras.getInt("Tab_Position");
            curChildPos = extras.getInt("Child_Tab_Position");
            uniUrl = extras.getString("uniUrl");
        }
    }

    @Subscribe
    public void historyEvent(HistoryEvent event) {
        // Only type 0 is handled. This activity posts type 1 itself, so its own toggles never come
        // back through this branch.
        if (event.type == 0) {
            isEdit = event.isEdit();
            if (event.isEdit()) {
                // The view may already be unbound when an event arrives, hence the null guards.
                if (rightTitle != null)
                    rightTitle.setText("取消");
            } else {
                if (rightTitle != null)
                    rightTitle.setText("编辑");
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        listenViewpager.setAdapter(mFragmentAdapter);
        listenViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes and setCurrentItem calls both land here, so curPos and the header styling
                // stay in step.
                curPos = i;
                changeTab(curPos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        historyFragment = new HistoryFragment();
        // Insertion order fixes the page indexes that changeTab, onStart and the header clicks
        // rely on: history is 0 and liked is 1.
        likePlayFragment = new LikePlayFragment(curChildPos);
        mFragmentAdapter.add(historyFragment);
        mFragmentAdapter.add(likePlayFragment);
        mFragmentAdapter.notifyDataSetChanged();
        changePage(curPos);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes only the visible page each time the activity starts. Any other curPos does
        // nothing.
        switch (curPos) {
            case 0:
                if (historyFragment != null) {
                    historyFragment.onRefresh();
                }
                break;
            case 1:
                if (likePlayFragment != null) {
                    likePlayFragment.onRefresh();
                }
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_listen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this runs.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_back, R.id.right_title, R.id.rl_listen_history, R.id.rl_listen_like})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.right_title:
                // Flips the flag first so that the posted event and the label both carry the new
                // state, for example "编辑" → "取消" when entering edit mode.
                isEdit = !isEdit;
                EventBus.getDefault().post(new HistoryEvent(1, isEdit));
                if (isEdit) {
                    if (rightTitle != null)
                        rightTitle.setText("取消");
                } else {
                    if (rightTitle != null)
                        rightTitle.setText("编辑");
                }
                break;
            case R.id.rl_listen_history:
                changePage(0);
                break;
            case R.id.rl_listen_like:
                changePage(1);
                break;
        }
    }

    /**
     * ViewPager calls onPageSelected only when the page actually changes, so header restyling
     * comes from the listener, not from here.
     */
    public void changePage(int position) {
        listenViewpager.setCurrentItem(position);
    }

    /**
     * The selected tab gets bold text in #333333 and its underline; the other tab gets normal
     * #999999 text. Page 1 sets the right title GONE, so the edit toggle exists only on the
     * history page.
     */
    public void changeTab(int pos) {
        curPos = pos;
        switch (curPos) {
            case 0:
                tvTabHistory.setTextColor(Color.parseColor("#333333"));
                tvNameLike.setTextColor(Color.parseColor("#999999"));
                tvTabHistory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNameLike.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                historyViewSelected.setVisibility(View.VISIBLE);
                likeViewSelected.setVisibility(View.INVISIBLE);
                rightTitle.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvTabHistory.setTextColor(Color.parseColor("#999999"));
                tvNameLike.setTextColor(Color.parseColor("#333333"));
                tvTabHistory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvNameLike.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                historyViewSelected.setVisibility(View.INVISIBLE);
                likeViewSelected.setVisibility(View.VISIBLE);
                rightTitle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With a uniUrl, opens it through UniUtil and finishes this screen instead of popping it
        // normally.
        if (TextUtils.isEmpty(uniUrl)) {
            super.onBackPressed();
        } else {
            UniUtil.getInstance().intentActivity(this, uniUrl);
            finish();
        }
    }
}
