package com.telmevik.ebeauty.common;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Facts about the device sent with a login. init must run first; isAvailable tells whether it has.
 */
public final class AppUtils {

    private static Context context;

    /**
     * Counts per key, ordered by MapValueComparator.
     */
    final Map<Object, Integer> valueMap = new HashMap<Object, Integer>();

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static boolean isAvailable() {
        return context != null;
    }

    /**
     * The Android release, e.g. "4.4".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
