/*
 * Builds the home screen: a RecyclerView fed by a MultiTypeAdapter with banner, discount,
 * default-module and recent-floor items, plus a header with search, category shortcuts and an
 * unread-message badge. initViewsAndEvents registers the view adapters, sets up the list, app bar
 * and pull-to-refresh, then calls initData. initData fires several independent asynchronous
 * requests. Each response is turned into one data object by a build method and passed to the
 * adapter's notifySingleWrapperData, so sections arrive in whatever order the server answers. The
 * page field is shared between the refresh listener and the recent-floor callback, and header
 * shortcuts send users who are not logged in to LoginsActivity instead of their target.
 */
package com.ixvera.eggwood.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.drama.SoundReadingActivity;
import com.ixvera.eggwood.home.adapter.DefaultModuleViewAdapter;
import com.ixvera.eggwood.home.adapter.HomeDiscountViewAdapter;
import com.ixvera.eggwood.home.adapter.HomeRecentViewAdapter;
import com.ixvera.eggwood.home.adapter.TopBannerViewAdapter;
import com.ixvera.eggwood.home.bean.DefaultModuleData;
import com.ixvera.eggwood.home.bean.DiscountHorizonBean;
import com.ixvera.eggwood.home.bean.DiscountHorizonHomeBean;
import com.ixvera.eggwood.home.bean.DiscountHorizonHomeListBean;
import com.ixvera.eggwood.home.bean.HomeLoorRBean;
import com.ixvera.eggwood.home.bean.HomeRecentData;
import com.ixvera.eggwood.home.bean.TopBannerBean;
import com.ixvera.eggwood.home.bean.TopBannerData;
import com.ixvera.eggwood.home.bean.TopClassData;
import com.ixvera.eggwood.home.bean.TopDiscountData;
import com.ixvera.eggwood.home.broad.BroadcastActivity;
import com.ixvera.eggwood.home.multitype.CollapsingToolbarLayoutState;
import com.ixvera.eggwood.home.multitype.IMultiBean;
import com.ixvera.eggwood.home.multitype.MultiType;
import com.ixvera.eggwood.home.multitype.MultiTypeAdapter;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.message.NoticeCenterActivity;
import com.ixvera.eggwood.play.WhenVcActivity;
import com.ixvera.eggwood.utils.UniUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose layout is fragment_home; the header views, list, refresh layout and spinner are
 * bound through the ButterKnife annotations on the fields below.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.iv_message_num)
    ImageView ivMessageNum;
    @BindView(R.id.rl_home_message)
    RelativeLayout rlHomeMessage;
    @BindView(R.id.ll_home_top)
    LinearLayout llHomeTop;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.rcv_home)
    RecyclerView rcvHome;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loadingView;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private List<IMultiBean> mMultiBeanList;
    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Starts as null, so the first offset callback always records one of the three states; later
     * callbacks compare against it so that llView is only toggled on a change of state, not on
     * every pixel of scrolling.
     */
    private CollapsingToolbarLayoutState state; // 这个是用来存储顶部Top部分的状态，

    /**
     * Counter for the refresh flow: set to 1 by pull-to-refresh, raised by 1 on load-more, and
     * lowered by 1 again when a load-more request fails; the recent-floor callback reads it to
     * pick which animation to finish.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        addTopMargin(llHomeTop);
        // The spinner stays up until the recent-floor request answers, whether it succeeds or
        // fails.
        loadingView.setVisibility(View.VISIBLE);
        mMultiTypeAdapter = new MultiTypeAdapter(getActivity());
        mMultiBeanList = new ArrayList<>();
        // The four view adapters are registered before the item list is set and before the
        // RecyclerView receives the adapter.
        registerViewAdapter();
        // This file never adds to mMultiBeanList itself; every section reaches the adapter through
        // notifySingleWrapperData.
        mMultiTypeAdapter.setItems(mMultiBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcvHome.setLayoutManager(linearLayoutManager);
        // With no item animator, sections that are notified again are redrawn without change
        // animations.
        rcvHome.setItemAnimator(null);
        // Keeps up to six off-screen item views cached for reuse.
        rcvHome.setItemViewCacheSize(6);
        rcvHome.setHasFixedSize(true);
        rcvHome.setAdapter(mMultiTypeAdapter);

        // Tracks how far the app bar is collapsed and shows llView only while it is fully
        // collapsed.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            // offset is 0 when fully expanded and grows negative as the bar scrolls up; e.g. with
            // a total scroll range of 300, an offset of -300 counts as collapsed and -150 as
            // intermediate.
            if (offset == 0) {
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;
                }
            } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    // llView appears only on entering the collapsed state; the null check guards
                    // against a view that is no longer bound.
                    if (llView != null) {
                        llView.setVisibility(View.VISIBLE);
                    }
                    state = CollapsingToolbarLayoutState.COLLAPSED;
                }
            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    // Leaving the collapsed state for the middle range hides llView again.
                    if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        if (llView != null) {
                            llView.setVisibility(View.GONE);
                        }
                    }
                    state = CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }
        });
        // Ends any load-more state as unsuccessful before the listener is attached.
        srlRefresh.finishLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raises the counter, then reloads every home section, not only the floor list.
                page += 1;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the recent-floor callback end the refresh animation rather
                // than the load-more one.
                page = 1;
                initData();
            }
        });
        // First load of all sections when the views are ready.
        initData();
    }

    /**
     * Login gate: logged-in users go to NoticeCenterActivity, others to LoginsActivity; every
     * header shortcut below follows the same pattern.
     */
    @OnClick(R.id.rl_home_message)
    public void onViewClicked() {
        if (AccountManger.getInstance().isLogin()) {
            openActivity(NoticeCenterActivity.class);
        } else {
            openActivity(LoginsActivity.class);
        }
    }

    @OnClick(R.id.ll_home_search)
    public void onSearchClicked() {
        if (AccountManger.getInstance().isLogin()) {
            // Search is opened as a page path through UniUtil, not as an Activity class.
            UniUtil.getInstance().intentActivity(getActivity(), "/pages/index/search/search/index");
        } else {
            openActivity(LoginsActivity.class);
        }
    }

    /**
     * Bound to both the icon and its label; BroadcastActivity receives type 1.
     */
    @OnClick({R.id.ll_class_broadcast, R.id.ll_class_broadcast_tv})
    public void onBroadcastClicked() {
        if (AccountManger.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            Intent intent = new Intent(getActivity(), BroadcastActivity.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else {
            openActivity(LoginsActivity.class);
        }
    }

    /**
     * Opens the same BroadcastActivity as the broadcast shortcut, told apart only by the type
     * extra 2.
     */
    @OnClick({R.id.ll_class_mini, R.id.ll_class_mini_tv})
    public void onMiniClicked() {
        if (AccountManger.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            Intent intent = new Intent(getActivity(), BroadcastActivity.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else {
            openActivity(LoginsActivity.class);
        }
    }

    /**
     * Like search, this target is a page path opened through UniUtil.
     */
    @OnClick({R.id.ll_class_listen, R.id.ll_class_listen_tv})
    public void onListenClicked() {
        if (AccountManger.getInstance().isLogin()) {
            UniUtil.getInstance().intentActivity(mActivity, "/pages/goods/goodslist/praise/index");
        } else {
            openActivity(LoginsActivity.class);
        }
    }


    /**
     * SoundReadingActivity receives type 3 in its extras.
     */
    @OnClick({R.id.ll_class_read, R.id.ll_class_read_tv})
    public void onReadClicked() {
        if (AccountManger.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            Intent intent = new Intent(getActivity(), SoundReadingActivity.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else {
            openActivity(LoginsActivity.class);
        }
    }


    /**
     * WhenVcActivity is started with no extras.
     */
    @OnClick({R.id.ll_class_cv, R.id.ll_class_cv_tv})
    public void onCvClicked() {
        if (AccountManger.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), WhenVcActivity.class);
            getActivity().startActivity(intent);
        } else {
            openActivity(LoginsActivity.class);
        }
    }

    private void registerViewAdapter() {
        mMultiTypeAdapter.addViewAdapter(new TopBannerViewAdapter(getActivity()));
        mMultiTypeAdapter.addViewAdapter(new HomeDiscountViewAdapter(getActivity()));
        mMultiTypeAdapter.addViewAdapter(new DefaultModuleViewAdapter(getActivity()));
        mMultiTypeAdapter.addViewAdapter(new HomeRecentViewAdapter(getActivity()));
    }

    /**
     * Starts four request chains at once: banner, the first discount list (which chains into a
     * second discount request), the recommended default module (which chains into the config
     * request), and the recent floors. None waits for another, so sections can arrive in any
     * order.
     */
    public void initData() {
        getBanner();
        // Asks for 13 rows of the first discount list; its callback then requests 3 index items.
        homeDiscount(13);
        // Only is_recommend=1 and 4 rows are sent, because -1 filters are left out; the answer
        // goes to buildDefaultModuleData.
        homeDiscount(-1, -1, -1, -1, 1, 4);

        // The page field is not passed here; only the callback reads it.
        getHomeRecent(1, 10);
    }

    /**
     * 数据赋值
     */
    public void buildTopBannerData(List<TopBannerBean> beanLists, List<String> imgArray) {
        // imgArray is expected in the same order as beanLists, since getBanner builds it from each
        // bean's thumb in turn.
        TopBannerData topBannerData = new TopBannerData();
        topBannerData.updateTime = System.currentTimeMillis();
        topBannerData.imgArray = imgArray;
        topBannerData.beanList = beanLists;
        mMultiTypeAdapter.notifySingleWrapperData(topBannerData);
    }

    public void buildTopClassData() {
        // Builds a class-shortcut item that carries nothing but a timestamp.
        TopClassData topClassData = new TopClassData();
        topClassData.updateTime = System.currentTimeMillis();
        mMultiTypeAdapter.notifySingleWrapperData(topClassData);
    }

    /**
     * 进行折扣数据楚灵活
     */
    public void buildDiscountData(List<DiscountHorizonBean> hlist, List<DiscountHorizonBean> vlist) {
        // The item type follows the list given: hlist alone gives HOME_DISCOUNT, vlist alone gives
        // HOME_DISCOUNT_SECOND.
        TopDiscountData discountData = new TopDiscountData();
        discountData.updateTime = System.currentTimeMillis();
        if (hlist != null) {
            discountData.hList = hlist;
            discountData.type = MultiType.HOME_DISCOUNT.getType();
        }
        // If both lists are given, this check runs second, so HOME_DISCOUNT_SECOND wins; if both
        // are null the item keeps its default type and has no list.
        if (vlist != null) {
            discountData.vList = vlist;
            discountData.type = MultiType.HOME_DISCOUNT_SECOND.getType();
        }
        mMultiTypeAdapter.notifySingleWrapperData(discountData);
    }

    public void buildDefaultModuleData(List<DiscountHorizonBean> vlist) {
        // The module is not shown directly; it waits for getConfig to fetch a title to go with the
        // list.
        getConfig(vlist);
    }

    private void getConfig(List<DiscountHorizonBean> vlist) {
        // Asks the config endpoint for the entry coded drama.weekly_describe and uses the returned
        // string as the module title.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f802beb5cb06"))
                .addParam("code", "drama.weekly_describe")
                .build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // Skips the update when the fragment is no longer added, because the
                        // answer can arrive after the fragment has left its activity.
                        if (isAdded() && !isDetached()) {
                            DefaultModuleData moduleData = new DefaultModuleData();
                            moduleData.updateTime = System.currentTimeMillis();
                            moduleData.list = vlist;
                            // A null response or a null string leaves the title at its default.
                            if (data != null && data.data != null) {
                                moduleData.title = data.data;
                            }
                            mMultiTypeAdapter.notifySingleWrapperData(moduleData);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the module is still shown with its list, just without a
                        // title.
                        DefaultModuleData moduleData = new DefaultModuleData();
                        moduleData.updateTime = System.currentTimeMillis();
                        moduleData.list = vlist;
                        mMultiTypeAdapter.notifySingleWrapperData(moduleData);

                    }
                });

    }

    /**
     * @param type  类型
     * @param beans 数据对象
     * @param index 集合索引
     **/
    public void buildContentData(int type, HomeLoorRBean beans, int index) {
        // beans.getData() must hold more than index entries; getHomeRecent checks the size before
        // each call. The floor at index is copied field by field into a HomeRecentData of the
        // given type.
        HomeRecentData floorData = new HomeRecentData(type);
        floorData.updateTime = System.currentTimeMillis();
        floorData.floor_id = beans.getData().get(index).getFloor_id();
        floorData.floor_title = beans.getData().get(index).getFloor_title();
        floorData.floor_description = beans.getData().get(index).getFloor_description();
        floorData.count = beans.getData().get(index).getCount();
        floorData.list = beans.getData().get(index).getList();
        mMultiTypeAdapter.notifySingleWrapperData(floorData);
    }

    private void getBanner() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5c94aa1a043e7"))
                .addParam("typeid", 8)
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<TopBannerBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<TopBannerBean>> data) {
                        // A null response or null list leaves the banner out, and onFail does
                        // nothing, so a failed banner simply never appears.
                        if (data != null && data.data != null) {
                            List<String> imgArray = new ArrayList<>();
                            // The thumbs are collected in bean order, so position i in both lists
                            // refers to the same banner.
                            for (TopBannerBean bean : data.data) {
                                imgArray.add(bean.getThumb());
                            }
                            buildTopBannerData(data.data, imgArray);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 首页折扣 1
     *
     * @param listRows
     */
    private void homeDiscount(int listRows) {
        // First discount list: type 1, drama_type 0, always page 1 with listRows rows.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5de23bd0c283c"))
                .addParam("type", 1)
                .addParam("drama_type", 0)
                .addParam("page", 1)
                .addParam("list_rows", listRows)
                .build()
                .postAsync(new ICallback<MyBaseResponse<DiscountHorizonHomeListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<DiscountHorizonHomeListBean> data) {
                        // The index request for the second discount row runs after any non-null
                        // response, even one without a list, and also from onFail; only a null
                        // response skips it.
                        if (data != null) {
                            if (data.data != null && data.data.getList() != null) {
                                // Passing the list as hlist makes the item HOME_DISCOUNT.
                                buildDiscountData(data.data.getList(), null);
                            }
                            homeDiscount(-1, -1, -1, 1, -1, 3);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        homeDiscount(-1, -1, -1, 1, -1, 3);
                    }
                });
    }

    /**
     * 首页折扣 2
     */
    private void homeDiscount(int is_pay, int is_discount, int cat_id, int is_index, int is_recommend, int list_rows) {
        // -1 means that filter is left out of the request; e.g. (-1,-1,-1,1,-1,3) sends only
        // is_index=1, page=1 and list_rows=3.
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6135b15e6baa8"));

        if (is_pay != -1) {
            requestBuilder.addParam("is_pay", is_pay);
        }
        if (is_discount != -1) {
            requestBuilder.addParam("is_discount", is_discount);
        }
        if (cat_id != -1) {
            requestBuilder.addParam("cat_id", cat_id);
        }
        if (is_index != -1) {
            requestBuilder.addParam("is_index", is_index);
        }
        if (is_recommend != -1) {
            requestBuilder.addParam("is_recommend", is_recommend);
        }
        // page and list_rows are always sent, whatever the filters.
        requestBuilder.addParam("page", 1).addParam("list_rows", list_rows);

        requestBuilder.build()
                .postAsync(new ICallback<MyBaseResponse<DiscountHorizonHomeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<DiscountHorizonHomeBean> data) {
                        if (data != null && data.data != null && data.data.getData() != null) {
                            // The filters decide where the answer goes: is_index 1 fills the
                            // second discount row, otherwise is_recommend 1 feeds the default
                            // module, and with neither set the data is dropped. is_index is
                            // checked first, so a call setting both goes to the discount row.
                            if (is_index == 1) {
                                buildDiscountData(null, data.data.getData());
                            } else if (is_recommend == 1) {
                                buildDefaultModuleData(data.data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * @param page
     * @param rows 最近浏览
     */
    private void getHomeRecent(int page, int rows) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6135cb1889f08"))
                .addParam("pagep", page)
                .addParam("list_rowsp", rows)
                .build()
                .postAsync(new ICallback<MyBaseResponse<HomeLoorRBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<HomeLoorRBean> data) {
                        // Hides the first-load spinner on any answer; the null check covers a view
                        // that is no longer bound.
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        //刷新下一页
                        if (data != null && data.data != null) {
                            // Both branches end the same way; only the page counter decides
                            // whether the refresh or the load-more animation is finished.
                            if (HomeFragment.this.page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                        } else {
                            if (HomeFragment.this.page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                        }

                        // Maps each floor position to a fixed MultiType, from HOME_HOT_PLAY for
                        // entry 0 to HOME_SOUND_TWENTY for entry 14; e.g. 3 floors build
                        // HOME_HOT_PLAY, HOME_LISTEN_GOOD and HOME_PLAY_MINI. Entries past the
                        // fifteenth are not shown.
                        if (data != null && data.data != null) {
                            // Each test uses >= n, so every floor below the list size is built, in
                            // position order.
                            if (data.data.getData().size() >= 1) {
                                buildContentData(MultiType.HOME_HOT_PLAY.getType(), data.data, 0);
                            }
                            if (data.data.getData().size() >= 2) {
                                buildContentData(MultiType.HOME_LISTEN_GOOD.getType(), data.data, 1);
                            }
                            if (data.data.getData().size() >= 3) {
                                buildContentData(MultiType.HOME_PLAY_MINI.getType(), data.data, 2);
                            }
                            if (data.data.getData().size() >= 4) {
                                buildContentData(MultiType.HOME_GOOD_FREE.getType(), data.data, 3);
                            }
                            if (data.data.getData().size() >= 5) {
                                buildContentData(MultiType.HOME_SOUND_READ.getType(), data.data, 4);
                            }
                            if (data.data.getData().size() >= 6) {
                                buildContentData(MultiType.HOME_SOUND_ELEVEN.getType(), data.data, 5);
                            }
                            if (data.data.getData().size() >= 7) {
                                buildContentData(MultiType.HOME_SOUND_TWELVE.getType(), data.data, 6);
                            }
                            if (data.data.getData().size() >= 8) {
                                buildContentData(MultiType.HOME_SOUND_THIRTEEN.getType(), data.data, 7);
                            }

                            if (data.data.getData().size() >= 9) {
                                buildContentData(MultiType.HOME_SOUND_FOURTEEN.getType(), data.data, 8);
                            }
                            if (data.data.getData().size() >= 10) {
                                buildContentData(MultiType.HOME_SOUND_FIFTEEN.getType(), data.data, 9);
                            }
                            if (data.data.getData().size() >= 11) {
                                buildContentData(MultiType.HOME_SOUND_SIXTEEN.getType(), data.data, 10);
                            }
                            if (data.data.getData().size() >= 12) {
                                buildContentData(MultiType.HOME_SOUND_SEVENTEEN.getType(), data.data, 11);
                            }
                            if (data.data.getData().size() >= 13) {
                                buildContentData(MultiType.HOME_SOUND_EIGHTEEN.getType(), data.data, 12);
                            }
                            if (data.data.getData().size() >= 14) {
                                buildContentData(MultiType.HOME_SOUND_NINETEEN.getType(), data.data, 13);
                            }
                            if (data.data.getData().size() >= 15) {
                                buildContentData(MultiType.HOME_SOUND_TWENTY.getType(), data.data, 14);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        // 刷新失败/加载失败
                        if (HomeFragment.this.page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            // Undoes the increment from onLoadMore, so the counter returns to the
                            // last page that loaded.
                            HomeFragment.this.page -= 1;
                            srlRefresh.finishLoadMore(false);
                        }
                        // Clears any no-more-data flag so load-more stays available for another
                        // try.
                        srlRefresh.setNoMoreData(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is fetched again each time the fragment resumes, and only for logged-in
        // users; otherwise the badge is left as it was.
        if (AccountManger.getInstance().isLogin()) {
            getMsgUnreadNum();
        }
    }

    /**
     * 获取消息未读数量
     */
    private void getMsgUnreadNum() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5ff58503a5ab7"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // Only code 1 counts as success; if the badge view is no longer bound, the
                        // count is dropped.
                        if (data != null && data.code == 1) {
                            if (tvMessage == null) return;
                            if (!StringUtils.isEmpty(data.data)) {
                                tvMessage.setVisibility(View.VISIBLE);
                                // E.g. "150" or "99" shows +99, "0" hides the badge but keeps its
                                // space, and "7" shows 7; an empty string leaves the badge
                                // untouched.
                                if (StringUtils.toInt(data.data) >= 99) {
                                    tvMessage.setText("+99");
                                } else if (StringUtils.toInt(data.data) == 0) {
                                    tvMessage.setVisibility(View.INVISIBLE);
                                } else {
                                    tvMessage.setText("" + data.data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Left empty: setup and the first load happen in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }
}
