/*
 * Declares the registration points a caller uses to listen for auxiliary video playback, teaser,
 * reminder and advertisement events. Several events come in two forms. A deprecated overload takes
 * the raw ijk callback or the ADMatter-based advertisement listener, and a newer overload takes a
 * listener from the project's listener package. An implementer has to accept both forms of each
 * pair. Which one takes effect when both are set is left to the implementation.
 */
package com.easefun.polyvsdk.video.auxiliary;

import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAuxiliaryPlayEndListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnRemindCallbackListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSizeChangedListener2;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 辅助视频外部事件监听器接口
 */
public interface IPolyvAuxiliaryVideoViewListenerEvent {
    void setOnPreparedListener(IPolyvOnPreparedListener2 listener);

    /**
     * Java picks between these overloads by the argument's static type, so passing a bare null
     * does not compile and needs a cast to choose the slot.
     */
    @Deprecated
    void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener);

    void setOnCompletionListener(IPolyvOnCompletionListener2 listener);

    @Deprecated
    void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener);

    /**
     * Seek completion has only the newer callback form; this interface declares no deprecated ijk
     * overload for it.
     */
    void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener2 listener);

    void setOnErrorListener(IPolyvOnErrorListener2 listener);

    @Deprecated
    void setOnErrorListener(IMediaPlayer.OnErrorListener listener);

    void setOnInfoListener(IPolyvOnInfoListener2 listener);

    @Deprecated
    void setOnInfoListener(IMediaPlayer.OnInfoListener listener);

    void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener2 listener);

    void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener);

    void setOnTeaserOutListener(IPolyvOnTeaserOutListener listener);

    void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener listener);

    /**
     * One listener covers both stages of the end of auxiliary playback: the stage before it ends,
     * which carries a repeat flag, and the stage after.
     */
    void setOnAuxiliaryPlayEndListener(IPolyvOnAuxiliaryPlayEndListener listener);

    /**
     * 设置提醒回调
     */
    void setOnRemindCallback(IPolyvOnRemindCallbackListener l);

    @Deprecated
    void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener listener);

    void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 listener);

    void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener listener);

    @Deprecated
    void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener listener);

    void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 listener);
}
