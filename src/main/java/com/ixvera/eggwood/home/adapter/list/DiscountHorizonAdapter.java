/*
 * Binds each DiscountHorizonBean into an item_discount_horizon row. It loads the thumb image with
 * ic_default_base as the default, shows the name, and shows the activity price and shop price,
 * each followed by the egg unit text. The shop price is drawn struck through.
 */
package com.ixvera.eggwood.home.adapter.list;

import android.graphics.Paint;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.bean.DiscountHorizonBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 首页-抢购
 */

public class DiscountHorizonAdapter extends CommonQuickAdapter<DiscountHorizonBean> {
    public DiscountHorizonAdapter() {
        super(R.layout.item_discount_horizon);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountHorizonBean item) {

        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.ic_default_base, helper.findView(R.id.rv_head));
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.tv_title, "" + item.getDrama_name());

        helper.setText(R.id.tv_price, item.getActivity_price() + "鸡蛋");
        helper.setText(R.id.tv_original_price, item.getShop_price() + "鸡蛋");
        TextView view = helper.findView(R.id.tv_original_price);

        // setFlags replaces the paint's flags with the strike-through flag alone. It runs on every
        // bind, so each reused row's original price stays struck through.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
