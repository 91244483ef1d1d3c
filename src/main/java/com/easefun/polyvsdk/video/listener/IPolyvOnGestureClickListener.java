/*
 * Main-thread click gesture callback passing the goonPlay and toolboxVisible flags.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnGestureClickListener {
    @MainThread
    void callback(boolean goonPlay, boolean toolboxVisible);
}
