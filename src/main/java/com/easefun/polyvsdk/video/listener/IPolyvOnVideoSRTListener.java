/*
 * Main-thread subtitle callback; implementations must accept a null item, since the parameter is
 * annotated Nullable.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import com.easefun.polyvsdk.srt.PolyvSRTItemVO;

/**
 * 当SRT字幕变化时回调该方法
 * 回调的PolyvSRTItemVO为null时，表示需要清除字幕
 */
public interface IPolyvOnVideoSRTListener {
    @MainThread
    void onVideoSRT(@Nullable PolyvSRTItemVO itemVO);
}
