/*
 * Carries two DiscountHorizonBean lists, hList and vList, as one module whose layout type comes
 * from the public type field.
 */
package com.ixvera.eggwood.home.bean;

import com.ixvera.eggwood.home.multitype.IMultiBean;

import java.io.Serializable;
import java.util.List;

public class TopDiscountData implements Serializable, IMultiBean {

    public List<DiscountHorizonBean> hList;
    public List<DiscountHorizonBean> vList;

    /**
     * No constructor sets it, so type stays 0 until assigned and getMultiType returns 0 before
     * then.
     */
    public int type;

    public long updateTime;


    @Override
    public int getModuleId() {
        return DEFAULT_MODULE_ID;
    }

    @Override
    public int getMultiType() {
        return type;
    }

    @Override
    public String getBeanString() {
        return "TopDiscountData{" +
                updateTime +
                "}";
    }
}
