/*
 * Payment success event carrying an integer type set by the sender.
 */
package com.ixvera.eggwood.base.event;

/**
 * 支付成功
 */
public class PaySuccessEvent {

    public int  type;

    public PaySuccessEvent(int type) {
        this.type = type;
    }
}
