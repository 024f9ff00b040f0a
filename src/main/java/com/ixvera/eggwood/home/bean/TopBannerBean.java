package com.ixvera.eggwood.home.bean;

import java.io.Serializable;

/**
 * One banner of the banner list (by typeid): its image, its link and its typeid.
 */
public class TopBannerBean implements Serializable {

    private String thumb;
    private String href;
    private int typeid;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
