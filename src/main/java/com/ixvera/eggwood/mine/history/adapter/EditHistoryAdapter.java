/*
 * Binds history rows for a list that can enter an edit mode with per-row selection radios. convert
 * fills the thumbnail, titles, play time and play count from a HomeContentBean. It then shows or
 * hides the radio based on the adapter flag and picks its checked image from the item's own select
 * state. isItemAllSelect reports whether every loaded row is selected.
 */
package com.ixvera.eggwood.mine.history.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.bean.HomeContentBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EditHistoryAdapter extends CommonQuickAdapter<HomeContentBean> {
    private boolean isEdit = false;

    public EditHistoryAdapter() {
        super(R.layout.item_edit_history);
    }

    /**
     * Only stores the flag; rows reflect it after the caller rebinds them, for example through a
     * notify call.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeContentBean item) {
        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.ic_default_base, (ImageView) holder.findView(R.id.riv_thumb));
        holder.setText(R.id.tv_title, "" + item.getDrama_name());
        holder.setText(R.id.tv_comment, "" + item.getSeries_title());
        // The play time string is parsed to a double, rounded up and formatted, so "12.3" becomes
        // 13 before StringUtils.transfom. The "" + prefix turns a null into the text "null".
        holder.setText(R.id.tv_time, "" + StringUtils.transfom((int) Math.ceil(StringUtils.toDouble(item.getPlay_time()))));
        holder.setText(R.id.tv_num, "" + StringUtils.getChWanStr(item.getInvent_play_count()));
        if (isEdit) {
            // setGone(false) shows the radio in edit mode; otherwise it is removed from the
            // layout.
            holder.setGone(R.id.iv_radio, false);
        } else {
            holder.setGone(R.id.iv_radio, true);
        }

        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_radio, R.mipmap.icon_address_checkbox_checked);
        } else {
            holder.setImageResource(R.id.iv_radio, R.mipmap.icon_address_checkbox_normal);
        }
    }

    /**
     * A null or empty list returns false, so an empty history never reads as all selected.
     * Otherwise the first unselected row ends the scan with false.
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
