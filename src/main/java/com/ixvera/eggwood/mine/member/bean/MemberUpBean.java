package com.ixvera.eggwood.mine.member.bean;

import java.io.Serializable;

/**
 * One membership plan: price is what is paid, cost the struck-through former price. isSelect is
 * local: it marks the chosen plan.
 */
public class MemberUpBean implements Serializable {
    public int id;
    public String price;
    public String level_name;
    public String cost;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getCost() {
        return cost;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
