package com.ixvera.eggwood.mine.expression.bean;

import java.io.Serializable;

/**
 * One emoji of the user's library. isSelect is local: it marks the emoji in edit mode.
 */
public class EmojBean implements Serializable {
    public int id;
    public String emoj_id;
    public String emoj_url;
    public String create_time;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getEmoj_url() {
        return emoj_url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
