/*
 * Shows a single top banner and a paged list for one category inside WhenVcActivity's pager. When
 * the views are set up, it requests the banner and page 1 of the list at the same time.
 * Pull-to-refresh restarts at page 1, and load-more asks for the next page. page is the shared
 * counter that each reply reads to decide whether to replace the list or append to it. A banner
 * tap opens a web page, a player route or the login screen. Each list tap first makes a request,
 * and its reply chooses between AuditionActivity and RecordPersonalDetailsActivity.
 */
package com.ixvera.eggwood.play;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.home.bean.TopBannerBean;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.mine.audition.AuditionActivity;
import com.ixvera.eggwood.mine.audition.bean.RecordDataBean;
import com.ixvera.eggwood.mine.user.RecordPersonalDetailsActivity;
import com.ixvera.eggwood.play.adapter.WhenVcAdapter;
import com.ixvera.eggwood.play.bean.WhenVcDataBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class WhenVcFragment extends BaseFragment {

    @BindView(R.id.iv_top_cv)
    ImageView ivTopCv;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private WhenVcAdapter mAdapter;
    /**
     * 1-based page counter. Refresh resets it to 1 and load-more increments it before the request.
     * A failed load-more decrements it again, so the same page is asked for next time.
     */
    private int page = 1;
    /**
     * "0" marks the tab the activity put in front of the others, which turns on the is_recommend
     * flag in the list request.
     */
    private String categoryId;

    /**
     * The id is also stored in the arguments Bundle, so a page rebuilt by the system through the
     * empty constructor gets it back.
     */
    public WhenVcFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle arguments = new Bundle();
        arguments.putString("categoryId", categoryId);
        setArguments(arguments);
    }

    /**
     * Fragment recreation needs a public no-argument constructor. This one leaves categoryId to be
     * read from the arguments.
     */
    public WhenVcFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fagment_when_vc;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // A page the system recreates has only its arguments: categoryId comes back from them.
        categoryId = getArguments().getString("categoryId");
        mAdapter = new WhenVcAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(mAdapter);

        // A tap on a row and a tap on a child view of the row both follow the same path.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                goPersonaDetails(position);
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                goPersonaDetails(position);
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getWhenCvList(categoryId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getWhenCvList(categoryId);
            }
        });
        // The two requests run side by side, and their replies may arrive in either order.
        getBanner();
        getWhenCvList(categoryId);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Set from the first banner's href. It stays null until the banner request succeeds, and a tap
     * before then does nothing.
     */
    private String ivTopCvUrl;

    @OnClick(R.id.iv_top_cv)
    public void onClick() {
        if (TextUtils.isEmpty(ivTopCvUrl))
            return;
        // An address starting with "http" opens in a web view. Any other value is read as an
        // in-app link whose "id" parameter picks the item.
        if (ivTopCvUrl.startsWith("http")) {
            BaseGoto.toWebView(ActivityUtils.getTopActivity(), "", ivTopCvUrl);
        } else {
            // Only a signed-in user is sent to the player route, with type 1 and the id read from
            // the link. Otherwise the login screen opens.
            if (AccountManger.getInstance().isLogin()){
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putString("dramaId", StringUtils.readValueFromUrlStrByParamName(ivTopCvUrl,"id"));
                ARouter.getInstance().build("/main/player").with(bundle).navigation();
            }else {
                Intent intent = new Intent(mActivity, LoginsActivity.class);
                // SINGLE_TOP reuses the login activity when it is already on top instead of
                // stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * The row's id is not sent with the request. The reply only decides the target: non-null data
     * opens AuditionActivity, null data opens RecordPersonalDetailsActivity, and a null response
     * or a failure does nothing.
     */
    private void goPersonaDetails(int position) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/614460b4a04d8"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<RecordDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RecordDataBean> response) {
                        if (response != null) {
                            if (response.data != null && mAdapter != null) {
                                Bundle bundle = new Bundle();
                                // The list can be refreshed between the tap and the reply. The
                                // size check skips articleId instead of reading past the end, and
                                // AuditionActivity still opens.
                                if (mAdapter.getData() != null && mAdapter.getData().size() > position) {
                                    bundle.putString("articleId", "" + mAdapter.getData().get(position).getId());
                                }
                                openActivity(AuditionActivity.class, bundle);
                            } else {
                                openActivity(RecordPersonalDetailsActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    private void getBanner() {
        // Asks for banners with typeid 5. Only the first entry is used, for both the image and the
        // link.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5c94aa1a043e7")).addParam("typeid", 5).build().postAsync(new ICallback<MyBaseResponse<List<TopBannerBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<TopBannerBean>> response) {
                if (response != null && response.data != null && response.data.size() > 0) {
                    ivTopCvUrl = response.data.get(0).getHref();
                    ImageLoader.loadNetImage(mActivity, response.data.get(0).getThumb(), R.mipmap.ic_logo, ivTopCv);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Sends the current page, 15 rows at a time, for the given category.
     */
    private void getWhenCvList(String categoryId) {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5d648c8d37977"));
        builder.addParam("category_id", categoryId);
        // For example, categoryId "0" sends is_recommend=1, and any other id, such as "12", sends
        // 0.
        builder.addParam("is_recommend", TextUtils.equals("0", categoryId) ? 1 : 0);
        builder.addParam("type", 2);
        builder.addParam("page", page);
        builder.addParam("list_rows", 15);
        builder.build().postAsync(new ICallback<MyBaseResponse<WhenVcDataBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<WhenVcDataBean> response) {
                // Both branches stop whichever indicator matches page: the refresh indicator on
                // page 1 and the load-more footer on later pages.
                if (srlRefresh != null) {
                    if (response == null || response.data == null) {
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
                    }
                }
                // Page 1 replaces the rows so a refresh does not duplicate them. Later pages
                // append. A null body leaves the rows unchanged.
                if (page == 1) {
                    if (response != null && response.data != null && mAdapter != null) {
                        if (response.data.getData() != null) {
                            mAdapter.addNewData(response.data.getData());
                        }
                    }
                } else {
                    if (response != null && response.data != null && mAdapter != null) {
                        if (response.data.getData() != null) {
                            mAdapter.addData(response.data.getData());
                        }
                    }
                }

                if (mAdapter != null) {
                    // The empty layout is set after every reply. The list adapter shows it only
                    // while it has no rows.
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (srlRefresh != null) {
                    if (page == 1) {
                        srlRefresh.finishRefresh(false);
                    } else {
                        // Rolls page back after a failed load-more. For example, page 3 fails and
                        // becomes 2, so the next load-more requests page 3 again.
                        page--;
                        srlRefresh.finishLoadMore(false);
                    }
                    // Clears any no-more-data state so the footer allows another load-more
                    // attempt.
                    srlRefresh.setNoMoreData(false);
                }

                if (mAdapter != null) {
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
            }
        });
    }
}
