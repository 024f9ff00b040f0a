package com.ixvera.eggwood.bean;

import java.io.Serializable;

/**
 * An agreement (user agreement, privacy policy): its title and its text (HTML) or link.
 */
public class TreatyBean implements Serializable {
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
