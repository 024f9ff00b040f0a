package com.ixvera.eggwood.drama.bean;

import java.io.Serializable;

/**
 * One reward option: its name, its amount in eggs and whether it is chosen. The dialog's last
 * item carries the smallest custom amount as its id.
 */
public class RewardItemBean implements Serializable {
    private int id;
    private String name;
    private String money;
    private boolean select;

    public RewardItemBean() {
    }

    public RewardItemBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
