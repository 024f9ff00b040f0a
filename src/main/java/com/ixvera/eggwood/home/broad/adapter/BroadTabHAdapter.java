/*
 * Does the same tab binding as BroadTabAdapter but inflates item_broad_tab_h. Each bean's
 * isSelected flag picks dark bold text with a visible indicator or grey normal text with a hidden
 * one. setSelected sets the flag on the new bean, clears it on the one remembered from the
 * previous call, and then refreshes every row.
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

public class BroadTabHAdapter extends CommonQuickAdapter<TabBean> {


    /**
     * Holds -1 until setSelected first succeeds; after that it is the index whose flag the next
     * call clears.
     */
    private int curSelected = -1;

    public BroadTabHAdapter() {
        super(R.layout.item_broad_tab_h);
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
            viewSelected.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelected(int position) {
        // A position at or past the list size is ignored, and nothing is redrawn.
        if (getData().size() > position) {
            getData().get(position).isSelected = true;
            if (curSelected != -1 && position != curSelected) {
                getData().get(curSelected).isSelected = false;
            }
            curSelected = position;
            notifyDataSetChanged();
        }
    }
}
