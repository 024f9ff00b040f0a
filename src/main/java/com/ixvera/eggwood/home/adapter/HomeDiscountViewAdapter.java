/*
 * Renders the home feed's discount row for TopDiscountData entries: a horizontal strip and a
 * three-column grid of items, plus a time-limit banner. On every bind it sets up both inner lists
 * with new layout managers and adapters, attaches the same login-gated click handling to each,
 * then fills them from hList and vList. A section is shown only when its list has entries. Tapping
 * an item opens /main/player when logged in and LoginsActivity otherwise; the banner opens a fixed
 * page.
 */
package com.ixvera.eggwood.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.home.adapter.list.DiscountHorizonAdapter;
import com.ixvera.eggwood.home.adapter.list.DiscountVerticalAdapter;
import com.ixvera.eggwood.home.bean.TopDiscountData;
import com.ixvera.eggwood.home.multitype.IMultiBean;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.utils.UniUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.recyclerview.delegate.AdapterDelegate;

import java.util.List;

public class HomeDiscountViewAdapter extends AdapterDelegate<List<IMultiBean>> {
    private LayoutInflater mInflater;
    private Activity mActivity;

    public HomeDiscountViewAdapter(Activity activity) {
        mActivity = activity;
        mInflater = mActivity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(List<IMultiBean> data, int position) {
        // Matching by instanceof means the cast to TopDiscountData further down holds for every
        // position routed here.
        return data.get(position) instanceof TopDiscountData;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TopDiscountHolder(mInflater.inflate(R.layout.layout_home_discount, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<IMultiBean> list, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TopDiscountHolder holder1 = (TopDiscountHolder) holder;
        // Item animations are turned off for both inner lists, so the data added on bind appears
        // without an animated change.
        holder1.rcvDiscountH.setItemAnimator(null);
        holder1.rcvDiscountH.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        DiscountHorizonAdapter mHAdapter = new DiscountHorizonAdapter();
        holder1.rcvDiscountH.setAdapter(mHAdapter);
        mHAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (AccountManger.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    // getId is read at click time from the adapter's current data and sent as a
                    // string, e.g. 7 becomes "7".
                    bundle.putString("dramaId", "" + mHAdapter.getData().get(position).getId());
                    ARouter.getInstance().build("/main/player").with(bundle).navigation();
                } else {
                    // FLAG_ACTIVITY_SINGLE_TOP avoids stacking a second login screen if one is
                    // already on top.
                    Intent intent = new Intent(mActivity, LoginsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mActivity.startActivity(intent);
                }
            }
        });

        holder1.rcvDiscountV.setItemAnimator(null);
        // The grid lays the vertical items out three per row, e.g. six items fill two rows.
        holder1.rcvDiscountV.setLayoutManager(new GridLayoutManager(mActivity, 3));
        DiscountVerticalAdapter mVAdapter = new DiscountVerticalAdapter();
        holder1.rcvDiscountV.setAdapter(mVAdapter);
        mVAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (AccountManger.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("dramaId", "" + mVAdapter.getData().get(position).getId());
                    ARouter.getInstance().build("/main/player").with(bundle).navigation();
                } else {
                    Intent intent = new Intent(mActivity, LoginsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mActivity.startActivity(intent);
                }
            }
        });

        TopDiscountData data = (TopDiscountData) list.get(position);
        if (data != null) {
            // A null or empty hList hides the whole strip and leaves mHAdapter empty; otherwise
            // the items are added and the strip is shown.
            if (data.hList != null && data.hList.size() > 0) {
                mHAdapter.addNewData(data.hList);
                holder1.llDiscountH.setVisibility(View.VISIBLE);
            } else {
                holder1.llDiscountH.setVisibility(View.GONE);
            }
            // The grid follows the same rule with vList and its RelativeLayout container.
            if (data.vList != null && data.vList.size() > 0) {
                mVAdapter.addNewData(data.vList);
                holder1.rlDiscountV.setVisibility(View.VISIBLE);
            } else {
                holder1.rlDiscountV.setVisibility(View.GONE);
            }
        }

        // Unlike item taps, the banner opens its page without a login check.
        holder1.ivTimeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UniUtil.getInstance().intentActivity(mActivity, "/pages/goods/goodslist/time-limit/index");
            }
        });
    }

    class TopDiscountHolder extends RecyclerView.ViewHolder {
        /**
         * bind shows or hides these containers, not the inner lists themselves.
         */
        private LinearLayout llDiscountH;
        private RelativeLayout rlDiscountV;
        private RecyclerView rcvDiscountH;
        private RecyclerView rcvDiscountV;
        private ImageView ivTimeLimit;

        public TopDiscountHolder(View itemView) {
            super(itemView);
            llDiscountH = itemView.findViewById(R.id.ll_discount_h);
            rlDiscountV = itemView.findViewById(R.id.rl_discount_v);
            rcvDiscountH = itemView.findViewById(R.id.rcv_discount_h);
            rcvDiscountV = itemView.findViewById(R.id.rcv_discount_v);
            ivTimeLimit = itemView.findViewById(R.id.iv_time_limit);
        }
    }


}
