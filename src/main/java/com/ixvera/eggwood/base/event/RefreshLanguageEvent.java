/*
 * Language refresh event carrying an integer type set by the sender.
 */
package com.ixvera.eggwood.base.event;

public class RefreshLanguageEvent {
    public  int type;

    public RefreshLanguageEvent(int type) {
        this.type = type;
    }
}
