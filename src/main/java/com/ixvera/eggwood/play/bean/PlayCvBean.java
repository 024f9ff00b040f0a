package com.ixvera.eggwood.play.bean;

import java.io.Serializable;

/**
 * One voice actor of a drama: head picture, actor name and the role played.
 */
public class PlayCvBean implements Serializable {
    private String head_pic;
    private String cv_name;
    private String role_name;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCv_name() {
        return cv_name;
    }

    public void setCv_name(String cv_name) {
        this.cv_name = cv_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
