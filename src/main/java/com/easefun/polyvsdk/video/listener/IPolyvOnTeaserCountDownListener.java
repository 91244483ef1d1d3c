/*
 * Main-thread callback signalling that the teaser has ended; it carries no countdown value.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

/**
 * teaser结束的回调
 */
public interface IPolyvOnTeaserCountDownListener {
    @MainThread
    void onEnd();
}
