/*
 * Serializable holder for an emoj_id number and its emoj_url string, with public fields that also
 * have plain getters and setters.
 */
package com.ixvera.eggwood.bean;

import java.io.Serializable;

public class UserSigninBean implements Serializable {

    public int emoj_id;
    public String emoj_url;

    public int getEmoj_id() {
        return emoj_id;
    }

    public void setEmoj_id(int emoj_id) {
        this.emoj_id = emoj_id;
    }

    public String getEmoj_url() {
        return emoj_url;
    }

    public void setEmoj_url(String emoj_url) {
        this.emoj_url = emoj_url;
    }
}
