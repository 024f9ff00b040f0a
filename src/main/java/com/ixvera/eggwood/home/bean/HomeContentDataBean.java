package com.ixvera.eggwood.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of drama rows (history, followed dramas), held under the data key.
 */
public class HomeContentDataBean implements Serializable {
    public List<HomeContentBean> data;

    public List<HomeContentBean> getData() {
        return data;
    }
}
