/*
 * A holder for one list; getData returns null until the list is set.
 */
package com.ixvera.eggwood.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of HomeContentBean under data.
 */
public class HomeContentDataBean implements Serializable {

    private List<HomeContentBean> data;

    public List<HomeContentBean> getData() {
        return data;
    }

    public void setData(List<HomeContentBean> data) {
        this.data = data;
    }
}
