/*
 * Deprecated main-thread callback for a question popping out with a non-null QuestionVO; final
 * here does not bind implementers.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.easefun.polyvsdk.QuestionVO;

/**
 * 问答弹出的回调
 */
@Deprecated
public interface IPolyvOnQuestionOutListener {
    @MainThread
    void onOut(@NonNull final QuestionVO questionVO);
}
