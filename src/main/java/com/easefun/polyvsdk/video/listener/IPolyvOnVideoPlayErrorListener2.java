/*
 * Main-thread error callback taking an int errorType and returning a boolean.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnVideoPlayErrorListener2 {

    @MainThread
    boolean onVideoPlayError(int errorType);
}
