package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

/**
 * 广告倒计时的回调
 */
public interface IPolyvOnAdvertisementCountDownListener {
    /**
     * 倒计时数字的回调
     */
    @MainThread
    void onCountDown(int countDown);

    /**
     * 倒计时结束的回调
     */
    @MainThread
    void onEnd();
}
