/*
 * Main-thread, argument-free notification that the player has finished preparing.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnPreparedListener2 {
    @MainThread
    void onPrepared();
}
