/*
 * Holds an edit flag and a numeric type for whoever receives this event.
 */
package com.ixvera.eggwood.event;

public class HistoryEvent {

    public boolean isEdit;
    public int type;

    /**
     * With this constructor, type keeps its default value of 0.
     */
    public HistoryEvent(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public HistoryEvent(int type, boolean isEdit) {
        this.type = type;
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
