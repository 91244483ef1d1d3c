/*
 * Extends the standard MediaPlayerControl with state queries, ijk listener setters, source
 * selection, render choice and release. This gives one contract that both the ijk-backed view and
 * its forwarding proxy implement.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.net.Uri;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 辅助视频复用播放器代理接口
 */
interface IPolyvAuxiliaryIjkVideoView extends MediaController.MediaPlayerControl {
    boolean isInPlaybackStateForwarding();

    int getStatePauseCode();

    int getCurrentState();

    IMediaPlayer getMediaPlayer();

    void setOnPreparedListener(IMediaPlayer.OnPreparedListener l);

    void setOnCompletionListener(IMediaPlayer.OnCompletionListener l);

    void setOnErrorListener(IMediaPlayer.OnErrorListener l);

    void setOnInfoListener(IMediaPlayer.OnInfoListener l);

    void setVideoPath(String path);

    void setVideoURI(Uri uri);

    /**
     * The render value is passed through as a bare int; the codes it accepts are set by the
     * implementing view.
     */
    void setRender(int render);

    void clearUri();

    /**
     * @param isRelease 为true时释放播放器的全部资源，否则只重置播放器
     */
    void release(boolean isRelease);

    void stopPlayback();
}
