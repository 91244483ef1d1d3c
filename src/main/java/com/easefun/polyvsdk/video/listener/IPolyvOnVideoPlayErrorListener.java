/*
 * Deprecated main-thread error callback taking an IjkVideoView ErrorReason and returning a boolean
 * result.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

import com.easefun.polyvsdk.ijk.IjkVideoView.ErrorReason;

@Deprecated
public interface IPolyvOnVideoPlayErrorListener {

    @MainThread
    boolean onVideoPlayError(ErrorReason errorReason);
}
