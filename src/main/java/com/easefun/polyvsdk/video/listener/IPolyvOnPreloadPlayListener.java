/*
 * Main-thread callback for the moment the video starts to play.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnPreloadPlayListener {
    /**
     * 当视频起播时回调该方法
     */
    @MainThread
    void onPlay();
}
