/*
 * Binds recommended dramas to rows with a cover, title, brief and at most one tag marker chosen
 * from the item's tag text. Known tags map to images in one of three image views, and unknown tags
 * appear as text in tv_content_tag. Every branch sets the visibility of all four tag views,
 * because recycled rows would otherwise keep a previous item's marker.
 */
package com.ixvera.eggwood.drama.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.broad.bean.RecommendDataBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GuessLikeAdapter extends CommonQuickAdapter<RecommendDataBean> {

    public GuessLikeAdapter() {
        super(R.layout.item_guess_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendDataBean item) {
        ImageView thumb = helper.findView(R.id.riv_thumb);
        // The cover falls back to ic_default_base.
        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.ic_default_base, thumb);
        helper.setText(R.id.tv_title, item.getDrama_name() + "").setText(R.id.tv_comment, item.getBrief() + "");
        // A null or empty tag hides all four tag views.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setGone(R.id.iv_update_tag, true);
            helper.setGone(R.id.iv_recommend_tag, true);
            helper.setGone(R.id.iv_content_tag, true);
            helper.setGone(R.id.tv_content_tag, true);
        } else {
            // Tags are matched by exact string. 今日更新 (updated today) uses iv_update_tag. vip, 付费
            // (paid), 已购 (purchased) and 迷你剧 (mini drama) share iv_recommend_tag with different
            // images. 会员折扣 (member discount) uses iv_content_tag.
            switch (item.getTag()) {
                case "今日更新":
                    helper.setGone(R.id.iv_update_tag, false);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_update_tag, R.mipmap.icon_update_tag);
                    break;
                case "vip":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    // The image is set again on every bind because several tags reuse
                    // iv_recommend_tag with different pictures.
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_vip_tag);
                    break;
                case "付费":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_pay_tag);
                    break;
                case "会员折扣":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_content_tag, R.mipmap.icon_vip_discount_tag);
                    break;
                // 免费 (free) shows no marker, the same as an empty tag.
                case "免费":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    break;
                case "已购":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.ic_purchased);
                    break;
                case "迷你剧":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_mini_tag);
                    break;
                // Any other tag string is shown unchanged as plain text in tv_content_tag.
                default:
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, false);
                    helper.setText(R.id.tv_content_tag, item.getTag() + "");
                    break;
            }
        }
    }
}
