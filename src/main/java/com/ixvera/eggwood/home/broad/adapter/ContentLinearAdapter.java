/*
 * Binds DiscountHorizonBean rows: a network thumbnail, the title, the author, a play count
 * formatted by StringUtils.getChWanStr and the episode it is updated to. The item's tag then
 * decides which of two views to show, the iv_pay badge image or the tv_content_tag text, and at
 * most one of them appears. Every branch sets both views' visibility, because a recycled holder
 * may still show the previous item's badge.
 */
package com.ixvera.eggwood.home.broad.adapter;

import android.text.TextUtils;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.bean.DiscountHorizonBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ContentLinearAdapter extends CommonQuickAdapter<DiscountHorizonBean> {


    public ContentLinearAdapter() {
        super(R.layout.item_broad_linear);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountHorizonBean item) {

        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.ic_default_base, helper.findView(R.id.riv_thumb));

        helper.setText(R.id.tv_title, item.getDrama_name() + "");
        helper.setText(R.id.tv_comment, item.getAuthor() + "");
        helper.setText(R.id.tv_play_num, StringUtils.getChWanStr(item.getInvent_play_count()) + "");
        helper.setText(R.id.tv_renew, "更新至  " + item.getTo_update());

        // A null or empty tag hides both the badge and the text.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setGone(R.id.iv_pay, true);
            helper.setGone(R.id.tv_content_tag, true);
        } else {

            // The match is exact and case-sensitive, so a tag such as "VIP" is not the "vip" case
            // and falls through to default.
            switch (item.getTag()) {
                // This tag shows no badge, like an empty tag.
                case "免费":
                    helper.setGone(R.id.iv_pay, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    break;
                // Each recognised tag shows the iv_pay badge with its own image and hides the text
                // view.
                case "已购":
                    helper.setGone(R.id.iv_pay, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_pay, R.mipmap.ic_purchased);
                    break;
                case "今日更新":
                    helper.setGone(R.id.iv_pay, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_pay, R.mipmap.icon_update_tag);

                    break;
                case "迷你剧":
                    helper.setGone(R.id.iv_pay, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_pay, R.mipmap.icon_mini_tag);

                    break;
                case "vip":
                    helper.setGone(R.id.iv_pay, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_pay, R.mipmap.icon_vip_tag);

                    break;
                case "付费":
                    helper.setGone(R.id.iv_pay, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_pay, R.mipmap.icon_pay_tag);

                    break;
                case "会员折扣":
                    helper.setGone(R.id.iv_pay, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_pay, R.mipmap.icon_vip_discount_tag);
                    break;
                // Any other non-empty tag is shown as plain text in place of a badge image.
                default:
                    helper.setGone(R.id.iv_pay, true);
                    helper.setGone(R.id.tv_content_tag, false);
                    helper.setText(R.id.tv_content_tag, item.getTag() + "");
                    break;
            }
        }


    }
}
