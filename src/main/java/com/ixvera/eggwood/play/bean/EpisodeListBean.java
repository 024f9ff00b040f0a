package com.ixvera.eggwood.play.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a drama's episodes: the episode count, the page size, the page count and the
 * episodes in order.
 */
public class EpisodeListBean implements Serializable {
    private int total;
    private int per_page;
    private String page_total;
    private List<EpisodeBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public String getPage_total() {
        return page_total;
    }

    public void setPage_total(String page_total) {
        this.page_total = page_total;
    }

    public List<EpisodeBean> getData() {
        return data;
    }

    public void setData(List<EpisodeBean> data) {
        this.data = data;
    }
}
