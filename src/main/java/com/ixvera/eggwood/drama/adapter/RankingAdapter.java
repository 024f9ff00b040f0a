/*
 * Binds ranking entries to rows with a two-digit rank, the nickname, the egg reward count
 * formatted by StringUtils.getChWanStr, and the avatar.
 */
package com.ixvera.eggwood.drama.adapter;

import androidx.annotation.NonNull;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.drama.bean.RankingBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RankingAdapter extends CommonQuickAdapter<RankingBean> {
    public RankingAdapter() {
        super(R.layout.item_ranking_list_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RankingBean item) {

        // The rank shown is the item's list index plus 4, zero-padded below 10: index 0 shows 04,
        // index 5 shows 09 and index 6 shows 10.
        int pos = getItemPosition(item) + 4;
        if (pos >= 10) {
            helper.setText(R.id.tv_sort, pos + "");
        } else {
            helper.setText(R.id.tv_sort, "0" + pos);
        }
        helper.setText(R.id.tv_name, item.getUser_nickname() + "");
        helper.setText(R.id.tv_num, StringUtils.getChWanStr(item.getReward_egg()) + "");

        CircleImageView imageView = helper.findView(R.id.cl_head);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_default_base, imageView);
    }
}
