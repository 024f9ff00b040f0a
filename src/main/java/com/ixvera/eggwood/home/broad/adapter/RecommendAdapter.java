/*
 * Binds RecommendDataBean items into the same item_content_grid layout as ContentGridAdapter, but
 * hides its price block and shows only a thumbnail, a title and a tag marker. The item's tag
 * decides which one of four views appears: an update badge, a recommend badge, a content badge or
 * a text label. An empty tag or the free tag shows none of them. Each branch sets all four views
 * explicitly, so a recycled holder never keeps the previous item's marker.
 */
package com.ixvera.eggwood.home.broad.adapter;

import android.text.TextUtils;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.broad.bean.RecommendDataBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecommendAdapter extends CommonQuickAdapter<RecommendDataBean> {

    public RecommendAdapter() {
        super(R.layout.item_content_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendDataBean item) {

        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.ic_default_base, helper.findView(R.id.riv_thumb));

        helper.setText(R.id.tv_title, item.getDrama_name() + "");
        // The shared layout's price row is unused here, so it is hidden on every bind.
        helper.setGone(R.id.ll_price_view, true);

        // A null or empty tag hides all four marker views.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setGone(R.id.iv_update_tag, true);
            helper.setGone(R.id.iv_recommend_tag, true);
            helper.setGone(R.id.iv_content_tag, true);
            helper.setGone(R.id.tv_content_tag, true);
        } else {

            // The tag is matched exactly and case-sensitively, and each case leaves at most one of
            // the four views visible.
            switch (item.getTag()) {
                case "免费":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    break;
                // The purchased, mini, vip and paid tags all share the iv_recommend_tag slot and
                // differ only in the image set on it.
                case "已购":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.ic_purchased);
                    break;
                // Only the today-update tag uses the separate iv_update_tag slot.
                case "今日更新":
                    helper.setGone(R.id.iv_update_tag, false);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_update_tag, R.mipmap.icon_update_tag);

                    break;
                case "迷你剧":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_mini_tag);

                    break;
                case "vip":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_vip_tag);

                    break;
                case "付费":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_pay_tag);

                    break;
                // The member-discount badge goes in iv_content_tag, the only case that shows that
                // view.
                case "会员折扣":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_content_tag, R.mipmap.icon_vip_discount_tag);
                    break;
                // Any unrecognised non-empty tag is shown as raw text in tv_content_tag, and all
                // image badges are hidden.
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
