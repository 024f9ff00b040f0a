/*
 * Fills rows of item_my_audition_adapter from MyAuditionBean: thumbnail, title, add time, a
 * duration and, in one mode, a reason line. The itemType passed to the constructor picks which of
 * three row layouts convert applies to every row. The iv_more_del icon is registered for child
 * clicks, so the owner of the adapter receives its taps through the adapter's child-click
 * listener.
 */
package com.ixvera.eggwood.mine.audition.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.audition.bean.MyAuditionBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyAuditionAdapter extends CommonQuickAdapter<MyAuditionBean> {

    /**
     * Display mode for all rows: 1 hides the delete icon and reason, 2 shows both, and any other
     * value hides them like 1.
     */
    private int type = 1;

    public MyAuditionAdapter(int itemType){
        super(R.layout.item_my_audition_adapter);
        // Only registered ids reach the child-click listener, so without this line taps on
        // iv_more_del would not be reported.
        addChildClickViewIds(R.id.iv_more_del);
        type = itemType;
    }
    @Override
    protected void convert(BaseViewHolder helper, MyAuditionBean item) {
        ImageLoader.loadNetImage(getContext(),item.getImg_url(),R.mipmap.ic_default_base,(ImageView) helper.findView(R.id.riv_thumb));
        helper.setText(R.id.tv_title,""+item.getTitle());
        helper.setText(R.id.tv_collection_op,""+item.getAdd_time());//创建时间
        // The bean's time is parsed as an int and multiplied by 1000 before formatting as mm:ss,
        // so "95" is passed on as 95000.
        helper.setText(R.id.tv_time,""+ StringUtils.getTime(StringUtils.toInt(item.getTime())*1000,"mm:ss")) ;

        if (type == 1){
            // setVisible(false) leaves the icon's space in the row, while setGone(true) removes
            // the reason views from the layout.
            helper.setVisible(R.id.iv_more_del,false)
                    .setGone(R.id.tv_refuse_commentTitle,true)
                    .setGone(R.id.tv_refuse_comment,true);
        }else if(type == 2){
            // In this mode the reason title always shows, but the reason text is removed when the
            // reason is null or empty.
            helper.setVisible(R.id.iv_more_del,true)
                    .setText(R.id.tv_refuse_comment,item.getReason())
                    .setGone(R.id.tv_refuse_commentTitle,false)
                    .setGone(R.id.tv_refuse_comment,TextUtils.isEmpty(item.getReason()));
        }else{
            helper.setVisible(R.id.iv_more_del,false)
                    .setText(R.id.tv_refuse_comment,item.getReason())
                    .setGone(R.id.tv_refuse_commentTitle,true)
                    .setGone(R.id.tv_refuse_comment,true);
        }

    }



}
