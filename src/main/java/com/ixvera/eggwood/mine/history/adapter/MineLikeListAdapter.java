/*
 * Binds rows of the liked list: cover image, title, listen count, update status, creation time and
 * a corner badge picked from the tag fields. A delete control is shown only when the adapter is
 * built with isMoreDel true. That constructor also registers the control for child-click
 * callbacks, which the list's owner handles.
 */
package com.ixvera.eggwood.mine.history.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.bean.HomeContentBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MineLikeListAdapter extends CommonQuickAdapter<HomeContentBean> {
    /**
     * Fixed at construction. It controls whether the delete icon is visible.
     */
    private boolean isMoreDel;

    /**
     * This form registers no child-click ids and leaves isMoreDel false, so the delete icon stays
     * hidden.
     */
    public MineLikeListAdapter() {
        super(R.layout.item_mine_like);
    }

    public MineLikeListAdapter(boolean isMoreDel) {
        super(R.layout.item_mine_like);
        // Taps on iv_more_del reach the adapter's child-click listener rather than the row click.
        addChildClickViewIds(R.id.iv_more_del);
        this.isMoreDel = isMoreDel;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeContentBean item) {
        // Uses collect_img rather than thumb as the cover.
        ImageLoader.loadNetImage(getContext(), item.getCollect_img(), R.mipmap.ic_default_base, (ImageView) holder.findView(R.id.riv_thumb));
        holder.setText(R.id.tv_title, "" + item.getDrama_name());
        holder.setText(R.id.tv_collection, "" + item.getListen_in());
        // is_over == 1 shows to_update as it is; otherwise it gets the "更新至  " prefix, so "12"
        // becomes "更新至  12".
        holder.setText(R.id.tv_collection_op, item.getIs_over() == 1 ? item.getTo_update() : ("更新至  " + item.getTo_update()));
        holder.setText(R.id.tv_time, "" + item.getCreate_time());
        // The recommend badge for is_tag 1 takes priority over the tag string. An empty or null
        // tag hides the badge, and "免费" also hides it.
        if (item.getIs_tag() == 1) {
            holder.setVisible(R.id.iv_recommend_tag, true);
            holder.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_recommend_tag);
        } else {
            if (TextUtils.isEmpty(item.getTag())) {
                holder.setVisible(R.id.iv_recommend_tag, false);
            } else {
                holder.setVisible(R.id.iv_recommend_tag, true);
                switch (item.getTag()) {
                    case "付费":
                        holder.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_pay_tag);
                        break;
                    case "免费":
                        holder.setVisible(R.id.iv_recommend_tag, false);
                        break;
                    case "vip":
                        holder.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_vip_tag);
                        break;
                    case "已购":
                        holder.setImageResource(R.id.iv_recommend_tag, R.mipmap.ic_purchased);
                        break;
                    case "会员折扣":
                        holder.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_vip_discount_tag);
                        break;
                    case "今日更新":
                        holder.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_update_tag);
                        break;
                    case "迷你剧":
                        holder.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_mini_tag);
                        break;
                }
            }
        }
        // setGone(false) shows the delete icon only for adapters built with isMoreDel true.
        if (isMoreDel) {
            holder.setGone(R.id.iv_more_del, false);
        } else {
            holder.setGone(R.id.iv_more_del, true);
        }
    }
}
