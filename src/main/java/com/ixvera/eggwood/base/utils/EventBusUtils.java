package com.ixvera.eggwood.base.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts on the default EventBus.
 */
public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
