/*
 * Binds each InviteListBean to one item_invite_list row: the head image is loaded from its URL
 * with the app logo as placeholder, then nickname, mobile and type fill three text views.
 */
package com.ixvera.eggwood.mine.invite.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.invite.bean.InviteListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InviteListAdapter extends CommonQuickAdapter<InviteListBean> {
    public InviteListAdapter() {
        super(R.layout.item_invite_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteListBean item) {
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_logo, (ImageView) holder.findView(R.id.rv_head));
        // Appending an empty string turns each value into text, so a null field shows as the word
        // null instead of throwing.
        holder.setText(R.id.tv_name, item.getUser_nickname() + "");
        holder.setText(R.id.tv_phone, item.getMobile() + "");
        holder.setText(R.id.tv_type, item.getType() + "");
    }
}
