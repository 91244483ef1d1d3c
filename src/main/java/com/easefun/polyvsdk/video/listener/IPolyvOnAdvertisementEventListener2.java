/*
 * Main-thread callbacks for an advertisement being shown or clicked, carrying its data as a
 * PolyvADMatterVO.
 */
package com.easefun.polyvsdk.video.listener;

import android.support.annotation.MainThread;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 广告点击、显示的回调
 */
public interface IPolyvOnAdvertisementEventListener2 {
    @MainThread
    void onShow(PolyvADMatterVO adMatter);

    @MainThread
    void onClick(PolyvADMatterVO adMatter);
}
