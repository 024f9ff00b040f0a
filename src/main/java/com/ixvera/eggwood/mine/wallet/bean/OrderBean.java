package com.ixvera.eggwood.mine.wallet.bean;

import java.io.Serializable;

/**
 * A created order: its number is what the pay requests take.
 */
public class OrderBean implements Serializable {
    public String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
