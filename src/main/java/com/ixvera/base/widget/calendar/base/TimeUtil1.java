package com.ixvera.base.widget.calendar.base;

import java.util.Locale;

/**
 * Time spans as text.
 */
public class TimeUtil1 {

    /** A span of milliseconds as "HH:mm:ss", e.g. 90000 → "00:01:30". */
    public static String getGapTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
