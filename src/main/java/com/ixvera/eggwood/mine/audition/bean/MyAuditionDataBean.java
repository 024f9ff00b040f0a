/*
 * Serializable holder for a list of MyAuditionBean kept under the field data.
 */
package com.ixvera.eggwood.mine.audition.bean;

import java.io.Serializable;
import java.util.List;

public class MyAuditionDataBean implements Serializable {

    private List<MyAuditionBean> data;

    public List<MyAuditionBean> getData() {
        return data;
    }

    public void setData(List<MyAuditionBean> data) {
        this.data = data;
    }
}
