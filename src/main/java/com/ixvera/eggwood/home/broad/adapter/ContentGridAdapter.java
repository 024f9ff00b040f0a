/*
 * Binds UnsteAdgDataBean items into grid cells: a network thumbnail with a default placeholder,
 * the title, and the activity price and shop price, each followed by the same unit text.
 */
package com.ixvera.eggwood.home.broad.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.broad.bean.UnsteAdgDataBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ContentGridAdapter extends CommonQuickAdapter<UnsteAdgDataBean> {

    public ContentGridAdapter() {
        super(R.layout.item_content_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnsteAdgDataBean item) {

        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.ic_default_base, helper.findView(R.id.riv_thumb));

        // Concatenating with "" shows a null name as the text "null" instead of passing null.
        helper.setText(R.id.tv_title, item.getDrama_name() + "");
        helper.setText(R.id.tv_price, item.getActivity_price() + "鸡蛋");
        helper.setText(R.id.tv_original_price, item.getShop_price() + "鸡蛋");
        TextView tvOldPrice = helper.findView(R.id.tv_original_price);
        // setFlags replaces the whole paint flag set, so the original price is drawn with only the
        // strike-through flag.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
