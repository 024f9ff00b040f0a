/*
 * Shows the launch screen: it gets consent to the user agreement once, then starts the SDKs,
 * refreshes the user profile in the background and asks the server for ads. On first launch it
 * shows a swipeable banner with a join button on the last page. On later launches it shows one
 * splash image with a skip countdown. The countdown runs on mHandler, one message per second, and
 * changes adTime. Tapping the image, the timer text or the join button all end in goFinsh, which
 * opens MainActivity and closes this screen.
 */
package com.ixvera.eggwood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.CacheUtil;
import com.ixvera.eggwood.base.utils.ChannelUtils;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.eggwood.bean.AdsBean;
import com.ixvera.eggwood.dialog.UserTreatyDialog;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_ad_timer)
    TextView tvAdTimer;
    @BindView(R.id.banner)
    Banner episodeBanner;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.ll_banner_view)
    ConstraintLayout llBannerView;
    @BindView(R.id.ll_all_view)
    RelativeLayout llAllView;


    /**
     * The Handler is created while the activity is being built, so its messages are handled on the
     * main thread and may touch views.
     */
    private MyHandler mHandler = new MyHandler();
    /**
     * Seconds left on the skip countdown, which both the ad callbacks and MyHandler change. Each
     * handled message lowers it by one until it reaches zero.
     */
    private int adTime = 1;


    /**
     * Link of the splash ad shown on the screen, read when the image is tapped. An empty value
     * means the tap only opens the main screen.
     */
    private String ivStartHref = "";

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // Nothing else is started until the agreement has been accepted, either now or on an
        // earlier launch.
        if (isUserStatus()) {
            initView();
        } else {
            new UserTreatyDialog(this, this::agreeTreaty)
                    .show();
        }
    }

    private void agreeTreaty() {
        // Saves the consent before initView so that later launches skip the dialog.
        new CacheUtil().saveUserStatus(1);
        initView();
    }

    /**
     * @return true 已经用户隐私 false 没有用户隐私
     */
    private boolean isUserStatus() {
        // Any stored value other than -1 counts as accepted.
        return new CacheUtil().getUserStatus() != -1;
    }

    private void initView() {
        AppApplication.instance.initSdk(AppApplication.instance);
        // Shows the image cached by the last successful splash-ad request at once, while the new
        // ads are still loading.
        String splashImg = SPUtils.getInstance().getString("splashImg");
        if (!TextUtils.isEmpty(splashImg)) {
            ImageLoader.loadNetImage(this, splashImg, ivStart);
        }
        goUserInfo();
        // The first-launch flag is cleared before the request finishes, so the banner is asked for
        // only once, even if that request fails.
        if (SPUtils.getInstance().getBoolean("isFirst", true)) {
            SPUtils.getInstance().put("isFirst", false);
            if (llAllView != null) {
                llAllView.setVisibility(View.GONE);
            }
            if (llBannerView != null) {
                llBannerView.setVisibility(View.VISIBLE);
            }
            // Type 1 fetches the banner pages for first launch, and type 2 fetches the splash ad.
            // Only the type 2 branch starts the countdown on success.
            getAds(1);
        } else {
            getAds(2);
        }
        //友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannelName(this),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void goUserInfo() {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5c78c4772da97"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        // The response can arrive after the screen has closed, so it is dropped
                        // then.
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.data != null) {
                            // The stored account is updated before the request headers are
                            // rebuilt, so the headers carry the fresh profile.
                            AccountManger.getInstance().updateUserInfo(data.data);
                            CommonConfig.setHeaders();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void getAds(int type) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5c94aa1a043e7"))
                .addParam("typeid", type)
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<List<AdsBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<AdsBean>> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data != null && data.data != null && data.data.size() > 0) {
                            // For type 1 the thumbnails become banner pages and no countdown
                            // starts. The screen then stays until the user taps the join button.
                            if (type == 1) {
                                List<String> bannerList = new ArrayList<>();
                                for (AdsBean adsBean : data.data) {
                                    bannerList.add(adsBean.getThumb());
                                }
                                setBannerData(bannerList);
                            } else {
                                if (llAllView != null) {
                                    llAllView.setVisibility(View.VISIBLE);
                                }
                                if (llBannerView != null) {
                                    llBannerView.setVisibility(View.GONE);
                                }
                                if (ivStart != null) {
                                    // Only the first ad is used. Its thumbnail is cached as the
                                    // next launch's instant splash image, and R.mipmap.ic_logo is
                                    // passed along as a fallback image.
                                    ivStartHref = data.data.get(0).getHref();
                                    SPUtils.getInstance().put("splashImg", data.data.get(0).getThumb());
                                    ImageLoader.loadNetImage(mActivity, data.data.get(0).getThumb(), R.mipmap.ic_logo, ivStart);
                                }
                                // Starting at 3 with the first tick one second later, the label
                                // shows 3, 2, 1 and 0, and the main screen opens at about four
                                // seconds.
                                adTime = 3;
                                if (tvAdTimer != null) {
                                    tvAdTimer.setText("跳过" + " " + adTime + "秒" + " ");
                                }
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessageDelayed(0, 1000);
                                }
                            }
                        } else {
                            // No ads, including an empty type 1 result, leads to the main screen
                            // after a single one-second tick.
                            adTime = 0;
                            if (tvAdTimer != null) {
                                tvAdTimer.setText("跳过" + " " + adTime + "秒" + " ");
                            }
                            if (mHandler != null) {
                                mHandler.sendEmptyMessageDelayed(0, 1000);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request behaves like an empty one, so the splash never blocks
                        // startup.
                        adTime = 0;
                        if (tvAdTimer != null) {
                            tvAdTimer.setText("跳过" + " " + adTime + "秒" + " ");
                        }
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                });

    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick re-posts itself while time is left. The zero case ends the chain by
            // leaving the screen.
            if (adTime > 0) {
                adTime--;
                if (tvAdTimer != null) {
                    tvAdTimer.setText("跳过" + " " + adTime + "秒" + " ");
                }
                sendEmptyMessageDelayed(0, 1000);
            } else {
                goFinsh();
            }
        }
    }

    private void setBannerData(List<String> mStrings) {
        llBannerView.setVisibility(View.VISIBLE);
        episodeBanner.setAdapter(new BannerImageAdapter<String>(mStrings) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageView imageView = Glide.with(holder.itemView)
                        .load(data).dontAnimate()
                        .into(holder.imageView).getView();
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        episodeBanner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The join button appears once the selected page index reaches the last item
                // index, and it is never hidden again.
                if (position >= episodeBanner.getItemCount() - 1) {
                    if (tvJoin != null) {
                        tvJoin.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        episodeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });

    }

    /***
     * 跳转首页
     */
    private void goFinsh() {
        // The main screen is started before finish so the task is never left with no activity.
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removes pending ticks so the countdown cannot start MainActivity after this screen
            // has been destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    /**
     * 广告点击跳过
     *
     * @param view
     */
    @OnClick({R.id.iv_start, R.id.tv_ad_timer, R.id.tv_join})
    public void jumpTimer(View view) {
        switch (view.getId()) {
            case R.id.iv_start://点击图片跳到详情
                // Stops the countdown so the pending tick cannot open MainActivity a second time.
                mHandler.removeMessages(0);
                // The main screen is opened first, so the link, player or login screen started
                // below is placed on top of it.
                goFinsh();
                if (!TextUtils.isEmpty(ivStartHref)) {
                    // Links starting with http open in the web view. Any other link is treated as
                    // one carrying an id query parameter for the player.
                    if (ivStartHref.startsWith("http")) {
                        BaseGoto.toWebView(this, "", ivStartHref);
                    } else if (AccountManger.getInstance().isLogin()) { //跳转首页微短剧观看页面播放
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1); //视频类型
                        bundle.putString("dramaId", StringUtils.readValueFromUrlStrByParamName(ivStartHref, "id")); //短剧id
                        ARouter.getInstance().build("/main/player").with(bundle).navigation();
                    } else {
                        // SINGLE_TOP reuses a login screen that is already at the top instead of
                        // stacking a second one.
                        Intent intent = new Intent(mActivity, LoginsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mActivity.startActivity(intent);

                    }
                }
                break;
            case R.id.tv_ad_timer:
                mHandler.removeMessages(0);
                goFinsh();
                break;
            // Shown only on the last banner page, and no countdown is running in that mode, so
            // there is nothing to cancel.
            case R.id.tv_join:
                /** 点击最后一页跳转首页 */
                goFinsh();
                break;
        }
    }


}
