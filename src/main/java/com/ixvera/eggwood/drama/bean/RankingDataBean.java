package com.ixvera.eggwood.drama.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds ranking data as a ShowBean summary plus a list of RankingBean entries, and is declared
 * Serializable along with its nested ShowBean. getList never returns null, while getShow returns
 * whatever was set, including null.
 */
public class RankingDataBean implements Serializable {

    private ShowBean show;
    private List<RankingBean> list;

    public ShowBean getShow() {
        return show;
    }

    public void setShow(ShowBean show) {
        this.show = show;
    }

    /**
     * A null list is replaced by a new empty ArrayList and stored, so callers can iterate without
     * null checks and items they add stay in this object.
     */
    public List<RankingBean> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Passing null is allowed; the next getList call then creates a fresh empty list.
     */
    public void setList(List<RankingBean> list) {
        this.list = list;
    }

    public static class ShowBean implements Serializable {

        /**
         * reward_egg : 赠送的鸡蛋
         * diff_egg : 再打赏xxx鸡蛋就是第一名啦
         * head_img : 用户头像
         * sort : 排名
         */

        private String reward_egg;
        private String diff_egg;
        private String head_img;
        /**
         * A primitive int, so a rank that was never set reads as 0.
         */
        private int sort;

        public String getReward_egg() {
            return reward_egg;
        }

        public void setReward_egg(String reward_egg) {
            this.reward_egg = reward_egg;
        }

        public String getDiff_egg() {
            return diff_egg;
        }

        public void setDiff_egg(String diff_egg) {
            this.diff_egg = diff_egg;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

}
