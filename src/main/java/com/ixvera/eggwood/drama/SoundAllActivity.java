/*
 * Shows an episode list in a two-column grid and a drop-down picker of episode ranges held in a
 * ViewStub, which is inflated the first time it is made visible. initViewsAndEvents fills the main
 * list and builds episodeRanges. The stub's inflate listener then creates the four-column picker
 * and calls setTabStubData, so the ranges reach the picker only after inflation. Tapping the
 * all-episodes label toggles the stub through isStubPull, and picking a range records it in curPos
 * via changeEpisode and hides the stub.
 */
package com.ixvera.eggwood.drama;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.adapter.GridDividerItemDecoration;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.play.adapter.EpisodeListAdapter;
import com.ixvera.eggwood.play.adapter.EpisodeStubAdapter;
import com.ixvera.eggwood.play.bean.EpisodeBean;
import com.ixvera.eggwood.play.bean.EpisodeSelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SoundAllActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_episode_all)
    TextView tvEpisodeAll;
    @BindView(R.id.iv_episode_more)
    ImageView ivEpisodeMore;
    @BindView(R.id.rcv_episode)
    RecyclerView rcvEpisode;
    @BindView(R.id.episode_all_stub)
    ViewStub episodeAllStub;
    private EpisodeListAdapter mAdapter;
    private RecyclerView rcvStubEpisode;
    /**
     * Whether the picker is shown; it starts false, so the first tap makes the stub visible, which
     * inflates it.
     */
    private boolean isStubPull;
    /**
     * Index of the chosen range, reapplied as the picker highlight whenever setTabStubData runs.
     */
    private int curPos;
    private List<EpisodeSelectBean> episodeRanges;
    private EpisodeStubAdapter mStubAdapter;

    @Override
    protected void initViewsAndEvents() {
        rcvEpisode.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new EpisodeListAdapter(true, 0, true);
        rcvEpisode.setAdapter(mAdapter);
        //加载更多剧集
        episodeAllStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                rcvStubEpisode = (RecyclerView) inflated.findViewById(R.id.rcv_episode_stub);
                rcvStubEpisode.setLayoutManager(new GridLayoutManager(SoundAllActivity.this, 4));
                GridDividerItemDecoration decoration = new GridDividerItemDecoration(SoundAllActivity.this);
                rcvStubEpisode.addItemDecoration(decoration);
                mStubAdapter = new EpisodeStubAdapter();
                rcvStubEpisode.setAdapter(mStubAdapter);
                mStubAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        changeEpisode(position);
                        // Calling this on the stub after inflation reaches the inflated picker,
                        // because ViewStub forwards visibility changes to the view that replaced
                        // it.
                        stub.setVisibility(View.GONE);
                    }
                });
                // By the time the stub can be inflated, episodeRanges has already been built at
                // the end of initViewsAndEvents, so the picker gets its data here.
                setTabStubData();
            }
        });
        List<EpisodeBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add(new EpisodeBean());
        }
        mAdapter.addNewData(list);

        // Ten range beans are kept here until the picker exists to show them.
        episodeRanges = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            EpisodeSelectBean bean = new EpisodeSelectBean();
            episodeRanges.add(bean);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_episode_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_episode_all:
                // For example, the first tap (isStubPull false) shows and inflates the stub, and
                // the second tap hides the inflated picker.
                if (isStubPull) {
                    episodeAllStub.setVisibility(View.GONE);
                } else {
                    episodeAllStub.setVisibility(View.VISIBLE);
                }
                isStubPull = !isStubPull;
                break;
        }
    }

    /**
     * Adds episodeRanges to the picker and highlights curPos. Does nothing while the stub is not inflated.
     */
    public void setTabStubData() {
        // mStubAdapter stays null until onInflate has run, so calls before the first show are
        // skipped.
        if (mStubAdapter != null) {
            mStubAdapter.addNewData(episodeRanges);
            mStubAdapter.setSelected(curPos);
        }
    }

    /**
     * 切换剧集
     */
    public void changeEpisode(int position) {
        // Only stores the index; the highlight changes the next time setTabStubData runs.
        curPos = position;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_sound;
    }
}
