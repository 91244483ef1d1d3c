package com.selrenix.sdk.resolver.core.db;

public final class TimeUtil {
    /**
     * Seconds as stored; text that is no number counts as 0.
     */
    public static long toLong(String time) {
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
