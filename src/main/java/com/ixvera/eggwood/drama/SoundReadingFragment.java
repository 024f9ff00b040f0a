/*
 * Builds a screen of three sections, each filled by its own asynchronous request: a rotating
 * banner, a horizontal list of the user's collection and a paged two-column grid of
 * recommendations. initViewsAndEvents wires the adapters and click routes, then sends all three
 * requests for page 1. Pull-to-refresh repeats all three, while load-more asks only for the next
 * recommendation page. Every callback shares the fields num and isVisibility. Each first-page
 * response, whether it succeeds or fails, counts num down, and any section that receives data sets
 * isVisibility. The last response to arrive then chooses between showing the refresh layout and
 * showing the no-data informationView.
 */
package com.ixvera.eggwood.drama;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.widget.CornerLayout;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.drama.adapter.GuessLikeAdapter;
import com.ixvera.eggwood.home.bean.TopBannerBean;
import com.ixvera.eggwood.home.broad.adapter.ContentNameGridAdapter;
import com.ixvera.eggwood.home.broad.bean.CollectionBean;
import com.ixvera.eggwood.home.broad.bean.RecommendBean;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.mine.history.MineListenActivity;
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
 * 声音
 */
public class SoundReadingFragment extends BaseFragment {
    /**
     * Views are assigned by SoundReadingFragment_ViewBinding and set back to null on unbind, which
     * is why the network callbacks check them for null before use.
     */
    @BindView(R.id.cl_broad_banner)
    CornerLayout ClBroadBanner;
    @BindView(R.id.recommend_broad_banner)
    Banner recommendBroadBanner;
    @BindView(R.id.rcv_broad_mine)
    RecyclerView rcvBroadMine;
    @BindView(R.id.rcv_broad_discount)
    RecyclerView rcvBroadDiscount;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.information_view)
    LinearLayout informationView;
    @BindView(R.id.ll_sound_more)
    LinearLayout llSoundMore;
    @BindView(R.id.ll_like_view)
    LinearLayout llLikeView;
    /**
     * Sent as the "type" parameter of the collection and recommendation requests, and forwarded to
     * the player by recommendation and banner clicks.
     */
    private int type;
    private ContentNameGridAdapter mMineAdapter;
    private GuessLikeAdapter guessLikeAdapter;
    /**
     * Current recommendation page. While it is 1, responses replace the list and count toward num;
     * higher values append to the list.
     */
    private int page = 1;
    /**
     * Banner entries in the same order as the image URLs given to the banner, so a click position
     * indexes straight into this list.
     */
    private List<TopBannerBean> beanList;
    // number of first-page requests still pending before the empty state is decided
    private int num = 3;
    /**
     * Set true by any section that receives data during a first-page round. It is cleared again
     * once the round's final response has shown the content, so the next refresh starts from
     * false.
     */
    private boolean isVisibility;

    /**
     * Keeps type both in the field and in the arguments bundle, so the value survives the fragment
     * being recreated.
     */
    public SoundReadingFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /**
     * Needed so the system can recreate the fragment; type is then read back from the arguments.
     */
    public SoundReadingFragment() {
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // A page the system recreates has only its arguments: type comes back from them.
        type = getArguments().getInt("type");
        mMineAdapter = new ContentNameGridAdapter();
        guessLikeAdapter = new GuessLikeAdapter();
        rcvBroadMine.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcvBroadMine.setAdapter(mMineAdapter);
        // The loading layout is shown until the first response arrives.
        mMineAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);

        rcvBroadDiscount.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rcvBroadDiscount.setAdapter(guessLikeAdapter);
        guessLikeAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);

        mMineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Collection items always open the player with type 1, whatever this fragment's
                // type is.
                bundle.putInt("type", 1);
                // The drama id is turned into a String by concatenating it with "".
                bundle.putString("dramaId", mMineAdapter.getData().get(position).getDrama_id() + "");
                ARouter.getInstance().build("/main/player").with(bundle).navigation();
            }
        });
        guessLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Recommendation items pass this fragment's own type to the player.
                bundle.putInt("type", type);
                bundle.putString("dramaId", guessLikeAdapter.getData().get(position).getDrama_id() + "");
                ARouter.getInstance().build("/main/player").with(bundle).navigation();
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request reads it; if the request fails, onFail
                // steps it back.
                page = page + 1;
                getRecommend();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the recommendation list replace its contents and makes
                // all three responses count down num again. num itself is reset only when it
                // reaches 0.
                page = 1;
                getBanner();
                getCollection();
                getRecommend();
            }
        });
        getBanner();
        getCollection();
        // page must be 1 before getRecommend runs, because the request and its callbacks read the
        // field.
        page = 1;
        getRecommend();
    }

    private void setBannerData(List<String> imageUrls) {
        // Marks the round as having content, so the final counter check shows the refresh layout
        // rather than the no-data view.
        isVisibility = true;
        if (ClBroadBanner != null) {
            ClBroadBanner.setVisibility(View.VISIBLE);
        }
        // The banner advances every 3000 ms, and its autoplay follows this fragment's lifecycle
        // through the observer.
        recommendBroadBanner.setLoopTime(3000).setAdapter(new BannerImageAdapter<String>(imageUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Glide loads each URL into the holder's image view, which is then cropped to fill
                // its bounds.
                ImageView imageView = Glide
                        .with(holder.itemView)
                        .load(data)
                        .into(holder.imageView)
                        .getView();
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mActivity));
        //监听翻页
        recommendBroadBanner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                recommendBroadBanner.getItemCount();
            }
        });
        //监听点击
        recommendBroadBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position matches beanList because getBanner builds imageUrls from beanList in
                // the same order.
                if (beanList != null && beanList.size() > 0) {
                    // An href that begins with "http" opens in a web view with an empty title.
                    // Every other entry is treated as a drama to play.
                    if (!TextUtils.isEmpty(beanList.get(position).getHref()) && beanList.get(position).getHref().startsWith("http")) {
                        BaseGoto.toWebView(ActivityUtils.getTopActivity(), "", beanList.get(position).getHref());
                    } else {
                        // Playing requires login; the entry's typeid is used as the drama id.
                        // Without login, the login screen opens instead.
                        if (AccountManger.getInstance().isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", type);
                            bundle.putString("dramaId", beanList.get(position).getTypeid() + "");
                            ARouter.getInstance().build("/main/player").with(bundle).navigation();
                        } else {
                            Intent intent = new Intent(mActivity, LoginsActivity.class);
                            // SINGLE_TOP reuses a login screen that is already on top instead of
                            // stacking another one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mActivity.startActivity(intent);
                        }
                    }
                }


            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_sound_reading;
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    @OnClick(R.id.ll_sound_more)
    public void onClick() {
        // Opens MineListenActivity with tab 1 and child tab 2 preselected.
        Bundle bundle = new Bundle();
        bundle.putInt("Tab_Position", 1);
        bundle.putInt("Child_Tab_Position", 2);
        openActivity(MineListenActivity.class, bundle);
    }


    /**
     * 获取头部顶部广告
     */
    private void getBanner() {
        // The banner request sends typeid 3 and not the fragment's type, so it is the same for
        // every instance.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5c94aa1a043e7"))
                .addParam("typeid", 3)
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<TopBannerBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<TopBannerBean>> data) {
                        if (data != null) {
                            if (data.data != null && data.data.size() > 0) {
                                // The entries are kept for click handling; only their thumb URLs
                                // go to the banner.
                                beanList = data.data;
                                List<String> stringList = new ArrayList<>();
                                for (TopBannerBean bean : beanList) {
                                    stringList.add(bean.getThumb());
                                }
                                setBannerData(stringList);
                            } else {
                                // An empty list hides the whole banner container but leaves
                                // isVisibility unchanged.
                                if (ClBroadBanner != null) {
                                    ClBroadBanner.setVisibility(View.GONE);
                                }

                            }
                        }
                        // Only first-page rounds are counted; a later-page response never touches
                        // num.
                        if (page == 1) {
                            num--;
                            // This branch runs on the third response of a round. Example: banner
                            // empty, collection fails, recommendations return 5 items. num goes
                            // 3→2→1→0, isVisibility is true from the recommendations, so the
                            // refresh layout is shown and the flag is cleared.
                            if (num <= 0) {
                                num = 3;
                                if (!isVisibility) {
                                    //没有数据
                                    if (srlRefresh != null) {
                                        srlRefresh.setVisibility(View.GONE);
                                    }
                                    if (informationView != null) {
                                        informationView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Clearing the flag here means the next round decides only
                                    // from its own responses.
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
                    public void onFail(int code, String msg) {
                        // Failures count down as well, so a failed request cannot keep the round
                        // from finishing.
                        if (page == 1) {
                            num--;
                            if (num <= 0) {
                                num = 3;
                                if (!isVisibility) {
                                    //没有数据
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
                });
    }

    /**
     * 获取我的收藏
     */
    private void getCollection() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6136fd92e4c28"))
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<MyBaseResponse<CollectionBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CollectionBean> data) {
                        // The section is shown only when the nested list exists and has at least
                        // one item; null at any level takes the hide branch.
                        if (data != null && null != data.data && data.data.getData() != null && data.data.getData().size() > 0) {
                            isVisibility = true;
                            if (null != llSoundMore) {
                                llSoundMore.setVisibility(View.VISIBLE);
                            }
                            if (null != rcvBroadMine) {
                                rcvBroadMine.setVisibility(View.VISIBLE);
                            }
                            // addNewData replaces the adapter's items, so a refresh does not
                            // duplicate the collection.
                            mMineAdapter.addNewData(data.data.getData());
                        } else {
                            if (null != llSoundMore) {
                                llSoundMore.setVisibility(View.GONE);
                            }
                            if (null != rcvBroadMine) {
                                rcvBroadMine.setVisibility(View.GONE);
                            }
                        }
                        if (page == 1) {
                            num--;
                            if (num <= 0) {
                                num = 3;
                                if (!isVisibility) {
                                    //没有数据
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
                    public void onFail(int code, String msg) {
                        // A failed collection request hides both the header row and the list.
                        if (null != llSoundMore) {
                            llSoundMore.setVisibility(View.GONE);
                        }
                        if (null != rcvBroadMine) {
                            rcvBroadMine.setVisibility(View.GONE);
                        }
                        if (page == 1) {
                            num--;
                            if (num <= 0) {
                                num = 3;
                                if (!isVisibility) {
                                    //没有数据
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
                });
    }

    /**
     * 猜你喜欢
     */
    private void getRecommend() {
        // Asks for 15 rows per page of the requested page number.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6137029a51c98"))
                .addParam("type", type)
                .addParam("page", page)
                .addParam("list_rows", 15)
                .build()
                .postAsync(new ICallback<MyBaseResponse<RecommendBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RecommendBean> data) {
                        // Ends whichever gesture started the request: refresh for page 1,
                        // load-more otherwise.
                        if (page == 1) {
                            srlRefresh.finishRefresh();
                        } else {
                            srlRefresh.finishLoadMore();
                        }
                        // Section visibility and isVisibility depend only on the first page; an
                        // empty later page leaves the grid as it is.
                        if (page == 1) {
                            if (null != data && null != data.data && data.data.getData() != null && data.data.getData().size() > 0) {
                                isVisibility = true;
                                if (null != llLikeView) {
                                    llLikeView.setVisibility(View.VISIBLE);
                                }
                                if (null != rcvBroadDiscount) {
                                    rcvBroadDiscount.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (null != llLikeView) {
                                    llLikeView.setVisibility(View.GONE);
                                }
                                if (null != rcvBroadDiscount) {
                                    rcvBroadDiscount.setVisibility(View.GONE);
                                }
                            }
                        }
                        if (page == 1) {
                            if (null != data && null != data.data && data.data.getData() != null) {
                                // Page 1 replaces the grid's items, while later pages append to
                                // them.
                                guessLikeAdapter.addNewData(data.data.getData());
                            }
                        } else {
                            if (null != data && null != data.data && data.data.getData() != null) {
                                guessLikeAdapter.addData(data.data.getData());
                            }
                        }

                        if (guessLikeAdapter != null) {
                            // After any successful response, an empty grid shows the
                            // no-search-data layout instead of the loading one.
                            guessLikeAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
                        }
                        if (page == 1) {
                            num--;
                            if (num <= 0) {
                                num = 3;
                                if (!isVisibility) {
                                    //没有数据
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
                    public void onFail(int code, String msg) {
                        if (page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            // Stepping the page back makes the next load-more request the same
                            // page again.
                            page--;
                            srlRefresh.finishLoadMore(false);
                        }
                        // Keeps load-more enabled after a failure, so the user can retry.
                        srlRefresh.setNoMoreData(false);
                        // Any failed page, whether first or later, hides the recommendation header
                        // and grid.
                        if (null != llLikeView) {
                            llLikeView.setVisibility(View.GONE);
                        }
                        if (null != rcvBroadDiscount) {
                            rcvBroadDiscount.setVisibility(View.GONE);
                        }
                        if (page == 1) {
                            num--;
                            if (num <= 0) {
                                num = 3;
                                if (!isVisibility) {
                                    //没有数据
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
                });
    }

}
