/*
 * Binds each DiscountHorizonBean into an item_discount_vertical row. It uses the thumb_column
 * image, where the horizontal adapter uses thumb, and shows the name and the brief with no prices.
 */
package com.ixvera.eggwood.home.adapter.list;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.bean.DiscountHorizonBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 首页-折扣-竖向
 */

public class DiscountVerticalAdapter extends CommonQuickAdapter<DiscountHorizonBean> {
    public DiscountVerticalAdapter() {
        super(R.layout.item_discount_vertical);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountHorizonBean item) {
        ImageLoader.loadNetImage(getContext(), item.getThumb_column(), R.mipmap.ic_default_base, helper.getView(R.id.rv_head));
        // The empty-string prefix makes a null name or brief show as the text "null" rather than
        // reaching setText as null.
        helper.setText(R.id.tv_title, "" + item.getDrama_name());
        helper.setText(R.id.tv_comment, "" + item.getBrief());

    }
}
