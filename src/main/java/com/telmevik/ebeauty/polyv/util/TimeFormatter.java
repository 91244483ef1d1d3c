package com.telmevik.ebeauty.polyv.util;

import com.easefun.polyvsdk.PolyvSDKUtil;

/**
 * Player time labels.
 */
public class TimeFormatter {

    /**
     * @param time position in milliseconds, shown as "HH:MM:SS"
     */
    public static String formatTime(int time) {
        return PolyvSDKUtil.getVideoDisplayTime(time);
    }
}
