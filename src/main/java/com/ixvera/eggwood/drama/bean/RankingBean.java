/*
 * All three values, the reward count included, are held as strings, so code that sorts or sums the
 * ranking must parse them first and handle null.
 */
package com.ixvera.eggwood.drama.bean;

import java.io.Serializable;

/**
 * One user on a drama's reward ranking.
 */
public class RankingBean implements Serializable {
    private String user_nickname;
    private String head_img;
    /**
     * Never checked or converted here; it holds whatever text it was given.
     */
    private String reward_egg;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getReward_egg() {
        return reward_egg;
    }

    public void setReward_egg(String reward_egg) {
        this.reward_egg = reward_egg;
    }
}
