/*
 * Static helpers scale sizes by screen density and pick the drawable and background APIs by
 * platform version. Each instance holds a url and exposes empty onError, onMessage, onWarning and
 * onInfo callbacks.
 */
package com.telmevik.ebeauty.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;

import com.thirdparty.library.core.util.StringUtils;

/**
 * 视图工具类
 *
 */
public class ViewUtils {

    /**
     * 计算缩放大小
     */
    public static float computeDensityScaledSize(float r, Context context) {
        // Returns the density scale times r. At 320 dpi that is 2 × r, and at the default
        // 160 dpi it is r.
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        int density = metrics.densityDpi;
        // The cast makes the division float, so 240 dpi gives 1.5 rather than 1.
        return ((float) density / DisplayMetrics.DENSITY_DEFAULT) * r;
    }

    /**
     * 取得Drawable
     */
    @SuppressWarnings("deprecation")
    public static Drawable getDrawableCompat(Context context, @NonNull int resId) {
        // Context.getDrawable exists from API 21; older versions use the deprecated Resources
        // method.
        if (Build.VERSION.SDK_INT < 21) {
            return context.getResources().getDrawable(resId);
        }
        return context.getDrawable(resId);
    }


    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(View v, @NonNull Drawable drawable) {
        // View.setBackground exists from Jelly Bean (API 16); below that the deprecated
        // setBackgroundDrawable is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(drawable);
        } else {
            v.setBackgroundDrawable(drawable);
        }
    }

    private String url;
    private boolean enabled = false;

    public ViewUtils(String url2) {
        // An argument that StringUtils.isEmpty rejects leaves url at null.
        if (!StringUtils.isEmpty(url2)) {
            url = url2;
        }
    }

    public void onError(Throwable error) {

    }

    public void onMessage(String message) {

    }

    public void onWarning(String warning) {

    }

    public void onInfo(String info) {

    }
}
