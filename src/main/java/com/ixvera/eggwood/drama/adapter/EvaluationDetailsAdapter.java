/*
 * Binds comment replies to rows: nickname, time, like count, avatar, a VIP badge, the like icon,
 * and a body shown either as text or as a doodle image. The body and VIP branches set visibility
 * on both sides every time, so a recycled row never keeps the previous item's layout.
 */
package com.ixvera.eggwood.drama.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.bean.CommentChildBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EvaluationDetailsAdapter extends CommonQuickAdapter<CommentChildBean> {

    public EvaluationDetailsAdapter() {
        super(R.layout.item_evaluation_layout);
        addChildClickViewIds(R.id.ll_praise);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentChildBean item) {
        helper.setText(R.id.tv_comment_nick_name, item.user_nickname).setText(R.id.tv_comment_time, item.createtime).setText(R.id.tv_praise_num, item.like_count + "");
        // Only is_vip equal to 1 shows the badge; any other value hides it.
        if (item.is_vip == 1) {
            helper.setGone(R.id.iv_vip, false);
        } else {
            helper.setGone(R.id.iv_vip, true);
        }
        ImageView doodle = (ImageView) helper.getView(R.id.iv_comment);
        if (item.type == 2) { //类型(1=文字,2=涂鸦)
            helper.setVisible(R.id.iv_comment, true);
            helper.setGone(R.id.tv_comment, true);
            // For a doodle, content holds the image address, which is loaded without a
            // placeholder.
            ImageLoader.loadNetImage(getContext(), item.content, doodle);
        } else {
            helper.setGone(R.id.iv_comment, true);
            helper.setVisible(R.id.tv_comment, true);
            helper.setText(R.id.tv_comment, item.content);
        }
        CircleImageView head = (CircleImageView) helper.getView(R.id.iv_head);
        ImageLoader.loadNetImage(getContext(), item.head_img, R.mipmap.ava_default, head);

        // Any is_like other than 1 shows the unliked icon.
        if (item.is_like == 1) {
            //1：点赞，2：未点赞
            helper.setImageResource(R.id.iv_praise, R.mipmap.icon_comment_like);
        } else {
            helper.setImageResource(R.id.iv_praise, R.mipmap.icon_comment_unlike);
        }
    }
}
