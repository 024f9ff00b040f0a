/*
 * Binds reward options to tiles, using the last item as a custom-amount tile and drawing the
 * selected item with a different background.
 */
package com.ixvera.eggwood.drama.adapter;

import androidx.annotation.NonNull;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.drama.bean.RewardItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RewardPayAdapter extends CommonQuickAdapter<RewardItemBean> {
    public RewardPayAdapter() {
        super(R.layout.item_reward_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RewardItemBean item) {
        int pos = getItemPosition(item);
        // Only the last item takes this branch, for example index 3 of 4. Its id is shown in
        // tv_edit as the minimum egg count, with the message "最低不低于…个鸡蛋哦～", instead of a name.
        if (pos + 1 == getData().size()) {
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_edit, false);
            helper.setText(R.id.tv_edit, "最低不低于\n" + item.getId() + "个鸡蛋哦～");
        } else {
            helper.setGone(R.id.tv_name, false);
            helper.setGone(R.id.tv_edit, true);
            helper.setText(R.id.tv_name, item.getName() + "");

        }
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.ll_bg, R.drawable.shape_white_mian_8);
        } else {
            helper.setBackgroundResource(R.id.ll_bg, R.drawable.shape_white_bfbfbf_8);
        }
    }
}
