/*
 * Main-thread info callback taking the what and extra codes and returning a boolean.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnInfoListener2 {
    @MainThread
    boolean onInfo(int what, int extra);
}
