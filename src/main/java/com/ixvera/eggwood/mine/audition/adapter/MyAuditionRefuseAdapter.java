/*
 * Fills rows of item_my_audition_refuse_adapter from MyAuditionBean with thumbnail, title, add
 * time, a duration and the reason text, always shown. The iv_more_del icon is registered for child
 * clicks so the adapter's owner hears its taps.
 */
package com.ixvera.eggwood.mine.audition.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.audition.bean.MyAuditionBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyAuditionRefuseAdapter extends CommonQuickAdapter<MyAuditionBean> {

    public MyAuditionRefuseAdapter(){
        super(R.layout.item_my_audition_refuse_adapter);
        addChildClickViewIds(R.id.iv_more_del);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyAuditionBean item) {
        ImageLoader.loadNetImage(getContext(),item.getImg_url(),R.mipmap.ic_default_base,(ImageView) helper.findView(R.id.riv_thumb));
        helper.setText(R.id.tv_title,""+item.getTitle());
        helper.setText(R.id.tv_collection_op,""+item.getAdd_time());//创建时间
        // The time string is parsed as an int and multiplied by 1000 before mm:ss formatting, so
        // "60" is passed on as 60000.
        helper.setText(R.id.tv_time,""+ StringUtils.getTime(StringUtils.toInt(item.getTime())*1000,"mm:ss")) ;

        // The reason is set directly, with no empty check and no hiding of the view.
        helper.setText(R.id.tv_refuse_comment,item.getReason());

    }
}
