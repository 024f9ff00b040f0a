/*
 * Wraps a RecommendDataBean list; data stays null until setData stores the given reference.
 */
package com.ixvera.eggwood.home.broad.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {
    private List<RecommendDataBean> data;

    public List<RecommendDataBean> getData() {
        return data;
    }

    public void setData(List<RecommendDataBean> data) {
        this.data = data;
    }
}
