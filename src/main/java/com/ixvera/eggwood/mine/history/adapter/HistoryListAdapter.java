/*
 * Binds rows of the play-history list. Each row gets a thumbnail, titles, rounded play time and
 * play count. It also gets a corner badge picked from the item's tag fields and a check icon
 * controlled by checkMode. Selection lives on each HomeContentBean, and isItemAllSelect reads it
 * across the loaded data.
 */
package com.ixvera.eggwood.mine.history.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.bean.HomeContentBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HistoryListAdapter extends CommonQuickAdapter<HomeContentBean> {
    /**
     * Same flag that setSelectMode writes. It is public, so callers can also set it directly. Rows
     * change only when they are rebound.
     */
    public boolean checkMode;

    public HistoryListAdapter() {
        super(R.layout.item_history_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeContentBean item) {
        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.ic_default_base, (ImageView) holder.findView(R.id.riv_thumb));
        holder.setText(R.id.tv_title, "" + item.getDrama_name());
        holder.setText(R.id.tv_comment, "" + item.getSeries_title());
        // Example: a play_time of "59.01" is rounded up to 60 before StringUtils.transfom formats
        // it.
        holder.setText(R.id.tv_time, "" + StringUtils.transfom((int) Math.ceil(StringUtils.toDouble(item.getPlay_time()))));
        holder.setText(R.id.tv_num, "" + StringUtils.getChWanStr(item.getInvent_play_count()));
        // An is_tag of 1 wins over the tag string and always shows the recommend badge.
        if (item.getIs_tag() == 1) {
            holder.setVisible(R.id.iv_recommend_tag, true);
            holder.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_recommend_tag);
        } else {
            // isEmpty covers both null and "", so the string switch below never receives null.
            if (TextUtils.isEmpty(item.getTag())) {
                holder.setVisible(R.id.iv_recommend_tag, false);
            } else {
                holder.setVisible(R.id.iv_recommend_tag, true);
                // "免费" hides the badge; each other listed value picks its icon.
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

        // setGone removes the check icon from the layout when check mode is off, so the row
        // reflows.
        if (checkMode) {
            holder.setVisible(R.id.iv_history_check, true);
        } else {
            holder.setGone(R.id.iv_history_check, true);
        }

        // The checked image is set even while the icon is hidden, so turning check mode on shows
        // the correct state straight away.
        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_history_check, R.mipmap.icon_address_checkbox_checked);
        } else {
            holder.setImageResource(R.id.iv_history_check, R.mipmap.icon_address_checkbox_normal);
        }
    }

    public void setSelectMode(boolean select) {
        checkMode = select;
    }

    /**
     * Returns false for a null or empty list; otherwise true only if every item is selected.
     */
    public boolean isItemAllSelect() {
        List<HomeContentBean> mList = getData();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                HomeContentBean historyInnerBean = mList.get(i);
                if (!historyInnerBean.isSelect()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
