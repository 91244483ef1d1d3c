package com.easefun.polyvsdk.live.chat;

/**
 * Callbacks for moving the video area during live PPT playback. Portrait coordinates and
 * PPT-interaction coordinates are stored as separate left/top pairs, so a resume can return to the
 * last changed size or position.
 */
public interface IPolyvLiveInnerPPTView {

    /**
     * ppt视频直播中，视频区域变换大小或位置
     */
    void videoViewPPTLiveLayoutChange();

    /**
     * ppt视频直播中，视频区域恢复上次变换的大小或位置
     */
    void videoViewPPTLiveLayoutResume();

    /**
     * 竖屏时视频的left坐标
     *
     * @param video_portrait_left
     */
    void setPortrait_left(int video_portrait_left);

    /**
     * 竖屏时视频的top坐标
     *
     * @param video_portrait_top
     */
    void setPortrait_top(int video_portrait_top);

    /**
     * 视频切换成上一个或下一个视频后则取消ppt视频交换，不修改其他
     */
    boolean waittingSwapLocationSur();

    /**
     * 获取竖屏时视频的left坐标
     *
     * @return
     */
    int getPortrait_left();

    /**
     * 获取竖屏时视频的top坐标
     *
     * @return
     */
    int getPortrait_top();

    /**
     * ppt互动时视频的left坐标
     *
     * @param surfaceView_x
     */
    void setLayoutChange_left(int surfaceView_x);

    /**
     * ppt互动时视频的top坐标
     *
     * @param surfaceView_y
     */
    void setLayoutChange_top(int surfaceView_y);

    /**
     * 获取ppt互动时视频的left坐标
     *
     * @return
     */
    int getLayoutChange_left();

    /**
     * 获取ppt互动时视频的top坐标
     *
     * @return
     */
    int getLayoutChange_top();

    /**
     * 视频测量完毕
     */
    void videoViewMeasureFinish();

    /**
     * 设置视频类型
     *
     * @param isScrollLive 是否是滚动直播
     */
    void setLiveType(boolean isScrollLive);
}
