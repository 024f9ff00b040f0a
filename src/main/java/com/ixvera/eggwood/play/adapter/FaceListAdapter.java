/*
 * Loads each face image from emoj_url into iv_face. The caller chooses the layout, which must
 * contain an iv_face view because convert looks it up by that id.
 */
package com.ixvera.eggwood.play.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.bean.FaceImageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FaceListAdapter extends CommonQuickAdapter<FaceImageBean> {

    public FaceListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FaceImageBean bean) {
        ImageView imageView = holder.getView(R.id.iv_face);
        ImageLoader.loadNetImage(getContext(), bean.emoj_url, imageView);
    }
}
