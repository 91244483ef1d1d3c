package com.telmevik.ebeauty.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages for the user. Callers often run in callbacks after their fragment has detached,
 * so a null context shows nothing; nor does a null or empty text.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * @param duration in milliseconds; up to 2000 shows a short toast, longer a long one.
     */
    public static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
