/*
 * Renders speed options as rows with a radio icon, where each SpeedBean's selected flag picks the
 * checked or normal icon. When isTextColor is on, the selected row gets the highlight text colour
 * and every name gets an "x" suffix, so name "1.5" shows "1.5x".
 */
package com.ixvera.eggwood.drama.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.drama.bean.SpeedBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SpeedSettingAdapter extends CommonQuickAdapter<SpeedBean> {
    /**
     * Defaults to true, so the no-argument constructor both highlights and appends "x".
     */
    private boolean isTextColor = true;

    public SpeedSettingAdapter() {
        super(R.layout.item_speed_layout);
    }

    public SpeedSettingAdapter(boolean isTextColor) {
        super(R.layout.item_speed_layout);
        this.isTextColor = isTextColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeedBean item) {
        if (item.isSelect()) {
            if (this.isTextColor) {
                helper.setTextColor(R.id.tv_title, Color.parseColor("#F7C12C"));
            }
            helper.setImageResource(R.id.iv_radio, R.mipmap.icon_address_checkbox_checked);
        } else {
            // Unselected rows always reset the colour, so a reused row that was highlighted goes
            // back to normal.
            helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
            helper.setImageResource(R.id.iv_radio, R.mipmap.icon_address_checkbox_normal);
        }

        helper.setText(R.id.tv_title, isTextColor ? item.getName() + "x" : item.getName());
    }

}
