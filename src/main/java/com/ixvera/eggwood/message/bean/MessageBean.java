/*
 * Holds one message-centre notice with public fields and a getter for each server field. type, the
 * one field the server does not send, has a setter but no getter, so it is written after parsing
 * and read through the field itself.
 */
package com.ixvera.eggwood.message.bean;

import java.io.Serializable;

/**
 * One notice of the message centre. type is not sent by the server: the list stamps it with the
 * msgtype it asked for.
 */
public class MessageBean implements Serializable {
    public int id;
    public int msg_type;
    public String head_img;
    public String user_nickname;
    public String content;
    public int comment_type;
    public String title;
    public int title_type;
    public String create_time;
    /**
     * is_read is an int flag, not a boolean, and keeps whatever number it was given.
     */
    public int is_read;
    public String target_id;
    public String comment_id;
    public String series_no;
    /**
     * Stays 0 until setType is called.
     */
    public int type;

    public int getId() {
        return id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getContent() {
        return content;
    }

    public int getComment_type() {
        return comment_type;
    }

    public String getTitle() {
        return title;
    }

    public int getTitle_type() {
        return title_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getSeries_no() {
        return series_no;
    }

    public void setType(int type) {
        this.type = type;
    }
}
