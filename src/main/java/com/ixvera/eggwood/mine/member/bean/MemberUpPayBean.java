package com.ixvera.eggwood.mine.member.bean;

import java.io.Serializable;

/**
 * An unpaid order: its amount and the time (unix seconds) at which it is cancelled.
 */
public class MemberUpPayBean implements Serializable {
    public String order_money;
    public String cancel_time;

    public String getOrder_money() {
        return order_money;
    }

    public String getCancel_time() {
        return cancel_time;
    }
}
