/*
 * Holds one invited user's avatar, nickname, mobile and type as plain strings, exactly as the
 * invite list reply gives them. The getters return the values unchanged.
 */
package com.ixvera.eggwood.mine.invite.bean;

import java.io.Serializable;

/**
 * One invited user.
 */
public class InviteListBean implements Serializable {
    public String head_img;
    public String user_nickname;
    public String mobile;
    public String type;

    public String getHead_img() {
        return head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }
}
