/*
 * Main-thread callbacks for playback switching to playing, switching to paused, and reaching
 * completion.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

/**
 * 播放状态回调
 */
public interface IPolyvOnPlayPauseListener {
    @MainThread
    void onPlay();

    @MainThread
    void onPause();

    @MainThread
    void onCompletion();
}
