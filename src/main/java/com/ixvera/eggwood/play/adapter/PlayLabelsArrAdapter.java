/*
 * Shows each label string as plain text in tv_play_type. A null item would throw, because toString
 * is called on it.
 */
package com.ixvera.eggwood.play.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 标签
 */
public class PlayLabelsArrAdapter extends CommonQuickAdapter<String> {

    public PlayLabelsArrAdapter() {
        super(R.layout.item_palyer_labels_arr);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_play_type, item.toString());
    }
}
