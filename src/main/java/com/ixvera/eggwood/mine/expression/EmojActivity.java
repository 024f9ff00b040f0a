/*
 * Shows the user's saved emoji in a three-column grid and lets them select and delete several at
 * once. initViewsAndEvents sets up the adapter and pull-to-refresh, then getEmojList loads the
 * first page. The header button switches edit mode on and off, which enables per-item selection,
 * the select-all checkbox and the delete bar. The delete button joins the selected ids and sends
 * them through delEmoj, and a successful delete reloads from page 1. The fields page, isEdit and
 * isSelect hold the state that the click handlers and the network callbacks share.
 */
package com.ixvera.eggwood.mine.expression;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.mine.expression.adapter.EmojAdapter;
import com.ixvera.eggwood.mine.expression.bean.EmojData;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EmojActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_all_check)
    ImageView ivAllCheck;
    @BindView(R.id.tv_define)
    TextView tvDefine;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.ll_del)
    LinearLayout llDel;

    private EmojAdapter mAdapter;
    /**
     * Page number sent with each list request: load-more increments it, refresh resets it to 1,
     * and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Whether the grid is in selection mode; item taps change selection only while this is true.
     */
    private boolean isEdit = false;
    /**
     * State of the select-all checkbox only; tapping single items does not update it.
     */
    private boolean isSelect = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_expression_library;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("选择表情(0)");
        initRightTextTitle("整理");
        rightTitle.setTextColor(Color.parseColor("#333333"));
        mAdapter = new EmojAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Outside edit mode a tap does nothing; inside it flips that item's flag and
                // redraws just that cell.
                if (isEdit) {
                    if (!mAdapter.getData().get(position).isSelect()) {
                        mAdapter.getData().get(position).setSelect(true);
                    } else {
                        mAdapter.getData().get(position).setSelect(false);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        // Three items per row.
        rvContent.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvContent.setAdapter(mAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getEmojList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getEmojList();
            }
        });
        // Initial load, with page still at 1.
        getEmojList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields and attaches the click handlers; those fields stay null
        // until this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.ll_all_check, R.id.tv_define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.right_title:
                // Entering edit mode shows the delete bar. Leaving it clears every item's
                // selection and resets the select-all icon, so the next edit session starts with
                // nothing selected.
                if (!isEdit) {
                    mAdapter.setEdit(true);
                    llDel.setVisibility(View.VISIBLE);
                    rightTitle.setText("完成");
                } else {
                    if (mAdapter.getData() != null) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setSelect(false);
                        }
                    }
                    ivAllCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
                    isSelect = false;
                    mAdapter.setEdit(false);
                    llDel.setVisibility(View.GONE);
                    rightTitle.setText("整理");
                }
                // Flipped after the branch, so the branch above tested the previous mode.
                isEdit = !isEdit;
                // A full redraw, because every cell's edit-mode appearance changes at once.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_all_check:
                // With an empty list this is a no-op and isSelect is left unchanged.
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    if (!isSelect) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setSelect(true);
                        }
                        mAdapter.notifyDataSetChanged();
                        ivAllCheck.setImageResource(R.mipmap.icon_address_checkbox_checked);
                    } else {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setSelect(false);
                        }
                        mAdapter.notifyDataSetChanged();
                        ivAllCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
                    }
                    isSelect = !isSelect;
                }
                break;
            case R.id.tv_define:
                // Builds a comma-separated id list from the selected items, e.g. selected ids 3
                // and 7 give "3,7"; with none selected no request is sent and a prompt is shown
                // instead.
                String emoj_ids = "";
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelect()) {
                        if (StringUtils.isEmpty(emoj_ids)) {
                            emoj_ids = mAdapter.getData().get(i).getId() + "";
                        } else {
                            emoj_ids = emoj_ids + "," + mAdapter.getData().get(i).getId();
                        }
                    }
                }
                if (StringUtils.isEmpty(emoj_ids)) {
                    toast("请选择");
                } else {
                    delEmoj(emoj_ids);
                }
                break;
        }
    }

    // 获取表情包
    private void getEmojList() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6135ad4a17ed0"));
        builder.addParam("page", page);
        builder.addParam("list_rows", 99999);
        // The callback reads the current page value rather than a copy, so it decides between
        // refresh and load-more using page as it is when the response arrives.
        builder.build().postAsync(new ICallback<MyBaseResponse<EmojData>>() {

            @Override
            public void onSuccess(MyBaseResponse<EmojData> data) {
                // The spinner is stopped even when the response or its body is null; page 1 ends a
                // refresh, any other page ends a load-more.
                if (null != data && null != data.data) {
                    if (page == 1) {
                        srlRefresh.finishRefresh();
                    } else {
                        srlRefresh.finishLoadMore();
                    }
                    // On page 1 the adapter's data is replaced, the title count is set to the new
                    // item count (e.g. 5 items gives "(5)"), and edit mode, selection and the
                    // select-all icon are all reset.
                    if (page == 1) {
                        mAdapter.addNewData(data.data.data);
                        if (mAdapter != null && mAdapter.getData().size() > 0) {
                            initTitle("选择表情(" + mAdapter.getData().size() + ")");
                            mAdapter.setEdit(false);
                        } else {
                            initTitle("选择表情(0)");
                        }
                        llDel.setVisibility(View.GONE);
                        rightTitle.setText("整理");
                        isEdit = false;
                        isSelect = false;
                        if (ivAllCheck != null) {
                            ivAllCheck.setImageResource(R.mipmap.icon_address_checkbox_normal);
                        }
                    }
                } else {
                    if (page == 1) {
                        srlRefresh.finishRefresh();
                    } else {
                        srlRefresh.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (page == 1) {
                    srlRefresh.finishRefresh(false);
                } else {
                    // Stepping back means the next load-more asks for the same page again.
                    page--;
                    srlRefresh.finishLoadMore(false);
                }
                // Keeps load-more available after a failure, so the user can retry.
                srlRefresh.setNoMoreData(false);
            }
        });
    }

    // 删除表情包
    private void delEmoj(String emoj_ids) {
        // Sends the comma-joined ids in a single request.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6139d2f091820")).addParam("emoj_ids", emoj_ids).build().postAsync(new ICallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (null != data) {
                    // On code 1 the list reloads from page 1, and that reload also leaves edit
                    // mode. The server message is toasted whatever the code.
                    if (data.code == 1) {
                        page = 1;
                        getEmojList();
                    }
                    toast(data.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
