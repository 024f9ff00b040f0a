/*
 * Renders one home-feed floor for HomeRecentData beans inside a multi-type list built from
 * AdapterDelegate pieces: isForViewType claims the row, onCreateViewHolder inflates the floor
 * layout, and onBindViewHolder fills the header texts and builds a nested grid. The floor's
 * numeric type picks one of three groups: a two-column HomeContentHearAdapter, a three-column
 * HomeContentThreeAdapter or a two-column HomeContentTwoAdapter. The same grouping later picks the
 * page path that the "more" control opens. Every click first checks AccountManger login state, and
 * if the user is not logged in it opens LoginsActivity with FLAG_ACTIVITY_SINGLE_TOP instead.
 */
package com.ixvera.eggwood.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.home.adapter.list.HomeContentHearAdapter;
import com.ixvera.eggwood.home.adapter.list.HomeContentThreeAdapter;
import com.ixvera.eggwood.home.adapter.list.HomeContentTwoAdapter;
import com.ixvera.eggwood.home.bean.HomeRecentData;
import com.ixvera.eggwood.home.multitype.IMultiBean;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.utils.UniUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.recyclerview.delegate.AdapterDelegate;

import java.util.List;

/**
 * The delegate keeps no per-row state, only the Activity and its inflater, so every bind rebuilds
 * the nested layout manager, nested adapter and all listeners from scratch.
 */
public class HomeRecentViewAdapter extends AdapterDelegate<List<IMultiBean>> {
    private Activity mActivity;
    private LayoutInflater mInflater;
    
    public HomeRecentViewAdapter(final Activity mActivity) {
        this.mActivity = mActivity;
        // The inflater is fetched once from the Activity, and every onCreateViewHolder call reuses
        // it.
        this.mInflater = mActivity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(@NonNull List<IMultiBean> items, int i) {
        // Only the concrete bean class decides the match, and i must be a valid index into items.
        // A null element is never claimed, because instanceof is false for null.
        return items.get(i) instanceof HomeRecentData;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView, not inflate, adds the row. The parent is
        // still passed so the root layout params from the XML are applied.
        return new HomeRecentHolder(mInflater.inflate(R.layout.layout_home_recent_updates, parent, false));
    }
    
    @Override
    protected void onBindViewHolder(@NonNull List<IMultiBean> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Both casts rely on isForViewType having returned true for this position, so the holder
        // was built by onCreateViewHolder above.
        HomeRecentHolder mHolder = (HomeRecentHolder) holder;
        HomeRecentData recentData = (HomeRecentData) items.get(position);
        // A null or empty floor_title hides the name view. Its text is still set just below, so
        // visibility alone decides whether the name shows.
        if (StringUtils.isEmpty(recentData.floor_title)){
            mHolder.tvContentName.setVisibility(View.GONE);
        }else {
            mHolder.tvContentName.setVisibility(View.VISIBLE);
        }
        mHolder.tvContentName.setText("" + recentData.floor_title);
        // The null check must come before contains because floor_title may be absent. Only titles
        // holding the fixed phrase get the star appended to the description, so "abc" is shown as
        // "abc🌟".
        if (recentData.floor_title != null && recentData.floor_title.contains("热门推荐") ){
            mHolder.tvContentTitle.setText(recentData.floor_description + "🌟" );
        }else {
            mHolder.tvContentTitle.setText("" + recentData.floor_description);
        }
        if (recentData != null){
            // Type codes fall into three interleaved groups stepping by 3: 7–19, 6–18 and 8–20.
            // For example, 12 joins 6, 9, 15 and 18 in the three-column group. A code outside
            // these fifteen values matches no case, and the nested list's manager and adapter are
            // not touched.
            switch (recentData.type){
                case 7:
                case 10:
                case 13:
                case 16:
                case 19:
                    // 双位最新
                    mHolder.rcvContent.setLayoutManager(new GridLayoutManager(mActivity, 2));
                    HomeContentHearAdapter mThreeAdapter = new HomeContentHearAdapter();
                    mHolder.rcvContent.setAdapter(mThreeAdapter);
                    // The handler looks up the clicked item in this adapter's own data by
                    // position, which is the list handed to addNewData below. When logged in, it
                    // routes to /main/player with type 1 and that item's drama id.
                    mThreeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (AccountManger.getInstance().isLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                // The empty-string prefix converts the id to a String, whatever
                                // its declared type, as putString requires.
                                bundle.putString("dramaId", "" + mThreeAdapter.getData().get(position).getDrama_id());
                                ARouter.getInstance().build("/main/player").with(bundle).navigation();
                            } else {
                                Intent logInt4 = new Intent(mActivity, LoginsActivity.class);
                                logInt4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mActivity.startActivity(logInt4);
                            }
                        }
                    });
                    // The nested list is filled last with recentData.list, the same list the click
                    // handler indexes into.
                    mThreeAdapter.addNewData(recentData.list);
                    break;
                case 6:
                case 9:
                case 12:
                case 15:
                case 18:
                    // 三位热门
                    mHolder.rcvContent.setLayoutManager(new GridLayoutManager(mActivity, 3));
                    HomeContentThreeAdapter mThreeAdapter2 = new HomeContentThreeAdapter();
                    mHolder.rcvContent.setAdapter(mThreeAdapter2);
                    mThreeAdapter2.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (AccountManger.getInstance().isLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                // The drama id comes from mThreeAdapter2's data, so a position
                                // from this grid never reads another group's list.
                                bundle.putString("dramaId", "" + mThreeAdapter2.getData().get(position).getDrama_id());
                                ARouter.getInstance().build("/main/player").with(bundle).navigation();
                            } else {
                                Intent logInt3 = new Intent(mActivity, LoginsActivity.class);
                                logInt3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mActivity.startActivity(logInt3);
                            }
                        }
                    });
                    mThreeAdapter2.addNewData(recentData.list);
                    break;
                case 8:
                case 11:
                case 14:
                case 17:
                case 20:
                    //双位乱斗
                    mHolder.rcvContent.setLayoutManager(new GridLayoutManager(mActivity, 2));
                    HomeContentTwoAdapter mAdapter = new HomeContentTwoAdapter();
                    mHolder.rcvContent.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (AccountManger.getInstance().isLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putString("dramaId", "" + mAdapter.getData().get(position).getDrama_id());
                                ARouter.getInstance().build("/main/player").with(bundle).navigation();
                            } else {
                                Intent logInt2 = new Intent(mActivity, LoginsActivity.class);
                                logInt2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mActivity.startActivity(logInt2);
                            }
                        }
                    });
                    mAdapter.addNewData(recentData.list);
                    break;
            }
            // The listener is replaced on every bind and captures this bind's recentData, so a
            // recycled holder opens the floor it currently shows.
            mHolder.tvRecentMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same three type groups map to three page paths. floor_title and floor_id
                    // are concatenated unencoded into the query, so title T and id 5 give
                    // ...?title=T&id=5. Any other type makes the click do nothing.
                    switch (recentData.type){
                        case 7:
                        case 10:
                        case 13:
                        case 16:
                        case 19:
                            // 双位最新
                            if (AccountManger.getInstance().isLogin()) {
                                UniUtil.getInstance().intentActivity(mActivity,"/pages/goods/goodslist/floorTwo/index?title="+recentData.floor_title+"&id="+recentData.floor_id);
                            }else {
                                Intent logInt4 = new Intent(mActivity, LoginsActivity.class);
                                logInt4.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mActivity.startActivity(logInt4);
                            }
                            break;
                        case 6:
                        case 9:
                        case 12:
                        case 15:
                        case 18:
                            // 三位热门
                            if (AccountManger.getInstance().isLogin()) {
                                // This group differs from the others only in the path segment. The
                                // login fallback is the same.
                                UniUtil.getInstance().intentActivity(mActivity,"/pages/goods/goodslist/hot/index?title="+recentData.floor_title+"&id="+recentData.floor_id);
                            }else {
                                Intent logInt3 = new Intent(mActivity, LoginsActivity.class);
                                logInt3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mActivity.startActivity(logInt3);
                            }
                            break;
                        case 8:
                        case 11:
                        case 14:
                        case 17:
                        case 20:
                            // 双位乱斗
                            if (AccountManger.getInstance().isLogin()) {
                                UniUtil.getInstance().intentActivity(mActivity,"/pages/goods/goodslist/free/index?title="+recentData.floor_title+"&id="+recentData.floor_id);
                            }else {
                                Intent logInt2 = new Intent(mActivity, LoginsActivity.class);
                                logInt2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mActivity.startActivity(logInt2);
                            }
                            break;
                    }
                
                }
            });
        }
    }
    
    /**
     * Caches the four child views of layout_home_recent_updates once per holder, so binds never
     * repeat findViewById.
     */
    class HomeRecentHolder extends RecyclerView.ViewHolder {
        private TextView tvContentTitle;
        private TextView tvContentName;
        private TextView tvRecentMore;
        private RecyclerView rcvContent;
        
        public HomeRecentHolder(View itemView) {
            super(itemView);
            rcvContent = itemView.findViewById(R.id.rcv_recent_updates);
            tvContentTitle = itemView.findViewById(R.id.tv_content_title);
            tvContentName = itemView.findViewById(R.id.tv_content_name);
            tvRecentMore = itemView.findViewById(R.id.tv_recent_more);
        }
        
    }
}
