package com.ixvera.eggwood.play.bean;

import java.io.Serializable;

/**
 * Follow state of a drama after a toggle: is_collection 0 means not followed. The drama id is not
 * in the response; the caller sets it before posting the bean on EventBus.
 */
public class PlayerCollectionBean implements Serializable {
    private int is_collection;
    private String dramaId;

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public String getDramaId() {
        return dramaId;
    }

    public void setDramaId(String dramaId) {
        this.dramaId = dramaId;
    }
}
