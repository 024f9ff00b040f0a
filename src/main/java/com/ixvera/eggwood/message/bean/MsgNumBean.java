package com.ixvera.eggwood.message.bean;

import java.io.Serializable;

/**
 * Unread count of one notice category: msg_type 1 system, 6 comment, 7 like.
 */
public class MsgNumBean implements Serializable {
    public int msg_type;
    public int num;

    public int getMsg_type() {
        return msg_type;
    }

    public int getNum() {
        return num;
    }
}
