/*
 * Main-thread callback for a teaser popping out, receiving its url annotated non-null.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

/**
 * teaser弹出的回调
 */
public interface IPolyvOnTeaserOutListener {
    @MainThread
    void onOut(@NonNull String url);
}
