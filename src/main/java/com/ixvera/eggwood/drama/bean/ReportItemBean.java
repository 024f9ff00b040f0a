/*
 * Holds one reason's id and name as given, plus a select flag.
 */
package com.ixvera.eggwood.drama.bean;

import java.io.Serializable;

/**
 * One report reason.
 */
public class ReportItemBean implements Serializable {
    private int id;
    private String name;
    /**
     * Not set by any constructor; starts false and changes only through setSelect.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
