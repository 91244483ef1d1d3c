/*
 * Main-thread, argument-free notification that a seek has finished.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnSeekCompleteListener2 {
    @MainThread
    void onSeekComplete();
}
