/*
 * Holds a tab's String name and id plus a public selection flag, all read and written directly.
 */
package com.ixvera.eggwood.home.broad.bean;

import java.io.Serializable;

public class TabBean implements Serializable {
    public String name;
    public String id;
    private int pid;
    public boolean isSelected;

    public TabBean() {
    }

    /**
     * isSelected is left false here.
     */
    public TabBean(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
