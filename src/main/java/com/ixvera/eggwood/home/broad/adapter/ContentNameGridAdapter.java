/*
 * Binds CollectionDataBean items into name-grid cells. On each bind it sizes the root view to a
 * fixed share of the screen width, then loads the collection image with a default placeholder and
 * sets the title.
 */
package com.ixvera.eggwood.home.broad.adapter;

import android.view.ViewGroup;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.broad.bean.CollectionDataBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ContentNameGridAdapter extends CommonQuickAdapter<CollectionDataBean> {

    public ContentNameGridAdapter() {
        super(R.layout.item_content_grid_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDataBean item) {

        // three items per row across the screen width minus 48dp of spacing
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_root).getLayoutParams();
        // Example: on a 1080 px wide screen where dp2px(48) gives 144 px, each cell is (1080 -
        // 144) / 3 = 312 px wide; integer division drops any leftover pixels.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48)) / 3;
        helper.getView(R.id.ll_root).setLayoutParams(layoutParams);


        // Uses the collection image field rather than a thumbnail field.
        ImageLoader.loadNetImage(getContext(), item.getCollect_img(), R.mipmap.ic_default_base, helper.findView(R.id.riv_thumb));

        helper.setText(R.id.tv_title, item.getDrama_name() + "");
    }
}
