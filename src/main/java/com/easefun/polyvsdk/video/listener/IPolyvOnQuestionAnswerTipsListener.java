/*
 * Main-thread callback delivering a question-and-answer tip as a message string annotated
 * non-null.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

/**
 * 问答提示回调
 */
public interface IPolyvOnQuestionAnswerTipsListener {
    @MainThread
    void onTips(@NonNull String message);
}
