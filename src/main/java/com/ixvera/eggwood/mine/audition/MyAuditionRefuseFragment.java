/*
 * Lists the user's auditions for the status given as type, with pull-to-refresh and paging, and
 * lets the user replay or delete one. The view setup attaches the click and refresh listeners
 * before the first getMyAudition call. That call posts status, page and a page size of 15, and its
 * callback closes the indicator and fills MyAuditionRefuseAdapter. A row tap stops background
 * audio and opens AuditionActivity with the row's article id and audition URL. Deletion takes two
 * dialogs, after which delMyAudition posts the id and reloads page 1 when the server returns code
 * 1.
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
import com.ixvera.eggwood.mine.audition.adapter.MyAuditionRefuseAdapter;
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

public class MyAuditionRefuseFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private MyAuditionRefuseAdapter mAdapter;
    /**
     * This page number is shared by the listeners and the callbacks. It starts at 1, and the
     * response handler reads it again to choose between the first page and an appended page.
     */
    private int page=1;
    private int type;

    /**
     * The arguments Bundle keeps type across recreation, because the system rebuilds the fragment
     * with the no-argument constructor.
     */
    public MyAuditionRefuseFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /**
     * This constructor leaves type at 0; initViewsAndEvents restores it from the arguments.
     */
    public MyAuditionRefuseFragment() {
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
        // Unlike type, which still reaches the request as status, this adapter takes no
        // constructor argument.
        mAdapter = new MyAuditionRefuseAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BgMediaUtil.getInstance().stopMedia();
                //跳转到试音界面
                Bundle bundle = new Bundle();
                // The article id is turned into a String through concatenation. isPlay 1 and
                // playUrl travel with it to AuditionActivity.
                bundle.putString("articleId", mAdapter.getData().get(position).getArticle_id() + "");
                bundle.putInt("isPlay", 1);
                bundle.putString("playUrl", mAdapter.getData().get(position).getAudition());
                openActivity(AuditionActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the delete icon triggers the flow. The RecodingDialog offers deletion, and
                // only the DelAllDialog confirmation calls delMyAudition.
                if (view.getId() == R.id.iv_more_del) {
                    int id = mAdapter.getData().get(position).getId();
                    new RecodingDialog(mActivity, "删除该录音", "取消", new RecodingDialog.onClick() {
                        @Override
                        public void Recoding() {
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
                // The page is raised before loading. If the load fails, onFail lowers it again: a
                // failure on page 4 leaves the counter at 3, so the next attempt requests 4 again.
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
        // The initial request runs with page 1, once the adapter and listeners are in place for
        // its callback.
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
                        // When the response or its data is null, the active indicator is closed
                        // and nothing else changes, including a page already advanced by
                        // load-more.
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
                        // On page 1 the rows go through addNewData. Otherwise addData appends them
                        // to the current list.
                        if (page == 1) {
                            mAdapter.addNewData(data.data.getData());
                        } else {
                            mAdapter.addData(data.data.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A first-page failure ends the refresh as failed. On later pages the
                        // increment is rolled back. Resetting no-more-data leaves load-more
                        // enabled for a retry.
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
     * Posts the id as apply_id and shows the server's msg in a toast. Code 1 resets page to 1 and
     * reloads the list. onFail does nothing.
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
