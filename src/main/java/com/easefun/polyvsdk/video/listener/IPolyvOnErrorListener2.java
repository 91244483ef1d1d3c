/*
 * Main-thread error callback without details; returning true reports the error as handled.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

public interface IPolyvOnErrorListener2 {
    /**
     * @return 是否已处理该错误
     */
    @MainThread
    boolean onError();
}
