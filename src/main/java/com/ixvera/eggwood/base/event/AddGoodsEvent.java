/*
 * Event object carrying the id and name of one goods item.
 */
package com.ixvera.eggwood.base.event;

public class AddGoodsEvent {


    public String goodsId;
    public String goodsName;
    public AddGoodsEvent(String goodsId, String goodsName) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
    }
}
