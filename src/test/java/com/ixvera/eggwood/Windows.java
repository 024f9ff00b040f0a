package com.ixvera.eggwood;

import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

/** The windows on screen (activities, dialogs, popup windows) as the window manager holds them. */
public final class Windows {

    private Windows() {
    }

    /** The topmost window that holds a view with this id, or null: how a test finds the sheet a tap opened. */
    @SuppressWarnings("unchecked")
    public static View holding(int id) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = (List<View>) views.get(instance);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).findViewById(id) != null) {
                    return list.get(i);
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
