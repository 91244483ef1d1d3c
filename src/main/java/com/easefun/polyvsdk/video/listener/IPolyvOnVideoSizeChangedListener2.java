/*
 * Main-thread size callback passing width, height, sarNum and sarDen as separate ints.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnVideoSizeChangedListener2 {
    @MainThread
    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
}
