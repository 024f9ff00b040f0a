/*
 * Binds a list of TabBean items to tab cells, styling each cell from its own isSelected flag:
 * selected tabs get dark bold text and a visible indicator, others grey normal text. setSelected
 * moves the flag between beans and then redraws the whole list, so the selection lives in the data
 * rather than in the views.
 */
package com.ixvera.eggwood.home.broad.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.home.broad.bean.TabBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BroadTabAdapter extends CommonQuickAdapter<TabBean> {


    /**
     * Position last passed to setSelected; it stays -1 until the first call, so that call clears
     * no earlier bean.
     */
    private int curSelected = -1;

    public BroadTabAdapter() {
        super(R.layout.item_broad_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {

        TextView tvName = helper.getView(R.id.tv_tab_name);
        View viewSelected = helper.getView(R.id.view_selected);

        tvName.setText(item.name);

        if (item.isSelected) {
            tvName.setTextColor(Color.parseColor("#333333"));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(Color.parseColor("#999999"));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // INVISIBLE rather than GONE keeps the indicator's space, so tab heights match whether
            // or not a tab is selected.
            viewSelected.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelected(int position) {
        if (getData().size() > position) {
            getData().get(position).isSelected = true;
            // Example: with curSelected 2, setSelected(0) sets bean 0 and clears bean 2; calling
            // setSelected(2) again while 2 is selected leaves it set.
            if (curSelected != -1 && position != curSelected) {
                getData().get(curSelected).isSelected = false;
            }
            curSelected = position;
            notifyDataSetChanged();
        }
    }
}
