/*
 * Binds report reasons to rows showing the reason name and a checkbox image that follows the
 * item's select flag; the image only changes when the row is bound again.
 */
package com.ixvera.eggwood.drama.adapter;

import androidx.annotation.NonNull;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.drama.bean.ReportItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReportAdapter extends CommonQuickAdapter<ReportItemBean> {
    public ReportAdapter() {
        super(R.layout.item_report_tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReportItemBean item) {
        helper.setText(R.id.tv_title, item.getName());
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_radio, R.mipmap.icon_address_checkbox_checked);
        } else {
            helper.setImageResource(R.id.iv_radio, R.mipmap.icon_address_checkbox_normal);
        }
    }
}
