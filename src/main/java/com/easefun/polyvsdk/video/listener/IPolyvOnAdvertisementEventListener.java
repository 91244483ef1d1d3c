/*
 * Deprecated callback pair reporting on the main thread that an ADMatter advertisement was shown
 * or clicked.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

import com.easefun.polyvsdk.Video.ADMatter;

/**
 * 广告点击、显示的回调
 */
@Deprecated
public interface IPolyvOnAdvertisementEventListener {
    @MainThread
    void onShow(ADMatter adMatter);

    @MainThread
    void onClick(ADMatter adMatter);
}
