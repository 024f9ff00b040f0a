/*
 * Binds DiscountHorizonBean items into the same item_home_content_2 layout that
 * HomeContentTwoAdapter uses, with the same fields and the same tag badges. It shows the thumb_ram
 * image, the name and the brief, and chooses at most one of four badge views from the tag string.
 * Every branch sets all four badges visible or gone, so a recycled row never carries over a badge
 * from an earlier item. Listed tags map to fixed icons, and any other non-empty tag is printed as
 * text.
 */
package com.ixvera.eggwood.home.adapter.list;

import android.text.TextUtils;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.bean.DiscountHorizonBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 首页-其它
 */

public class HomeDefaultModuleAdapter extends CommonQuickAdapter<DiscountHorizonBean> {
    public HomeDefaultModuleAdapter() {
        super(R.layout.item_home_content_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountHorizonBean item) {

        // The image comes from the bean's thumb_ram field, with ic_default_base passed as the
        // default image.
        ImageLoader.loadNetImage(getContext(), item.getThumb_ram(), R.mipmap.ic_default_base, helper.findView(R.id.rv_head));
        // Adding "" turns a null name or brief into the displayed text "null" instead of a null
        // argument to setText.
        helper.setText(R.id.tv_title, "" + item.getDrama_name());
        helper.setText(R.id.tv_comment, "" + item.getBrief());
        // A null or empty tag hides all four badges. Because TextUtils.isEmpty covers null, the
        // switch below never receives null, which would raise NullPointerException.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setGone(R.id.iv_update_tag, true);
            helper.setGone(R.id.iv_recommend_tag, true);
            helper.setGone(R.id.iv_content_tag, true);
            helper.setGone(R.id.tv_content_tag, true);
        } else {
            // Tags must match a case exactly, including letter case. For example, "VIP" skips the
            // "vip" case and is shown as text by default.
            switch (item.getTag()) {
                // The member-discount tag is the only case that reveals the content-icon slot.
                case "会员折扣":
                    //隐藏其它
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    //设置这个
                    helper.setImageResource(R.id.iv_content_tag, R.mipmap.icon_vip_discount_tag);
                    break;
                // The mini-drama, paid, purchased and vip tags reuse the recommend slot and only
                // swap its icon.
                case "迷你剧":
                    //隐藏其它
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    //设置这个
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_mini_tag);
                    break;
                case "付费":
                    //隐藏其它
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    //设置这个
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_pay_tag);
                    break;
                case "已购":
                    //隐藏其它
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    //设置这个
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.ic_purchased);
                    break;
                // The updated-today tag is the only case that reveals the update slot.
                case "今日更新":
                    //隐藏其它
                    helper.setGone(R.id.iv_update_tag, false);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    //设置这个
                    helper.setImageResource(R.id.iv_update_tag, R.mipmap.icon_update_tag);
                    break;
                case "vip":
                    //隐藏其它
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    //设置这个
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_vip_tag);
                    break;
                // The free tag shows no badge, matching the empty-tag result.
                case "免费":
                    //隐藏其它
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    break;
                // An unlisted non-empty tag is written verbatim into the text badge, and the three
                // icon slots are hidden.
                default:
                    //隐藏其它
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, false);
                    //设置这个
                    helper.setText(R.id.tv_content_tag,"" + item.getTag());
                    break;
            }
        }
    }
}
