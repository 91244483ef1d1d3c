/*
 * Main-thread callback receiving the video status as a plain int code.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnVideoStatusListener {
    /**
     * 视频状态的回调
     *
     * @param videoStatus 视频状态
     */
    @MainThread
    void onStatus(int videoStatus);
}
