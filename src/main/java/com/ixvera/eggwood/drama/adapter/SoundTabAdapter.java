/*
 * Binds each DiscountHorizonBean to an item_guess_like row by loading its thumbnail, filling the
 * title and brief, and showing at most one tag badge chosen by the item's tag string. The
 * quick-adapter base calls convert whenever a row is bound, and RecyclerView reuses rows. That is
 * why every branch sets the visibility of all four tag views, not only the one it shows, so no
 * badge from a previously bound item survives. Known tag strings put an image on one of three
 * image views, and any other non-empty tag is shown as text.
 */
package com.ixvera.eggwood.drama.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.bean.DiscountHorizonBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SoundTabAdapter extends CommonQuickAdapter<DiscountHorizonBean> {

    public SoundTabAdapter() {
        // Every row in this adapter uses the same layout, passed to the base class here.
        super(R.layout.item_guess_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountHorizonBean item) {
        // The thumb URL is loaded into riv_thumb, with ic_default_base passed to ImageLoader as
        // the default image.
        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.mipmap.ic_default_base, (ImageView) helper.findView(R.id.riv_thumb));
        // Appending "" turns a null name into the text "null" instead of passing null to setText;
        // the brief below works the same way.
        helper.setText(R.id.tv_title, item.getDrama_name() + "");
        helper.setText(R.id.tv_comment, item.getBrief() + "");
        // TextUtils.isEmpty is true for both null and "", so either case hides all four badge
        // views.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setGone(R.id.iv_update_tag, true);
            helper.setGone(R.id.iv_recommend_tag, true);
            helper.setGone(R.id.iv_content_tag, true);
            helper.setGone(R.id.tv_content_tag, true);
        } else {
            // This check is what keeps a null tag out of the string switch, which would throw
            // NullPointerException on null; matching uses equals, so it is exact and
            // case-sensitive, and "VIP" would fall to default.
            switch (item.getTag()) {
                case "今日更新":
                    helper.setGone(R.id.iv_update_tag, false);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_update_tag, R.mipmap.icon_update_tag);
                    break;
                case "会员折扣":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, false);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_content_tag, R.mipmap.icon_vip_discount_tag);
                    break;
                // The four tags "迷你剧", "付费", "vip" and "已购" all show iv_recommend_tag and differ
                // only in the image set on it.
                case "迷你剧":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_mini_tag);
                    break;
                case "付费":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_pay_tag);
                    break;
                case "vip":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.icon_vip_tag);
                    break;
                case "已购":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, false);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    helper.setImageResource(R.id.iv_recommend_tag, R.mipmap.ic_purchased);
                    break;
                // "免费" is recognised but shows no badge, the same result as an empty tag.
                case "免费":
                    helper.setGone(R.id.iv_update_tag, true);
                    helper.setGone(R.id.iv_recommend_tag, true);
                    helper.setGone(R.id.iv_content_tag, true);
                    helper.setGone(R.id.tv_content_tag, true);
                    break;
                // Any other tag is shown verbatim in tv_content_tag; for example, a tag "new"
                // displays the word new.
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
