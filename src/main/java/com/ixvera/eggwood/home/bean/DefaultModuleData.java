/*
 * Holds a titled list of DiscountHorizonBean items as one home module, reporting the fixed
 * MultiType.HOME_RECENT_UPDATES layout type and the DEFAULT_MODULE_ID constant inherited from
 * IMultiBean.
 */
package com.ixvera.eggwood.home.bean;

import com.ixvera.eggwood.home.multitype.IMultiBean;
import com.ixvera.eggwood.home.multitype.MultiType;

import java.io.Serializable;
import java.util.List;

/**
 * 默认首页最新更新布局数据
 *
 */

public class DefaultModuleData implements Serializable, IMultiBean {

    public String title;
    public List<DiscountHorizonBean> list;
    public long updateTime;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int getModuleId() {
        return DEFAULT_MODULE_ID;
    }

    @Override
    public int getMultiType() {
        return MultiType.HOME_RECENT_UPDATES.getType();
    }

    @Override
    public String getBeanString() {
        // Only updateTime goes into the string, so an instance stamped 0 yields
        // DefaultModuleData{0} whatever its title or list holds.
        return "DefaultModuleData{" +
                updateTime +
                "}";
    }
}
