/*
 * Deprecated main-thread callback for an advertisement popping out, with an ADMatter argument
 * annotated non-null.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.easefun.polyvsdk.Video.ADMatter;

/**
 * 广告弹出的回调
 */
@Deprecated
public interface IPolyvOnAdvertisementOutListener {
    @MainThread
    void onOut(@NonNull ADMatter adMatter);
}
