/*
 * Lists the locally downloaded dramas that DownloadUtil returns and opens DramaDetailsActivity for
 * a tapped drama. Tapping a row's delete icon deletes that drama's downloads, but only after the
 * user confirms in a dialog. initViewsAndEvents creates the adapter, wires both listeners and does
 * the first load. RefreshData lets the host reload the list later; it does nothing until the
 * adapter exists.
 */
package com.ixvera.eggwood.drama;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseFragment;
import com.ixvera.eggwood.base.dialog.DelAllDialog;
import com.ixvera.eggwood.drama.adapter.DramaListAdapter;
import com.ixvera.eggwood.mine.downlaod.AriaUtils;
import com.ixvera.eggwood.mine.downlaod.DownloadData;
import com.ixvera.eggwood.mine.downlaod.DownloadUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class DramaListFragment extends BaseFragment {
    /**
     * Filled in by the view binding before initViewsAndEvents runs, which uses it right away.
     */
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private DramaListAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_drama_list;
    }

    /**
     * Left empty; all setup happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Safe to call before the views are set up, because serData skips the load while mAdapter is
     * still null.
     */
    public void RefreshData() {
        serData();
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        mAdapter = new DramaListAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(mAdapter);
        // Shows a loading placeholder until serData runs; serData then swaps in the no-data
        // layout.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the delete icon inside a row reacts here; a click anywhere else on the row
                // goes to the item click listener below.
                if (view.getId() == R.id.iv_del) {
                    // Nothing is deleted unless the user confirms, which calls delAll.
                    DelAllDialog delAllDialog = new DelAllDialog(mActivity, "确定要删除所选内容吗？", new DelAllDialog.OnDelDownloadDataClick() {
                        @Override
                        public void delAll() {
                            String DramaId = (mAdapter.getData().get(position)).getDramaId();
                            // Every episode of the drama loses its task and file, then its
                            // record; both read the drama at position before it leaves the list.
                            for (DownloadData data : DownloadUtil.getInstance().getDownloadAll(DramaId, false)) {
                                AriaUtils.getInstance().cancel(mActivity, data.getEntity());
                            }
                            DownloadUtil.getInstance().delDownloadInfoList(DramaId);
                            mAdapter.getData().remove(position);
                            // Refreshes the whole list, so the rows after the removed one are
                            // drawn at their new positions.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    delAllDialog.show();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The drama's id, name, path, download count and size go to DramaDetailsActivity
                // under these keys.
                Bundle bundle = new Bundle();
                bundle.putString("dramaId", mAdapter.getData().get(position).getDramaId());
                bundle.putString("dramaName", mAdapter.getData().get(position).getDramaName());
                bundle.putString("dramaPath", mAdapter.getData().get(position).getDramaPath());
                bundle.putInt("download_num", mAdapter.getData().get(position).getDownload_num());
                bundle.putInt("download_size", mAdapter.getData().get(position).getDownload_size());
                openActivity(DramaDetailsActivity.class, bundle);
            }
        });
        // First load, done after the listeners are in place.
        serData();
    }

    /**
     * Reads every downloaded drama record and hands the list to the adapter.
     */
    private void serData() {
        if (mAdapter != null) {
            List<DownloadData> downloadDramaVideoList = DownloadUtil.getInstance().getDownloadDramaAll();
            mAdapter.addNewData(downloadDramaVideoList);
            // After the first load, an empty result shows the no-data layout instead of the
            // loading one.
            mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
        }
    }
}
