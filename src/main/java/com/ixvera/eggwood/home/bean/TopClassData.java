/*
 * Marks the class tab module with only a timestamp, reporting the fixed MultiType.TOP_CLASS_TAB
 * type and the default module id.
 */
package com.ixvera.eggwood.home.bean;

import com.ixvera.eggwood.home.multitype.IMultiBean;
import com.ixvera.eggwood.home.multitype.MultiType;

import java.io.Serializable;

public class TopClassData implements Serializable, IMultiBean {

    public long updateTime;

    @Override
    public int getModuleId() {
        return DEFAULT_MODULE_ID;
    }

    @Override
    public int getMultiType() {
        return MultiType.TOP_CLASS_TAB.getType();
    }

    @Override
    public String getBeanString() {
        // The string holds just updateTime, e.g. TopClassData{0} when never stamped.
        return "TopClassData{" +
                updateTime +
                "}";
    }
}
