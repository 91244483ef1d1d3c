/*
 * Extends IMediaController with a video-view setMediaPlayer, bitrate display updates and teardown
 * calls.
 */
package com.easefun.polyvsdk.video;

public interface IPolyvMediaController extends IMediaController {

    @Deprecated
    void setMediaPlayer(PolyvBaseMediaController.MediaPlayerControl player);

    /**
     * IPolyvVideoView extends PolyvBaseMediaController.MediaPlayerControl, so a video view
     * argument picks this more specific overload over the deprecated one.
     */
    void setMediaPlayer(IPolyvVideoView videoView);

    /**
     * 更新码率信息
     *
     * @param viewId    view的id
     * @param bitRate   码率
     */
    void setViewBitRate(String viewId, int bitRate);

    void destroy();

    void release();
}
