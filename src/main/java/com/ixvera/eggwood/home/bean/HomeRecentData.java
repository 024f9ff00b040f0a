/*
 * Holds one home floor's titled list of HomeContentBean entries, reporting whichever layout type
 * the constructor received and the IMultiBean default module id.
 */
package com.ixvera.eggwood.home.bean;

import com.ixvera.eggwood.home.multitype.IMultiBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页楼层布局数据  最新更新布局数据
 *
 */

public class HomeRecentData implements Serializable, IMultiBean {

    public String floor_title;
    public String floor_description;
    public int count;
    public int floor_id;
    public List<HomeContentBean> list;
    public long updateTime;
    public int type;

    /**
     * The sole constructor takes the type, so it is fixed at creation unless the public field is
     * reassigned later.
     */
    public HomeRecentData(int type) {
        this.type = type;
    }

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
        return "HomeRecentData{" +
                updateTime +
                "}";
    }
}
