package com.ixvera.eggwood.mine.wallet.bean;

import java.io.Serializable;

/**
 * An agreement shown before paying or claiming: its title and its text (HTML) or link.
 */
public class RechargeProtocolBean implements Serializable {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
