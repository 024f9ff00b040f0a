/*
 * Builds one tab of the radio drama section from five separate requests: a banner carousel, a
 * horizontal followed-drama list, a two-column discount grid, a two-column paid grid and a paged
 * guess-you-like list. initViewsAndEvents creates the adapters and click routes, most of which
 * open the "/main/player" route with a dramaId, and then starts loading through onRefresh.
 * onRefresh resets both page counters and fires all five requests, and onLoadMore fetches the next
 * page of the two paged lists. Four of the first-page replies share num and isVisibility: together
 * they decide whether the content or informationView is shown.
 */
package com.ixvera.eggwood.home.broad;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.drama.PayBoutiqueActivity;
import com.ixvera.eggwood.drama.adapter.GuessLikeAdapter;
import com.ixvera.eggwood.home.bean.TopBannerBean;
import com.ixvera.eggwood.home.broad.adapter.ContentGridAdapter;
import com.ixvera.eggwood.home.broad.adapter.ContentNameGridAdapter;
import com.ixvera.eggwood.home.broad.adapter.RecommendAdapter;
import com.ixvera.eggwood.home.broad.bean.CollectionBean;
import com.ixvera.eggwood.home.broad.bean.CollectionDataBean;
import com.ixvera.eggwood.home.broad.bean.RecommendBean;
import com.ixvera.eggwood.home.broad.bean.RecommendDataBean;
import com.ixvera.eggwood.home.broad.bean.UnsteAdgBean;
import com.ixvera.eggwood.home.broad.bean.UnsteAdgDataBean;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.mine.history.MineListenActivity;
import com.ixvera.eggwood.utils.UniUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播剧板块-综合
 */
public class RecommendBroadFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Carousel at the top of the page; its adapter and click handler are rebuilt each time a
     * banner reply carries a list.
     */
    @BindView(R.id.recommend_broad_banner)
    Banner recommendBroadBanner;
    /**
     * Filled by getCollection and hidden together with llMyChase when that list is empty or the
     * request fails.
     */
    @BindView(R.id.rcv_broad_mine)
    RecyclerView rcvBroadMine;
    /**
     * Filled by getUnsteAdg and shown with llDiscount only when the reply has at least one item.
     */
    @BindView(R.id.rcv_broad_discount)
    RecyclerView rcvBroadDiscount;
    /**
     * Paid grid: the one section that pages with page and that closes srlRefresh's refresh and
     * load-more animations.
     */
    @BindView(R.id.rcv_need_buy)
    RecyclerView rcvNeedBuy;
    /**
     * Filled by recommendation() and paged by guessLikePage; it is hidden together with
     * rcvBroadRecommendationTitle when the first page is empty or any request for it fails.
     */
    @BindView(R.id.rcv_broad_recommendation)
    RecyclerView rcvBroadRecommendation;
    @BindView(R.id.ll_my_chase)
    LinearLayout llMyChase;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_pay_boutique)
    LinearLayout llPayBoutique;
    @BindView(R.id.tv_my_chase)
    TextView tvMyChase;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_pay_boutique)
    TextView tvPayBoutique;
    /**
     * Wraps the content and swaps with informationView once all four counted first-page requests
     * have answered; this fragment is its refresh and load-more listener.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Shown instead of srlRefresh when none of the four counted sections produced content on a
     * refresh.
     */
    @BindView(R.id.information_view)
    LinearLayout informationView;
    @BindView(R.id.rcv_broad_recommendationTitle)
    TextView rcvBroadRecommendationTitle;
    /**
     * Guess-you-like adapter, paged separately from the paid grid through guessLikePage.
     */
    private GuessLikeAdapter recommendAdapter;
    private ContentNameGridAdapter mMineAdapter;
    private ContentGridAdapter mDiscountAdapter;
    private RecommendAdapter mBuyAdapter;
    /**
     * Section type. It is sent as type or drama_type in most requests and put into player bundles.
     * getBanner maps it to typeid 6 when it is 1 and 7 otherwise. The follow-list header turns it
     * into child tab type - 1.
     */
    private int type;
    /**
     * Banner entries from the last reply that carried a list; click handlers index it by banner
     * position.
     */
    private List<TopBannerBean> beanList;
    /**
     * Page of the paid grid. Refresh sets it to 1, onLoadMore raises it, and a failed later page
     * lowers it again. The counted reply handlers touch num only while it is 1.
     */
    private int page = 1;
    /**
     * Page of the guess-you-like list; it is reset and raised together with page.
     */
    private int guessLikePage = 1;
    /**
     * Set true by any counted section that has content; the banner counts as soon as its reply
     * carries a list, even an empty one. It is read and cleared when num reaches zero.
     */
    private boolean isVisibility;
    /**
     * Counted first-page requests still awaiting a reply: banner, follow list, discount and paid
     * grid. The guess-you-like request takes no part. Each page-1 reply decrements it, and the
     * reply that brings it to 0 resets it to 4 and picks the visible layout.
     */
    private int num = 4;

    /**
     * Callers pick the section with this constructor; the field set here is overwritten from the
     * same argument in initViewsAndEvents.
     */
    public RecommendBroadFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /**
     * Required by the framework, which instantiates fragments through a public no-arg constructor.
     */
    public RecommendBroadFragment() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recommend_broad;
    }

    /**
     * Creates the four adapters, layout managers and click routes, the refresh listener and a
     * guarded banner click handler, then starts loading. onRefresh comes last because the reply
     * handlers use the adapters without null checks.
     */
    @Override
    protected void initViewsAndEvents(View root, Bundle savedInstanceState) {
        // A page the system recreates has only its arguments: type comes back from them.
        type = getArguments().getInt("type");

        //我的追番
        mMineAdapter = new ContentNameGridAdapter();
        //限时优惠
        mDiscountAdapter = new ContentGridAdapter();
        //付费精品
        mBuyAdapter = new RecommendAdapter();
        //猜你喜欢
        recommendAdapter = new GuessLikeAdapter();
        rcvBroadRecommendation.setAdapter(recommendAdapter);
        // Opens the player with only dramaId; unlike the other three lists, no type goes into the
        // bundle.
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // Appending "" turns the id into the String that the bundle stores, whatever the
                // id's type.
                mBundle.putString("dramaId", recommendAdapter.getData().get(position).getDrama_id() + "");
                ARouter.getInstance().build("/main/player").with(mBundle).navigation();
            }
        });

        //我的追番
        rcvBroadMine.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rcvBroadMine.setAdapter(mMineAdapter);
        // The loading layout stays until the first reply; every reply handler then switches the
        // empty view to the no-search-data layout.
        mMineAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        mMineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", type);
                mBundle.putString("dramaId", mMineAdapter.getData().get(position).getDrama_id() + "");
                ARouter.getInstance().build("/main/player").with(mBundle).navigation();
            }
        });

        //限时优惠
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rcvBroadDiscount.setLayoutManager(manager);
        rcvBroadDiscount.setAdapter(mDiscountAdapter);
        mDiscountAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        mDiscountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", type);
                // Discount items are opened by getId, while the other lists use getDrama_id.
                mBundle.putString("dramaId", mDiscountAdapter.getData().get(position).getId() + "");
                ARouter.getInstance().build("/main/player").with(mBundle).navigation();
            }
        });

        //付费精品
        GridLayoutManager managerNeedBuy = new GridLayoutManager(getActivity(), 2);
        rcvNeedBuy.setLayoutManager(managerNeedBuy);
        rcvNeedBuy.setAdapter(mBuyAdapter);
        mBuyAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        mBuyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", type);
                mBundle.putString("dramaId", mBuyAdapter.getData().get(position).getDrama_id() + "");
                ARouter.getInstance().build("/main/player").with(mBundle).navigation();
            }
        });

        // srlRefresh delivers both pull-to-refresh and load-more to onRefresh and onLoadMore here.
        srlRefresh.setOnRefreshLoadMoreListener(this);
        // Guards against clicks before any banner reply: beanList stays null until getBanner
        // receives a list. setBannerData later installs its own handler in place of this one.
        recommendBroadBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (beanList != null && beanList.size() > 0) {
                    // A href that is present and starts with "http" opens in a web view on the top
                    // activity; any other entry is treated as a drama id.
                    if (!TextUtils.isEmpty(beanList.get(position).getHref()) && beanList.get(position).getHref().startsWith("http")) {
                        BaseGoto.toWebView(ActivityUtils.getTopActivity(), "", beanList.get(position).getHref());
                    } else {
                        if (AccountManger.getInstance().isLogin()) {
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("type", type);
                            mBundle.putString("dramaId", beanList.get(position).getTypeid() + "");
                            ARouter.getInstance().build("/main/player").with(mBundle).navigation();
                        } else {
                            Intent intent = new Intent(mActivity, LoginsActivity.class);
                            // FLAG_ACTIVITY_SINGLE_TOP keeps a second login screen from being
                            // stacked on one already on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mActivity.startActivity(intent);
                        }
                    }
                }
            }
        });
        //获取数据
        onRefresh(srlRefresh);
    }

    /**
     * Requests page guessLikePage of 15 guess-you-like items for this type. It never touches num
     * or the srlRefresh animations, so a load more finishes on the paid grid's reply alone.
     */
    private void recommendation() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6135b15e6baa8"))
                .addParam("is_type_recommend", 1)
                .addParam("type", type)
                .addParam("page", guessLikePage)
                .addParam("list_rows", 15)
                .build().postAsync(new ICallback<MyBaseResponse<RecommendBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RecommendBean> data) {
                // A reply can arrive after the fragment has left its activity; in that case the
                // views are left alone.
                if(!isAdded() || isDetached()){
                    return;
                }
                // On page 1, an empty or missing list hides the list and its title without
                // changing the adapter's items; a non-empty list shows both and goes to
                // addNewData.
                if (guessLikePage == 1) {
                    if (data == null || data.data == null || data.data.getData() == null || data.data.getData().isEmpty()) {
                        rcvBroadRecommendation.setVisibility(View.GONE);
                        rcvBroadRecommendationTitle.setVisibility(View.GONE);
                    } else {
                        rcvBroadRecommendation.setVisibility(View.VISIBLE);
                        rcvBroadRecommendationTitle.setVisibility(View.VISIBLE);
                        recommendAdapter.addNewData(data.data.getData());
                        recommendAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                    }
                } else {
                    // Later pages are appended; a missing list is ignored and guessLikePage stays
                    // advanced.
                    if (data == null || data.data == null || data.data.getData() == null) {
                    } else {
                        recommendAdapter.addData(data.data.getData());
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                if(!isAdded() || isDetached()){
                    return;
                }
                // Any failure, on the first or a later page, hides the whole section.
                if(recommendAdapter!=null){
                    recommendAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
                rcvBroadRecommendation.setVisibility(View.GONE);
                rcvBroadRecommendationTitle.setVisibility(View.GONE);
            }
        });

    }

    /**
     * All loading starts from initViewsAndEvents, so this hook does nothing.
     */
    @Override
    public void lazyInit(View root, Bundle savedInstanceState) {

    }

    /**
     * Runs for each banner reply that carries a list. It marks content present for the layout
     * decision, rebuilds the banner adapter from imageList, and installs a click handler that
     * reads the beanList passed in.
     */
    private void setBannerData(List<TopBannerBean> beanList, List<String> imageList) {
        isVisibility = true;
        // Sets the autoplay interval to 1500 milliseconds.
        recommendBroadBanner.setLoopTime(1500);
        recommendBroadBanner.setAdapter(new BannerImageAdapter<String>(imageList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        // Glide loads the URL into the holder's image view; the scale type is set
                        // on the view that into() returns.
                        ImageView view = Glide.with(holder.itemView).load(data).into(holder.imageView).getView();
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mActivity));
        recommendBroadBanner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Replaces the listener set in initViewsAndEvents. From here on, a href starting with
        // "http" opens in a web view; anything else opens the player by typeid with type 1, or the
        // login screen when signed out.
        recommendBroadBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position names an existing entry because the images were built from this same
                // list in the same order.
                if (!TextUtils.isEmpty(beanList.get(position).getHref()) && beanList.get(position).getHref().startsWith("http")) {
                    BaseGoto.toWebView(ActivityUtils.getTopActivity(), "", beanList.get(position).getHref());
                } else if (AccountManger.getInstance().isLogin()) {
                    Bundle mBundle = new Bundle();
                    // type is fixed at 1 here, while the guard handler from initViewsAndEvents
                    // passes the fragment's type.
                    mBundle.putInt("type", 1);
                    mBundle.putString("dramaId", beanList.get(position).getTypeid() + "");
                    ARouter.getInstance().build("/main/player").with(mBundle).navigation();
                } else {
                    openActivity(LoginsActivity.class);
                }
            }
        });
    }

    /**
     * Header links of the follow, discount and paid sections.
     */
    @OnClick({R.id.tv_my_chase, R.id.tv_discount, R.id.tv_pay_boutique})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_my_chase:
                bundle.putInt("Tab_Position", 1);
                // Example: type 1 gives Child_Tab_Position 0 and type 2 gives 1, always alongside
                // Tab_Position 1.
                bundle.putInt("Child_Tab_Position", type - 1);
                openActivity(MineListenActivity.class, bundle);
                break;
            case R.id.tv_discount:
                // The query always carries type=1, whatever this fragment's type.
                UniUtil.getInstance().intentActivity(getActivity(), "/pages/goods/goodslist/time-limit/index?type=" + 1);
                break;
            case R.id.tv_pay_boutique:
                bundle.putInt("type", type);
                openActivity(PayBoutiqueActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        // Asks for the carousel entries using typeid 6 or 7; success and failure both count toward
        // num.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5c94aa1a043e7"))
                .addParam("typeid", type == 1 ? 6 : 7)
                .build().postAsync(new ICallback<MyBaseResponse<List<TopBannerBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<TopBannerBean>> data) {
                // A null body leaves the previous beanList and banner as they were and does not
                // set isVisibility; any list, even an empty one, goes to setBannerData.
                if (data != null && data.data != null) {
                    beanList = data.data;
                    List<String> imageList = new ArrayList<>();
                    for (TopBannerBean bean : beanList) {
                        // imageList follows beanList's order, so a banner position indexes the
                        // matching bean.
                        imageList.add(bean.getThumb());
                    }
                    setBannerData(beanList, imageList);
                }
                // Every counted request ends with this block, and it runs only while page is still
                // 1 when the reply lands. Example: a refresh's four replies take num from 4 to 3,
                // 2, 1 and 0. At 0, num returns to 4. If none set isVisibility, srlRefresh is
                // hidden and informationView shown; otherwise the reverse happens.
                if (page == 1) {
                    num--;
                    if(num<=0){
                        num = 4;
                        if (!isVisibility) {
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.GONE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // Clearing the flag here makes the next refresh start from no content.
                            isVisibility = false;
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.VISIBLE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                // A failed banner still counts, so the layout choice never waits on it.
                if (page == 1) {
                    num--;
                    if(num<=0){
                        num = 4;
                        if (!isVisibility) {
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.GONE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            isVisibility = false;
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.VISIBLE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 我的追番
     */
    private void getCollection() {
        // Loads the user's followed dramas of this type in one unpaged request that counts toward
        // num.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6136fd92e4c28"))
                .addParam("type", type)
                .build().postAsync(new ICallback<MyBaseResponse<CollectionBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<CollectionBean> data) {
                // Only a non-empty list shows the section and counts as content.
                if (data != null && data.data != null && data.data.getData() != null && data.data.getData().size() > 0) {
                    isVisibility = true;
                    if (llMyChase != null) {
                        llMyChase.setVisibility(View.VISIBLE);
                    }
                    if (rcvBroadMine != null) {
                        rcvBroadMine.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (llMyChase != null) {
                        llMyChase.setVisibility(View.GONE);
                    }
                    if (rcvBroadMine != null) {
                        rcvBroadMine.setVisibility(View.GONE);
                    }
                }
                // Any list that is present, even an empty one, goes to the adapter; a missing one
                // leaves the earlier items in place.
                if (data != null && data.data != null && data.data.getData() != null) {
                    mMineAdapter.addNewData(data.data.getData());
                }
                if(mMineAdapter!=null){
                    // After the first reply the empty view switches from the loading layout to the
                    // no-data layout.
                    mMineAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
                if (page == 1) {
                    num--;
                    if(num<=0){
                        num = 4;
                        if (!isVisibility) {
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.GONE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            isVisibility = false;
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.VISIBLE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }

            @Override
            public void onFail(int errorCode, String error) {
                // A failed request hides the section but still counts toward num.
                if (llMyChase != null) {
                    llMyChase.setVisibility(View.GONE);
                }
                if (rcvBroadMine != null) {
                    rcvBroadMine.setVisibility(View.GONE);
                }
                if (page == 1) {
                    num--;
                    if(num<=0){
                        num = 4;
                        if (!isVisibility) {
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.GONE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            isVisibility = false;
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.VISIBLE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 限时优惠
     */
    private void getUnsteAdg() {
        // Fetches the first four time-limited items for this drama type, always page 1 whatever
        // the page field holds. user_id is the signed-in user's id, or an empty string when signed
        // out.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5de23bd0c283c"))
                .addParam("type", 1)
                .addParam("user_id", AccountManger.getInstance().isLogin() ? AccountManger.getInstance().getSpUserInfo().getUser_id() : "")
                .addParam("drama_type", type)
                .addParam("page", 1)
                .addParam("list_rows", 4)
                .build().postAsync(true, new ICallback<MyBaseResponse<UnsteAdgBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<UnsteAdgBean> data) {
                // Only a non-empty list counts as content and shows llDiscount along with the
                // grid.
                if (data != null && data.data != null && data.data.getList() != null && data.data.getList().size() > 0) {
                    isVisibility = true;
                    if (llDiscount != null) {
                        llDiscount.setVisibility(View.VISIBLE);
                    }
                    if (rcvBroadDiscount != null) {
                        rcvBroadDiscount.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (llDiscount != null) {
                        llDiscount.setVisibility(View.GONE);
                    }
                    if (rcvBroadDiscount != null) {
                        rcvBroadDiscount.setVisibility(View.GONE);
                    }
                }
                if (data != null && data.data != null && data.data.getList() != null) {
                    // Any list that is present goes to addNewData; a missing one leaves the
                    // earlier items.
                    mDiscountAdapter.addNewData(data.data.getList());
                }
                if(mDiscountAdapter!=null){
                    mDiscountAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
                if (page == 1) {
                    num--;
                    if(num<=0){
                        num = 4;
                        if (!isVisibility) {
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.GONE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            isVisibility = false;
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.VISIBLE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }

            @Override
            public void onFail(int errorCode, String error) {
                // A failed request hides the section but still counts toward num.
                if (llDiscount != null) {
                    llDiscount.setVisibility(View.GONE);
                }
                if (rcvBroadDiscount != null) {
                    rcvBroadDiscount.setVisibility(View.GONE);
                }
                if (page == 1) {
                    num--;
                    if(num<=0){
                        num = 4;
                        if (!isVisibility) {
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.GONE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            isVisibility = false;
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.VISIBLE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 付费精品
     */
    private void getRecommend() {
        // Requests page page of 15 paid items for this type. Its reply closes whichever srlRefresh
        // animation is running, and it counts toward num only on page 1.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/6137029a51c98"))
                .addParam("type", type)
                .addParam("page", page)
                .addParam("list_rows", 15)
                .build().postAsync(new ICallback<MyBaseResponse<RecommendBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RecommendBean> data) {
                if (srlRefresh != null) {
                    // page picks which animation to close: 1 means this reply answers a refresh,
                    // anything higher a load more.
                    if (page == 1) {
                        srlRefresh.finishRefresh();
                    } else {
                        srlRefresh.finishLoadMore();
                    }
                }
                // Only the first page decides section visibility; a later empty page leaves the
                // section shown.
                if(page == 1){
                    //有数据才显示
                    if (data != null && data.data != null && data.data.getData() != null && data.data.getData().size() > 0) {
                        isVisibility = true;
                        if (llPayBoutique != null) {
                            llPayBoutique.setVisibility(View.VISIBLE);
                        }
                        if (rcvNeedBuy != null) {
                            rcvNeedBuy.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (llPayBoutique != null) {
                            llPayBoutique.setVisibility(View.GONE);
                        }
                        if (rcvNeedBuy != null) {
                            rcvNeedBuy.setVisibility(View.GONE);
                        }
                    }
                }
                // Page 1 goes to addNewData and later pages are appended with addData; a missing
                // list changes nothing.
                if (page == 1) {
                    if (data == null || data.data == null || data.data.getData() == null) {
                    } else {
                        mBuyAdapter.addNewData(data.data.getData());
                    }
                } else {
                    if (data == null || data.data == null || data.data.getData() == null) {
                    } else {
                        mBuyAdapter.addData(data.data.getData());
                    }
                }
                if(mBuyAdapter!=null){
                    mBuyAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                }
                if (page == 1) {
                    num--;
                    if(num<=0){
                        num = 4;
                        if (!isVisibility) {
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.GONE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            isVisibility = false;
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.VISIBLE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                // The requested page is captured before the rollback below, so the num check still
                // counts a page-1 failure and skips a later one. Example: page 2 fails, page drops
                // back to 1, requestedPage stays 2, and num is untouched.
                final int requestedPage = page;
                if (srlRefresh != null) {
                    if (page == 1) {
                        // Passing false ends the animation in its failed state.
                        srlRefresh.finishRefresh(false);
                    } else {
                        // Lowering page makes the next load more ask for the same page again; this
                        // happens only while srlRefresh is present.
                        page--;
                        srlRefresh.finishLoadMore(false);
                    }
                    // Clears any no-more-data state, so load more stays available for a retry.
                    srlRefresh.setNoMoreData(false);
                }
                // Any failure, including one on a later page, hides the paid section.
                if (llPayBoutique != null) {
                    llPayBoutique.setVisibility(View.GONE);
                }
                if (rcvNeedBuy != null) {
                    rcvNeedBuy.setVisibility(View.GONE);
                }
                if (requestedPage == 1) {
                    num--;
                    if(num<=0){
                        num = 4;
                        if (!isVisibility) {
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.GONE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            isVisibility = false;
                            if (srlRefresh != null) {
                                srlRefresh.setVisibility(View.VISIBLE);
                            }
                            if (informationView != null) {
                                informationView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Advances both page counters and asks for the next page of the two paged lists; banner,
     * follow list and discount are not reloaded.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        guessLikePage++;
        getRecommend();
        recommendation();
    }

    /**
     * Resets both pages to 1 before firing the five requests, so four of the handlers count their
     * replies against num. The replies can land in any order, because only their number matters to
     * the counter.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        guessLikePage = 1;
        getBanner();
        recommendation();
        getCollection();
        getUnsteAdg();
        getRecommend();
    }
}
