/*
 * Main-thread, argument-free notification that playback has reached its end.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnCompletionListener2 {
    @MainThread
    void onCompletion();
}
