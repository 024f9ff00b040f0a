/*
 * Shows a looping image carousel as one row of the home multi-type list, for TopBannerData beans.
 * On bind, the holder receives two parallel lists: imgArray feeds the Banner's image adapter, and
 * beanList supplies the click target at the same position, so the two lists must line up index by
 * index. A click on an href starting with http opens a web view on the top Activity. Any other
 * non-empty href is handled as a player link: when logged in, the value read from its id parameter
 * goes to the /main/player route, and otherwise the login screen opens.
 */
package com.ixvera.eggwood.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.home.bean.TopBannerBean;
import com.ixvera.eggwood.home.bean.TopBannerData;
import com.ixvera.eggwood.home.multitype.IMultiBean;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.recyclerview.delegate.AdapterDelegate;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class TopBannerViewAdapter extends AdapterDelegate<List<IMultiBean>> {
    private Activity mActivity;
    private LayoutInflater mInflater;
    
    public TopBannerViewAdapter(final Activity mActivity) {
        this.mActivity = mActivity;
        this.mInflater = mActivity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(@NonNull List<IMultiBean> items, int i) {
        // Only the bean's class decides the match. A null element is never claimed, so the cast in
        // onBindViewHolder always sees a TopBannerData.
        return items.get(i) instanceof TopBannerData;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TopBannerHolder(mInflater.inflate(R.layout.layout_home_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<IMultiBean> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TopBannerHolder mHolder = (TopBannerHolder) holder;
        TopBannerData bannerData = (TopBannerData) items.get(position);
        if (bannerData != null){
            // Both lists go to the holder together, because clicks index beanList by the page
            // position of imgArray.
            mHolder.setBannerData(bannerData.beanList,bannerData.imgArray);
        }
    }
    class TopBannerHolder extends RecyclerView.ViewHolder{
        private Banner banner_field;
        public TopBannerHolder(View itemView) {
            super(itemView);
            banner_field = itemView.findViewById(R.id.home_banner);
        }
    
        private void setBannerData(List<TopBannerBean> beanList, List<String> imgList) {
            // Loop time is in milliseconds, so 3000 advances the carousel every three seconds.
            banner_field.setLoopTime(3000);
            // A new image adapter is built from imgList on every bind. Each page loads its string
            // through Glide into the holder's ImageView, and a CircleIndicator shows the current
            // page.
            banner_field.setAdapter(new BannerImageAdapter<String>(imgList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    ImageView imageView = Glide.with(holder.itemView)
                            .load(data)
                            .into(holder.imageView).getView();
                    // getView on the returned target is the holder's ImageView, so the scale type
                    // is set right after the load is requested. CENTER_CROP fills the page and
                    // trims the overflow.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }).setIndicator(new CircleIndicator(mActivity));
            banner_field.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // position indexes beanList, not imgList, so a click on page n reads the nth
                    // bean. A null or empty href makes the click do nothing.
                    if (!TextUtils.isEmpty(beanList.get(position).getHref())) {
                        // The prefix test also matches https links. ActivityUtils.getTopActivity
                        // supplies the foreground Activity as the context, and the web view gets
                        // an empty title.
                        if (beanList.get(position).getHref().startsWith("http")) {
                            BaseGoto.toWebView(ActivityUtils.getTopActivity(), "", beanList.get(position).getHref());
                        } else {
                            if (AccountManger.getInstance().isLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                // Only the value that readValueFromUrlStrByParamName returns for
                                // the name id is passed on as dramaId, together with type 1.
                                bundle.putString("dramaId", StringUtils.readValueFromUrlStrByParamName(beanList.get(position).getHref(), "id"));
                                ARouter.getInstance().build("/main/player").with(bundle).navigation();
                            }else {
                                Intent logInt4 = new Intent(mActivity, LoginsActivity.class);
                                logInt4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mActivity.startActivity(logInt4);
                            }
                        }
                    }

                }
            });
        }
    }
}
