/*
 * Main-thread left-down gesture callback carrying the fingerUp and visible flags.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnGestureLeftDownListener {
    @MainThread
    void callback(boolean fingerUp, boolean visible);
}
