/*
 * Lists voice actors. Each row loads the head picture into riv_thumb, falling back to
 * ic_default_base, and shows the actor's name in tv_name and the role name in tv_comment.
 */
package com.ixvera.eggwood.play.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.bean.PlayCvBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 配音演员
 */
public class PlayCvAdapter extends CommonQuickAdapter<PlayCvBean> {

    public PlayCvAdapter() {
        super(R.layout.item_play_cv);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayCvBean info) {
        ImageLoader.loadNetImage(getContext(), info.getHead_pic(), R.mipmap.ic_default_base, (ImageView) holder.findView(R.id.riv_thumb));
        holder.setText(R.id.tv_name, info.getCv_name())
                .setText(R.id.tv_comment, info.getRole_name());
    }
}
