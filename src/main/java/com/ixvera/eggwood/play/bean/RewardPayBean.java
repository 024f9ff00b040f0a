/*
 * Holds the data the reward dialog is built from, as two plain fields with a getter and a setter
 * each and no checks on what is stored.
 */
package com.ixvera.eggwood.play.bean;

import com.ixvera.eggwood.drama.bean.RewardItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reward options of the reward dialog and the smallest custom amount.
 */
public class RewardPayBean implements Serializable {
    private List<RewardItemBean> list;
    /**
     * Stays 0 until a value is set, because an unset int field defaults to zero.
     */
    private int reward_egg_limit;

    public List<RewardItemBean> getList() {
        return list;
    }

    public void setList(List<RewardItemBean> list) {
        this.list = list;
    }

    public int getReward_egg_limit() {
        return reward_egg_limit;
    }

    public void setReward_egg_limit(int reward_egg_limit) {
        this.reward_egg_limit = reward_egg_limit;
    }
}
