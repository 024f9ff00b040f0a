/*
 * Serializable wrapper that holds a list of WhenVcBean items behind a plain getter and setter.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;
import java.util.List;

public class WhenVcDataBean implements Serializable {
    private List<WhenVcBean> data;

    public List<WhenVcBean> getData() {
        return data;
    }

    public void setData(List<WhenVcBean> data) {
        this.data = data;
    }
}
