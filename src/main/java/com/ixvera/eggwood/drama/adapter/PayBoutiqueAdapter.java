/*
 * Binds a recommended drama to a boutique tile showing only its cover, with ic_default_base as the
 * placeholder, and its drama name; appending an empty string turns a null name into the text null.
 */
package com.ixvera.eggwood.drama.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.broad.bean.RecommendDataBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PayBoutiqueAdapter extends CommonQuickAdapter<RecommendDataBean> {

    public PayBoutiqueAdapter() {
        super(R.layout.item_boutique_layout);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendDataBean item) {
        ImageView img = (ImageView) helper.findView(R.id.rv_head);

        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.ic_default_base, img);
        helper.setText(R.id.tv_title, item.getDrama_name() + "");
    }
}
