/*
 * Binds one transaction row with its remark, changed amount and creation time, plus a status
 * label. With type 1 every row reads as a successful recharge. Otherwise a change_type of 12 reads
 * as a successful tip and any other value as a successful purchase.
 */
package com.ixvera.eggwood.mine.wallet.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.wallet.bean.RecordDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecordDetailListAdapter extends CommonQuickAdapter<RecordDetailBean> {

    private int mType;

    public RecordDetailListAdapter() {
        super(R.layout.item_record_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordDetailBean item) {
        holder.setText(R.id.tv_comment, item.getRemark())
                .setText(R.id.tv_egg_num, item.getChange_money())
                .setText(R.id.tv_record_time, item.getCreate_time());
        if (mType == 1) {
            holder.setText(R.id.tv_record_status, "充值成功");
        } else {
            if (item.getChange_type() == 12) {
                holder.setText(R.id.tv_record_status, "打赏成功");
            } else {
                holder.setText(R.id.tv_record_status, "购买成功");
            }
        }
    }

    /**
     * 1充值记录 0消费记录
     */
    public void setType(int type) {
        mType = type;
        // A full redraw is needed because the status label of every visible row depends on the
        // type.
        notifyDataSetChanged();
    }
}
