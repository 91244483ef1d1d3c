/*
 * Main-thread buffering progress callback that receives only the percent, not the player.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnBufferingUpdateListener2 {
    @MainThread
    void onBufferingUpdate(int percent);
}
