/*
 * Holds one recharge package from the server: its id, money and name, with money kept as the
 * string received. isSelect is the only field the app itself changes.
 */
package com.ixvera.eggwood.mine.wallet.bean;

import java.io.Serializable;

/**
 * One recharge package. isSelect is local: it marks the chosen package.
 */
public class RechargeBean implements Serializable {
    public int id;
    public String money;
    public String name;
    /**
     * Has no counterpart in the reply and starts false on every package, so no package is chosen
     * until the app sets one.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
