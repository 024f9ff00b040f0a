/*
 * Binds a list of plain strings to rows of item_audition_adapter, with each string shown in the
 * row's tv_text view.
 */
package com.ixvera.eggwood.mine.audition.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AuditionAdapter extends CommonQuickAdapter<String> {

    public AuditionAdapter(){
        super(R.layout.item_audition_adapter);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Concatenating with "" turns a null item into the text "null" rather than throwing.
        helper.setText(R.id.tv_text,""+item);

    }
}
