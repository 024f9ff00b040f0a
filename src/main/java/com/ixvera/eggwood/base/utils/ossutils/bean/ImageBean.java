package com.ixvera.eggwood.base.utils.ossutils.bean;

/**
 * A file the server stored from an upload.
 */
public class ImageBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
