/*
 * Lists audition scripts, each with a cover image, title, try count and word count. Taps on
 * tv_try_bound go to the adapter's child-click listener.
 */
package com.ixvera.eggwood.play.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.bean.WhenVcBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 试音列表
 */
public class WhenVcAdapter extends CommonQuickAdapter<WhenVcBean> {

    public WhenVcAdapter() {
        super(R.layout.item_when_vc_adapter);
        addChildClickViewIds(R.id.tv_try_bound);
    }

    @Override
    protected void convert(BaseViewHolder holder, WhenVcBean info) {
        // Only the first URL in img_url is used. A null or empty list skips the image load.
        if (info.getImg_url() != null && info.getImg_url().size() > 0) {
            ImageLoader.loadNetImage(getContext(), info.getImg_url().get(0), R.mipmap.ic_default_base, (ImageView) holder.findView(R.id.riv_thumb));
        }

        // The empty-string prefix turns the title into a String before it goes to setText.
        holder.setText(R.id.tv_title, "" + info.getTitle());
        // The click count is passed through StringUtils.getChWanStr, and then "人试音" is appended.
        holder.setText(R.id.tv_play_num, StringUtils.getChWanStr(info.getClick_count()) + "人试音");
        holder.setText(R.id.tv_text_num, info.getWord_number() + "字");
    }
}
