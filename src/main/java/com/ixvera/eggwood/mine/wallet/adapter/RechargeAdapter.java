/*
 * Shows recharge options as cards with a name and a yuan amount, giving selected items a black
 * outline and other items a gray one. setSelected marks the new position, clears the flag on the
 * position it remembered last, and redraws the list.
 */
package com.ixvera.eggwood.mine.wallet.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.wallet.bean.RechargeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RechargeAdapter extends CommonQuickAdapter<RechargeBean> {

    /**
     * -1 means setSelected has not yet picked any item.
     */
    private int curSelected = -1;

    public RechargeAdapter() {
        super(R.layout.item_recharge);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeBean item) {
        if (holder != null) {
            if (item.isSelect()) {
                holder.setBackgroundResource(R.id.cl_item, R.drawable.shape_main_stroke_black_4);
            } else {
                holder.setBackgroundResource(R.id.cl_item, R.drawable.shape_white_stroke_gray_4);
            }
            holder.setText(R.id.tv_num, "" + item.getName());
            holder.setText(R.id.tv_money, "￥ " + item.getMoney());
        }
    }

    public void setSelected(int position) {
        // Positions at or past the end are ignored. For example, selecting 2 and then 0 sets item
        // 0, clears item 2 and leaves curSelected at 0.
        if (getData().size() > position) {
            getData().get(position).setSelect(true);
            if (curSelected != -1 && position != curSelected) {
                getData().get(curSelected).setSelect(false);
            }
            curSelected = position;
            notifyDataSetChanged();
        }
    }
}
