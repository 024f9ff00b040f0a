/*
 * Renders each RecordBean as a group: a header with its time label and a nested list of its detail
 * rows. Each bind builds a fresh RecordDetailListAdapter and passes down the current type and the
 * group's rows. A setType call here therefore redraws every group and relabels all nested rows.
 */
package com.ixvera.eggwood.mine.wallet.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.wallet.bean.RecordBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecordListAdapter extends CommonQuickAdapter<RecordBean> {

    public RecordListAdapter() {
        super(R.layout.item_recharge_record);
    }

    /**
     * Read on every bind and handed to each nested adapter; it changes through setType.
     */
    public int mType;

    @Override
    protected void convert(BaseViewHolder holder, RecordBean item) {
        RecyclerView recyclerView = holder.getView(R.id.rcv_record);
        RecordDetailListAdapter adapter = new RecordDetailListAdapter();
        // rebinding reuses the same list view, so add the divider only once
        if (recyclerView.getItemDecorationCount() == 0) {
            ListItemDecoration decoration = new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            decoration.setDrawable(getContext().getDrawable(R.drawable.recycle_divider));
            recyclerView.addItemDecoration(decoration);
        }
        // The layout manager and adapter are replaced on every bind, so a reused row never shows
        // the rows of the group it held before.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The type is set before the rows are added, so the nested rows are first drawn with the
        // correct status label.
        adapter.setType(mType);
        holder.setText(R.id.tv_record_month, item.time);
        adapter.addNewData(item.list);
    }

    /**
     * 1充值记录 0消费记录
     */
    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }
}
