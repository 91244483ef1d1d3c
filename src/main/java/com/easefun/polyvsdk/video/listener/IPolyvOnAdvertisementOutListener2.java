/*
 * Main-thread callback for an advertisement popping out, handing over a PolyvADMatterVO annotated
 * non-null.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 广告弹出的回调
 */
public interface IPolyvOnAdvertisementOutListener2 {
    @MainThread
    void onOut(@NonNull PolyvADMatterVO adMatter);
}
