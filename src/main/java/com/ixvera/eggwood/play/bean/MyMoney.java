/*
 * Holds a user's balance figures in private fields with plain getter and setter pairs. Every
 * amount is a String, so a caller must parse it before any arithmetic or comparison. Only score is
 * an int. Values are stored exactly as given, so the sample's mix of 0 and 0.00 formats is kept as
 * received.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;

public class MyMoney implements Serializable {

    /**
     * user_money : 0
     * total_revenue_money : 0
     * total_consumption_money : 0
     * total_revenue_virtual_money : 0
     * user_virtual_money : 0
     * score : 0
     * total_consumption_virtual_money : 0.00
     * freeze_money : 0.00
     */


    private String user_money;
    private String total_revenue_money;
    private String total_consumption_money;
    private String total_revenue_virtual_money;
    private String user_virtual_money;
    /**
     * The one numeric field. A missing value leaves it at 0, whereas the string fields stay null.
     */
    private int score;
    private String total_consumption_virtual_money;
    private String freeze_money;

    /**
     * Each getter returns the stored string untouched: null means it was never set, and no
     * rounding or formatting is applied.
     */
    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getTotal_revenue_money() {
        return total_revenue_money;
    }

    public void setTotal_revenue_money(String total_revenue_money) {
        this.total_revenue_money = total_revenue_money;
    }

    public String getTotal_consumption_money() {
        return total_consumption_money;
    }

    public void setTotal_consumption_money(String total_consumption_money) {
        this.total_consumption_money = total_consumption_money;
    }

    public String getTotal_revenue_virtual_money() {
        return total_revenue_virtual_money;
    }

    public void setTotal_revenue_virtual_money(String total_revenue_virtual_money) {
        this.total_revenue_virtual_money = total_revenue_virtual_money;
    }

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public void setUser_virtual_money(String user_virtual_money) {
        this.user_virtual_money = user_virtual_money;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTotal_consumption_virtual_money() {
        return total_consumption_virtual_money;
    }

    public void setTotal_consumption_virtual_money(String total_consumption_virtual_money) {
        this.total_consumption_virtual_money = total_consumption_virtual_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }
}
