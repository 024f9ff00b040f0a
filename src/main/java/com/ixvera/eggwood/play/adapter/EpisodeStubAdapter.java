/*
 * Shows episode ranges as "min-max" with at most one range highlighted. setSelected moves the
 * highlight and redraws the list.
 */
package com.ixvera.eggwood.play.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.bean.EpisodeSelectBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EpisodeStubAdapter extends CommonQuickAdapter<EpisodeSelectBean> {

    /**
     * Index of the highlighted range; -1 means nothing has been selected yet.
     */
    private int curSelected = -1;

    public EpisodeStubAdapter() {
        super(R.layout.item_episode_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, EpisodeSelectBean bean) {
        holder.setText(R.id.tv_num,bean.min+"-"+bean.max);
        if (bean.isSelected) {
            holder.setVisible(R.id.iv_icon,true);
            holder.setTextColor(R.id.tv_num, Color.parseColor("#F78129"));
        } else {
            holder.setVisible(R.id.iv_icon,false);
            holder.setTextColor(R.id.tv_num, Color.parseColor("#333333"));
        }
    }

    public void setSelected(int position) {
        // Positions at or beyond the data size are ignored. For example, with curSelected 2,
        // setSelected(5) sets item 5, clears item 2 and stores 5. Selecting the same position
        // again leaves it selected.
        if(getData().size()>position){
            getData().get(position).isSelected = true;
            if(curSelected != -1){
                if(position != curSelected){
                    getData().get(curSelected).isSelected = false;
                }
            }
            curSelected = position;
            notifyDataSetChanged();
        }
    }
}
