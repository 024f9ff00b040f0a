package com.ixvera.eggwood.play.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a drama's voice actors, with the count of all of them.
 */
public class PlayCvDataBean implements Serializable {
    private int total;
    private List<PlayCvBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PlayCvBean> getData() {
        return data;
    }

    public void setData(List<PlayCvBean> data) {
        this.data = data;
    }
}
