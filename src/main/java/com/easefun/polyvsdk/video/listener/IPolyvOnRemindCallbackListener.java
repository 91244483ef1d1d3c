/*
 * Argument-free main-thread callback through which a reminder is delivered.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

/**
 * 提醒回调
 */
public interface IPolyvOnRemindCallbackListener {
    @MainThread
    void callback();
}
