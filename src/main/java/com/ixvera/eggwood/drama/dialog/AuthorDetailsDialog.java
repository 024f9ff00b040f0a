/*
 * Bottom popup showing one episode's title, play count, publish time and description, plus a
 * RecyclerView of PlayCvBean entries through AuthorAdapter. All data comes in through the
 * constructor and is bound once in initView. initView runs right after super(activity, 1) and
 * dereferences rvTeamUser without a check, so the views must already be bound when the superclass
 * constructor returns.
 */
package com.ixvera.eggwood.drama.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.base.bean.PlayerBean;
import com.ixvera.eggwood.drama.adapter.AuthorAdapter;
import com.ixvera.eggwood.play.bean.PlayCvBean;
import com.ixvera.eggwood.play.bean.PlayerEpisodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class AuthorDetailsDialog extends BasePopup {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.rv_team_user)
    RecyclerView rvTeamUser;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private int page = 1;
    private PlayerEpisodeBean episdeBean;
    private PlayerBean bean;
    private List<PlayCvBean> dataList;
    private AuthorAdapter mAdapter;

    /**
     * episdeBean and bean are dereferenced in initView whenever their target views exist, and
     * dataList is handed straight to the adapter.
     */
    public AuthorDetailsDialog(Activity activity, PlayerEpisodeBean episdeBean, PlayerBean bean, List<PlayCvBean> dataList) {
        super(activity, 1);
        this.episdeBean = episdeBean;
        this.bean = bean;
        this.dataList = dataList;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_author_details;
    }


    protected void initView() {
        if (tvTitle != null) {
            // Three spaces separate drama name and series title, for example "Name   Title".
            tvTitle.setText(episdeBean.getDrama().getDrama_name() + "   " + episdeBean.getSeries_title());
        }
        if (tvPlayNum != null) {
            tvPlayNum.setText(StringUtils.getChWanStr(bean.getInvent_play_count()) + "");
        }
        if (tvTime != null) {
            // The creation time is shown after the "发布于" prefix exactly as received, with no
            // formatting.
            tvTime.setText("发布于" + episdeBean.getCreate_time());
        }
        if (tvTeamNum != null && tvComment != null) {
            tvComment.setText(episdeBean.getDescription() + "");
        }
        mAdapter = new AuthorAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        rvTeamUser.setAdapter(mAdapter);
        // The whole list is given to the adapter once, here at construction.
        mAdapter.addNewData(dataList);
    }


    public void show() {
        // The popup is anchored to the activity's decor view at the bottom with zero offsets, so
        // it sits along the window's bottom edge.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The click is wired in AuthorDetailsDialog_ViewBinding, which sends taps on iv_close here
     * through a debouncing listener.
     */
    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }
}
