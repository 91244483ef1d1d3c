package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

/**
 * 辅助视频播放结束的回调
 */
public interface IPolyvOnAuxiliaryPlayEndListener {
    /**
     * 辅助视频结束前的回调
     *
     * @param isRepeat 是否重复播放
     */
    @MainThread
    void onBeforeEnd(boolean isRepeat);

    /**
     * 辅助视频结束后的回调
     */
    @MainThread
    void onAfterEnd();
}
