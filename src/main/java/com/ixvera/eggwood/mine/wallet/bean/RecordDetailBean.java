/*
 * Holds one wallet record as received. change_money and create_time stay strings, so formatting
 * them is left to whoever displays the record, and change_type is compared as a plain int.
 */
package com.ixvera.eggwood.mine.wallet.bean;

import java.io.Serializable;

/**
 * One wallet record. change_type 12 is a reward.
 */
public class RecordDetailBean implements Serializable {
    public String remark;
    public String change_money;
    public String create_time;
    public int change_type;

    public String getRemark() {
        return remark;
    }

    public String getChange_money() {
        return change_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getChange_type() {
        return change_type;
    }
}
