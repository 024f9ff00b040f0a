package com.ixvera.eggwood.bean;

import java.io.Serializable;

/**
 * One splash ad or first-launch guide page: its image and the link it opens.
 */
public class AdsBean implements Serializable {
    private String thumb;
    private String href;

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
}
