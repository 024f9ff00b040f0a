/*
 * Carries banner image strings and TopBannerBean entries as one module reporting the fixed
 * MultiType.TOP_BANNER type.
 */
package com.ixvera.eggwood.home.bean;

import com.ixvera.eggwood.home.multitype.IMultiBean;
import com.ixvera.eggwood.home.multitype.MultiType;

import java.io.Serializable;
import java.util.List;

public class TopBannerData implements Serializable, IMultiBean {

    /**
     * Nothing ties the lengths of imgArray and beanList together; both are null until assigned.
     */
    public List<String> imgArray;
    public List<TopBannerBean> beanList;

    public long updateTime;

    @Override
    public int getModuleId() {
        return DEFAULT_MODULE_ID;
    }

    @Override
    public int getMultiType() {
        return MultiType.TOP_BANNER.getType();
    }

    @Override
    public String getBeanString() {
        return "TopBannerData{" +
                updateTime +
                "}";
    }
}
