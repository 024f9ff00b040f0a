package com.ixvera.eggwood.base.event;

/**
 * An app-wide EventBus message: a type code, and for some types a page (an index) and a content.
 */
public class EventMessage<T> {
    private int type;
    private int page;
    private T content;

    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, int page, T content) {
        this.type = type;
        this.page = page;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public int getPage() {
        return page;
    }

    public T getContent() {
        return content;
    }
}
