/*
 * Binds EmojBean rows into a list. Each row loads its image from the bean's URL, using a default
 * placeholder. Each row also has a radio icon, shown only in edit mode and drawn checked or
 * unchecked from the bean's selection flag. A payload rebind updates just that icon.
 */
package com.ixvera.eggwood.mine.expression.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.expression.bean.EmojBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EmojAdapter extends CommonQuickAdapter<EmojBean> {

    /**
     * Read only while rows bind, so after setEdit the caller must refresh the list before visible
     * rows change.
     */
    private  boolean isEdit=false;

    public EmojAdapter() {
        super(R.layout.item_emoj);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    @Override
    protected void convert(BaseViewHolder holder, EmojBean item) {
        ImageLoader.loadNetImage(getContext(),item.getEmoj_url(),R.mipmap.ic_default_base,(ImageView) holder.findView(R.id.riv_thumb));
        if (isEdit){
            holder.setGone(R.id.iv_radio,false);
        }else{
            holder.setGone(R.id.iv_radio,true);
        }
        if ( item.isSelect()){
            holder.setImageResource(R.id.iv_radio,R.mipmap.icon_address_checkbox_checked);
        }else{
            holder.setImageResource(R.id.iv_radio,R.mipmap.icon_address_checkbox_normal);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojBean item, List<?> payloads) {

        super.convert(helper, item, payloads);
        if ( item.isSelect()){
            helper.setImageResource(R.id.iv_radio,R.mipmap.icon_address_checkbox_checked);
        }else{
            helper.setImageResource(R.id.iv_radio,R.mipmap.icon_address_checkbox_normal);
        }
    }
}
