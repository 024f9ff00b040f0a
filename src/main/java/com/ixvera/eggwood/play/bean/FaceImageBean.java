/*
 * One emoji image entry; the two-argument constructor fills only emoj_id and emoj_url, leaving id
 * and create_time null.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;

public class FaceImageBean implements Serializable {
    public String emoj_url;
    public String emoj_id;
    public String id;
    public String create_time;

    public FaceImageBean() {
    }

    public FaceImageBean(String emoj_id, String emoj_url) {
        this.emoj_id = emoj_id;
        this.emoj_url = emoj_url;
    }
}
