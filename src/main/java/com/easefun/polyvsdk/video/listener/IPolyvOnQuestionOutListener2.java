/*
 * Main-thread callback for a question popping out with a non-null PolyvQuestionVO; final here does
 * not bind implementers.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * 问答弹出的回调
 */
public interface IPolyvOnQuestionOutListener2 {
    @MainThread
    void onOut(@NonNull final PolyvQuestionVO questionVO);
}
