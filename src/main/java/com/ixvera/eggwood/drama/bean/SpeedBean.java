/*
 * Holds one option's label, numeric id and selected flag. The three-argument constructor sets all
 * of them at once, while the empty one leaves name null, id 0 and select false until the setters
 * run.
 */
package com.ixvera.eggwood.drama.bean;

import java.io.Serializable;

/**
 * One option of the speed or sleep-timer list.
 */
public class SpeedBean implements Serializable {
    private String name;
    private int id;
    private boolean select;

    public SpeedBean() {
    }

    public SpeedBean(String name, int id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
