/*
 * Shows the user's auditions for one status in a list with pull-to-refresh and load-more, and lets
 * the user open or delete an entry. initViewsAndEvents wires the adapter and the refresh
 * listeners, then starts the first load. getMyAudition posts the status, the shared page counter
 * and a page size of 15. Its callback closes the refresh indicator and fills the adapter. A row
 * tap stops background audio and opens AuditionActivity. The delete icon passes through two
 * dialogs before delMyAudition posts the row id, and a result code of 1 sends the list back to
 * page 1.
 */
package com.ixvera.eggwood.mine.audition;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.dialog.DelAllDialog;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.mine.audition.adapter.MyAuditionAdapter;
import com.ixvera.eggwood.mine.audition.bean.MyAuditionDataBean;
import com.ixvera.eggwood.mine.dialog.RecodingDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyAuditionFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private MyAuditionAdapter mAdapter;
    /**
     * This 1-based counter is shared by both refresh listeners, the load callback and the delete
     * callback. The callback branches on its value when the response arrives.
     */
    private int page=1;
    private int type;

    /**
     * Type goes both into the field and into the arguments Bundle, which the system keeps when it
     * rebuilds the fragment through the no-argument constructor.
     */
    public MyAuditionFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /**
     * The system needs this constructor to recreate the fragment. Type stays 0 until
     * initViewsAndEvents reads it back from the arguments.
     */
    public MyAuditionFragment() {
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_audition;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // A page the system recreates has only its arguments: type comes back from them.
        type = getArguments().getInt("type");
        mAdapter = new MyAuditionAdapter(type);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击播放试音
                BgMediaUtil.getInstance().stopMedia();
                //跳转到试音界面
                Bundle bundle = new Bundle();
                // The article id becomes a String by concatenation with an empty string. isPlay 1
                // and this row's audition URL go in the same Bundle.
                bundle.putString("articleId", mAdapter.getData().get(position).getArticle_id() + "");
                bundle.putInt("isPlay", 1);
                bundle.putString("playUrl", mAdapter.getData().get(position).getAudition());
                openActivity(AuditionActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Of the row's child views, only the delete icon reacts. The first dialog offers
                // deletion and the second asks for confirmation. Only confirming sends the
                // request.
                if (view.getId() == R.id.iv_more_del) {
                    int id = mAdapter.getData().get(position).getId();
                    new RecodingDialog(mActivity, "删除该录音", "取消", new RecodingDialog.onClick() {
                        @Override
                        public void Recoding() {
                            //点击删除我的试音
                            new DelAllDialog(mActivity, "确定要删除所选内容吗？", new DelAllDialog.OnDelDownloadDataClick() {
                                @Override
                                public void delAll() {
                                    // The row's id is the one read at the icon tap, so a
                                    // reload meanwhile can't change which audition goes.
                                    delMyAudition(id);
                                }
                            }
                            ).show();
                        }
                    }
                    ).show();
                }
            }
        });
        rvContent.setAdapter(mAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request. For example, page 2 becomes 3; if that
                // load fails, onFail returns it to 2, so the next pull-up asks for page 3 again.
                page++;
                getMyAudition();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新，重新请求第一页
                page = 1;
                getMyAudition();
            }
        });
        // The first load runs with page 1 after both listeners are set, so its callback has an
        // adapter and a wired refresh layout to close.
        getMyAudition();
    }

    private void getMyAudition() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6139b13072420"))
                .addParam("status", type)
                .addParam("page", page)
                .addParam("list_rows", 15)
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyAuditionDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyAuditionDataBean> data) {
                        // A null response or null payload still closes whichever indicator is
                        // active, but it leaves the list unchanged and does not undo a load-more
                        // increment.
                        if (data != null && data.data != null) {
                            //关闭刷新
                            if (page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                        } else {
                            if (page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                            return;
                        }
                        // Page 1 goes through addNewData. Later pages go through addData, which
                        // appends the rows after the current ones.
                        if (page == 1) {
                            mAdapter.addNewData(data.data.getData());
                        } else {
                            mAdapter.addData(data.data.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed first page closes the refresh as unsuccessful. A failed later
                        // page undoes the increment. setNoMoreData(false) keeps load-more
                        // available for a retry.
                        if (page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            page -= 1;
                            srlRefresh.finishLoadMore(false);
                        }
                        srlRefresh.setNoMoreData(false);
                    }
                });
    }

    /**
     * The chosen row's id is sent as apply_id. Any non-null response shows its msg as a toast, and
     * only code 1 reloads from page 1. Failures give no feedback.
     */
    private void delMyAudition(int id){
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6139c66a71098"))
                .addParam("apply_id", id)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (data != null){
                            toast(data.msg);
                            if (data.code == 1){
                                page = 1;
                                getMyAudition();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
