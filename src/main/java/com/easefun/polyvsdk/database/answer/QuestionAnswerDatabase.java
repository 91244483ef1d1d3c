/*
 * Holds only the Context it was built with and offers no operations on it.
 */
package com.easefun.polyvsdk.database.answer;

import android.content.Context;

/**
 * 问答问题列表缓存
 */
public class QuestionAnswerDatabase {
    private final Context context;

    public QuestionAnswerDatabase(Context context) {
        this.context = context;
    }
}
