/*
 * Wraps a CollectionDataBean list in one field; data stays null until setData stores the given
 * reference.
 */
package com.ixvera.eggwood.home.broad.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionBean implements Serializable {
    private List<CollectionDataBean> data;

    public List<CollectionDataBean> getData() {
        return data;
    }

    public void setData(List<CollectionDataBean> data) {
        this.data = data;
    }
}
