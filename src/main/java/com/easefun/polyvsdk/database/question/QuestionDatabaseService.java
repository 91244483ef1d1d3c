/*
 * Holds only the Context it was built with and offers no operations on it.
 */
package com.easefun.polyvsdk.database.question;

import android.content.Context;

/**
 * 问答问题、答案缓存
 */
public class QuestionDatabaseService {
    private final Context context;

    public QuestionDatabaseService(Context context) {
        this.context = context;
    }
}
