/*
 * Renders membership level items into the item_member_up layout. A selected item gets a stroked
 * background and orange text, and every other item gets dark text and no background. Selection is
 * stored in each bean's select flag. setSelected moves that flag from the remembered position to
 * the new one and then redraws every row.
 */
package com.ixvera.eggwood.mine.member.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.member.bean.MemberUpBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberUpAdapter extends CommonQuickAdapter<MemberUpBean> {

    /**
     * Index of the item currently flagged as selected, or -1 before any selection; setSelected
     * uses it to clear the old flag.
     */
    private int curSelected = -1;

    public MemberUpAdapter() {
        super(R.layout.item_member_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberUpBean item) {
        if (helper != null) {
            if (item.isSelect()) {
                helper.setBackgroundResource(R.id.cl_item, R.drawable.shape_stroke_main_8);
                helper.setTextColor(R.id.tv_title, Color.parseColor("#fff78129"));
                helper.setTextColor(R.id.tv_num, Color.parseColor("#fff78129"));
                helper.setTextColor(R.id.tv_money, Color.parseColor("#fff78129"));
                helper.setTextColor(R.id.tv_money_plain, Color.parseColor("#fff78129"));
            } else {
                // A background resource of 0 removes the background, so a recycled holder that
                // last showed a selected item loses its stroke.
                helper.setBackgroundResource(R.id.cl_item, 0);
                helper.setTextColor(R.id.tv_title, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_num, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_money, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_money_plain, Color.parseColor("#333333"));
            }
            helper.setText(R.id.tv_title, "" + item.getLevel_name());
            helper.setText(R.id.tv_money, "" + item.getPrice());
            helper.setText(R.id.tv_money_plain, "" + item.getCost());
            TextView money_plain = (TextView) helper.findView(R.id.tv_money_plain);
            // setFlags replaces the paint's flags with only the strike-through flag, so the cost
            // text is drawn crossed out on every bind.
            money_plain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
        }
    }

    public void setSelected(int position) {
        // Positions at or past the list size are ignored. Example: with 3 items, selecting 1 after
        // 0 sets item 1's flag, clears item 0's flag, stores 1 and redraws. Selecting 1 again only
        // sets the same flag again.
        if (getData().size() > position) {
            getData().get(position).setSelect(true);
            if (curSelected != -1 && position != curSelected) {
                getData().get(curSelected).setSelect(false);
            }
            curSelected = position;
            notifyDataSetChanged();
        }
    }


}
