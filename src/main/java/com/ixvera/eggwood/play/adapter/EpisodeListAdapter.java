/*
 * Binds episode cells in a list or grid layout. The badges depend on the album pay type (isPay),
 * each episode's own pay flag, whether the user bought the album, and the logged-in user's level.
 * The title is then coloured by selection, listen and download state. onDownload switches on
 * download mode, which changes only the colouring rules; rows bound earlier keep their old colours
 * until they are bound again.
 */
package com.ixvera.eggwood.play.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.play.bean.EpisodeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EpisodeListAdapter extends CommonQuickAdapter<EpisodeBean> {

    /**
     * Album pay type. 0 is free, and values 1–4 choose which badge a locked episode shows.
     */
    private int isPay =0;//0免费
    /**
     * Whether the user has bought the album. When true, paid episodes take the same unlocked path
     * as free ones.
     */
    private boolean isUserPay;
    private boolean isOnDownload;
    private boolean isMatchParent;

    /**
     * @param is_pay            付费类型，0 为免费
     * @param is_user_pay       是否已购买
     */
    public EpisodeListAdapter(int is_pay, boolean is_user_pay) {
        super(R.layout.item_episode_list);
        this.isPay = is_pay;
        this.isUserPay = is_user_pay;
    }

    /**
     * Same as the other constructor, but uses the grid item layout instead of the list layout.
     */
    public EpisodeListAdapter(boolean isMatchParent, int is_pay, boolean is_user_pay) {
        super(R.layout.item_episode_grid);
        this.isMatchParent = isMatchParent;
        this.isPay = is_pay;
        this.isUserPay = is_user_pay;
    }

    public void onDownload() {
        isOnDownload = true;
    }

    @Override
    protected void convert(BaseViewHolder holder, EpisodeBean bean) {
        holder.setText(R.id.tv_name, bean.getSeries_title());
        //根据登录用户身份进行判断
            int user_level = AccountManger.getInstance().getUserInfo().getUser_level();
            // In a free album all badges are hidden first. tv_news then reappears for every
            // episode whose is_listen is not 1.
            if (isPay == 0) {
                holder.setGone(R.id.iv_vip, true);
                holder.setGone(R.id.iv_lock, true);
                holder.setGone(R.id.tv_news, true);
                holder.setGone(R.id.iv_vip_free, true);
                //免费集
                if (bean.getIs_listen() != 1) {
                    holder.setGone(R.id.tv_news, false);//不是当前集：正常展示，是当前集：不展示
                } else {
                    holder.setGone(R.id.tv_news, true);
                }
            } else {
                // A free episode in a paid album, or any episode once the album is bought, shows
                // no lock or VIP badge. tv_news marks the episodes whose is_listen is not 1.
                if (bean.getIs_pay() == 0 || isUserPay) {
                    holder.setGone(R.id.iv_vip, true);
                    holder.setGone(R.id.iv_lock, true);
                    holder.setGone(R.id.iv_vip_free, true);
                    if (bean.getIs_listen() != 1) {
                        holder.setGone(R.id.tv_news, false);//不是当前集：正常展示，是当前集：不展示
                    } else {
                        // When is_listen is 1 and the episode is itself paid, the VIP-free badge
                        // shows only for pay types 1 and 2.
                        if (bean.getIs_pay() == 0) {
                            holder.setGone(R.id.tv_news, true);
                        } else {
                            if (isPay == 1 || isPay == 2) {
                                //vip免费集
                                holder.setGone(R.id.iv_vip_free, false);
                                holder.setGone(R.id.tv_news, true);
                            } else {
                                holder.setGone(R.id.tv_news, true);
                            }
                        }
                    }
                } else {
                    // For an unbought paid episode, pay types 1 and 2 show the VIP badge, and 3
                    // and 4 show the lock. For example, isPay 3 hides iv_vip and shows iv_lock.
                    if (isPay == 1) {
                        if (user_level > 0) {
                            //集标签为vip并且已是vip用户
                            holder.setGone(R.id.iv_lock, true);
                            holder.setGone(R.id.iv_vip, false);
                            holder.setGone(R.id.tv_news, true);
                            holder.setGone(R.id.iv_vip_free, true);
                        } else {
                            holder.setGone(R.id.iv_lock, true);
                            holder.setGone(R.id.iv_vip, false);
                            holder.setGone(R.id.tv_news, true);
                            holder.setGone(R.id.iv_vip_free, true);
                        }
                    } else if (isPay == 2) {
                        holder.setGone(R.id.iv_lock, true);
                        holder.setGone(R.id.iv_vip, false);
                        holder.setGone(R.id.tv_news, true);
                        holder.setGone(R.id.iv_vip_free, true);
                    } else if (isPay == 3) {
                        holder.setGone(R.id.iv_lock, false);
                        holder.setGone(R.id.iv_vip, true);
                        holder.setGone(R.id.tv_news, true);
                        holder.setGone(R.id.iv_vip_free, true);
                    } else if (isPay == 4) {
                        holder.setGone(R.id.iv_lock, false);
                        holder.setGone(R.id.iv_vip, true);
                        holder.setGone(R.id.tv_news, true);
                        holder.setGone(R.id.iv_vip_free, true);
                    }
                }
            }

        // In download mode the downloaded check comes first, so a downloaded episode stays grey
        // even when its select flag is set.
        if (isOnDownload) {
            if (bean.isDownload()) {
                holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_white_stroke_gray_4);
                holder.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
            } else if (bean.isSelect()) {
                holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_f78129_stroke_mian_4);
                holder.setTextColor(R.id.tv_name, Color.parseColor("#F78129"));
            } else {
                holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_white_stroke_gray_4);
                holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            }
        } else {
            // Outside download mode, selection is checked before is_listeny. So an episode that is
            // both selected and listened shows orange.
            if (bean.isSelect()) {
                //橙色
                holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_f78129_stroke_mian_4);
                holder.setTextColor(R.id.tv_name, Color.parseColor("#F78129"));
            } else if (bean.getIs_listeny() == 1) {
                //灰色文字
                holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_white_stroke_gray_4);
                holder.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
            } else {
                //白背景
                holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_white_stroke_gray_4);
                holder.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            }
        }

    }


}
