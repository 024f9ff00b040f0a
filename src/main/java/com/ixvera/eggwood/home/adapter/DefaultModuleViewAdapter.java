/*
 * Renders one home-feed row for each DefaultModuleData entry: a title, a two-column grid of items
 * and a "more" link. isForViewType picks these rows by instanceof, and onCreateViewHolder inflates
 * the row layout. onBindViewHolder builds a fresh inner adapter and its click handlers on every
 * bind. Item taps and "more" taps both require a logged-in account and otherwise open
 * LoginsActivity.
 */
package com.ixvera.eggwood.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.home.adapter.list.HomeDefaultModuleAdapter;
import com.ixvera.eggwood.home.bean.DefaultModuleData;
import com.ixvera.eggwood.home.multitype.IMultiBean;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.utils.UniUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.recyclerview.delegate.AdapterDelegate;

import java.util.List;

public class DefaultModuleViewAdapter extends AdapterDelegate<List<IMultiBean>> {
    /**
     * Taken from the activity once, at construction.
     */
    private LayoutInflater mInflater;
    private Activity mActivity;

    public DefaultModuleViewAdapter(Activity activity) {
        mActivity = activity;
        mInflater = mActivity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(List<IMultiBean> data, int position) {
        // Only DefaultModuleData rows match, so the cast in onBindViewHolder holds for any
        // position this delegate is given.
        return data.get(position) instanceof DefaultModuleData;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DefaultHolder(mInflater.inflate(R.layout.layout_home_recent_updates, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<IMultiBean> data, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        DefaultHolder holder1 = (DefaultHolder) holder;
        DefaultModuleData moduleData = (DefaultModuleData) data.get(position);
        // The name label is hidden on every bind, whatever the data.
        holder1.tvContentName.setVisibility(View.GONE);
        if (moduleData != null) {
            holder1.tvContentTitle.setText(moduleData.title);

            // A new layout manager and adapter replace the previous ones on each bind, so a
            // recycled holder never shows the last row's items.
            holder1.rcvContent.setLayoutManager(new GridLayoutManager(mActivity, 2));
            HomeDefaultModuleAdapter mAdapter = new HomeDefaultModuleAdapter();
            holder1.rcvContent.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (AccountManger.getInstance().isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        // The id is turned into a string for the route, e.g. id 42 becomes "42";
                        // type 1 travels with it to /main/player.
                        bundle.putString("dramaId", "" + mAdapter.getData().get(position).getId());
                        ARouter.getInstance().build("/main/player").with(bundle).navigation();
                    } else {
                        // SINGLE_TOP reuses a login activity that is already on top instead of
                        // stacking another one.
                        Intent intent = new Intent(mActivity, LoginsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mActivity.startActivity(intent);
                    }
                }
            });
            mAdapter.addNewData(moduleData.list);

            holder1.tvRecentMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AccountManger.getInstance().isLogin()) {
                        // The title is appended unencoded to the page path as its title query
                        // value.
                        UniUtil.getInstance().intentActivity(mActivity, "/pages/goods/goodslist/week/index?title=" + moduleData.title);
                    } else {
                        Intent intent = new Intent(mActivity, LoginsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mActivity.startActivity(intent);
                    }
                }
            });
        }
    }

    class DefaultHolder extends RecyclerView.ViewHolder {
        private RecyclerView rcvContent;
        private TextView tvContentTitle;
        private TextView tvContentName;
        private TextView tvRecentMore;

        public DefaultHolder(View itemView) {
            super(itemView);
            rcvContent = itemView.findViewById(R.id.rcv_recent_updates);
            tvContentTitle = itemView.findViewById(R.id.tv_content_title);
            tvContentName = itemView.findViewById(R.id.tv_content_name);
            tvRecentMore = itemView.findViewById(R.id.tv_recent_more);
        }
    }
}
