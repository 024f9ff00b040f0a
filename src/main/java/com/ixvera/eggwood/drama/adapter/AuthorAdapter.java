/*
 * Binds cast entries to feed rows: the head picture is loaded from the network with
 * ic_default_base as its placeholder, the cv name goes to tv_name, and the role name goes to
 * tv_comment.
 */
package com.ixvera.eggwood.drama.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.bean.PlayCvBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AuthorAdapter extends CommonQuickAdapter<PlayCvBean> {

    public AuthorAdapter() {
        super(R.layout.item_play_cv_infeed);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayCvBean item) {
        ImageView thumb = helper.findView(R.id.riv_thumb);
        ImageLoader.loadNetImage(getContext(), item.getHead_pic(), R.mipmap.ic_default_base, thumb);
        helper.setText(R.id.tv_name, item.getCv_name()).setText(R.id.tv_comment, item.getRole_name());
    }
}
