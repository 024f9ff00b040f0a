package com.ixvera.eggwood.mine.wallet.bean;

import java.io.Serializable;

/**
 * An agreement page: its title and its content (a link or HTML).
 */
public class RechargeProtocolBean implements Serializable {
    public String name;
    public String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
