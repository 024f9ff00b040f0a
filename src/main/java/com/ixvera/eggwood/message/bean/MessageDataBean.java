package com.ixvera.eggwood.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notices, held under the data key.
 */
public class MessageDataBean implements Serializable {
    public List<MessageBean> data;

    public List<MessageBean> getData() {
        return data;
    }
}
