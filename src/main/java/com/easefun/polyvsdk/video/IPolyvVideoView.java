/*
 * Declares the control surface of a video view. It covers loading a video by vid with an optional
 * bitrate, auto-start flag or prepare strategy, and querying playback state. It also covers
 * switching level, bitrate, subtitles and aspect ratio, brightness and volume, ads, marquee,
 * in-video questions, PPT live layouts, an auxiliary video view, and view-log and viewer
 * parameters. Because it extends PolyvBaseMediaController.MediaPlayerControl, an implementation
 * can be passed directly to a media controller's setMediaPlayer.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.easefun.polyvsdk.Video.HlsSpeedType;
import com.easefun.polyvsdk.live.chat.IPolyvPPTView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.util.List;

public interface IPolyvVideoView extends PolyvBaseMediaController.MediaPlayerControl {

    /**
     * Paired with setNeedGestureDetector, while getGestureDetector returns the detector itself.
     */
    boolean getNeedGestureDetector();

    void setNeedGestureDetector(boolean needGestureDetector);

    boolean isPauseState();

    boolean isLocalPlay();

    boolean isPlayState(boolean isPreparing);

    @Deprecated
    boolean isPausState();

    /**
     * Deprecated, and isPauseState is the form to call instead.
     */
    @Deprecated
    boolean isPlayStageMain();

    boolean isPreparedState();

    boolean isPlayState();

    boolean isBufferState();

    boolean isCompletedState();

    boolean isInPlaybackState();

    /**
     * Nullable, so callers must handle the case where no current video id is available.
     */
    @Nullable
    String getCurrentVid();

    @Nullable
    String getCurrentVideoId();

    @Nullable
    PolyvVideoVO getVideo();

    /**
     * Read alongside switchLevel, which takes the same kind of int level.
     */
    int getLevel();

    /**
     * 获取观看的停留时间
     */
    int getStayTimeDuration();

    /**
     * 获取观看的观看时长
     */
    int getWatchTimeDuration();

    /**
     * 获取播放扩展参数1
     */
    String getViewLogParam1();

    String getViewLogParam2();

    String getViewLogParam3();

    String getViewLogParam4();

    String getViewLogParam5();
    /**
     * 设置播放扩展参数1
     */
    void setViewLogParam1(String param1);

    /**
     * 设置播放扩展参数2
     */
    void setViewLogParam2(String param1);

    /**
     * 设置播放扩展参数3
     */
    void setViewLogParam3(String param1);

    /**
     * 设置播放扩展参数4
     */
    void setViewLogParam4(String param1);

    /**
     * 设置播放扩展参数5
     */
    void setViewLogParam5(String param1);

    void setViewerId(String viewerId);

    String getViewerId();

    void setViewerName(String viewerName);

    String getViewerName();

    /**
     * 设置观看者参数
     */
    void setViewerParam(String viewerParam);

    /**
     * 获取观看者参数
     */
    String getViewerParam();

    /**
     * The setVid overloads differ only by trailing arguments: an int bitrate, a boolean autoStart,
     * or both. The two that take HlsSpeedType are deprecated.
     */
    void setVid(@NonNull String vid);

    void setVid(@NonNull String vid, boolean autoStart);

    void setVid(@NonNull String vid, int bitrate);

    void setVid(@NonNull String vid, int bitrate, boolean autoStart);

    @Deprecated
    void setVid(@NonNull String vid, boolean autoStart, @NonNull HlsSpeedType hlsSpeedType);

    @Deprecated
    void setVid(@NonNull String vid, int bitrate, boolean autoStart, @NonNull HlsSpeedType hlsSpeedType);

    boolean canStart();

    @Deprecated
    void playNext();

    /**
     * Of the two setMediaController overloads, this one takes the PolyvBaseMediaController type
     * that getMediaController returns, and the ijk IMediaController variant is deprecated.
     */
    void setMediaController(PolyvBaseMediaController controller);

    @Deprecated
    void setMediaController(com.easefun.polyvsdk.ijk.widget.media.IMediaController controller);

    /**
     * 设置缓冲提示视图
     * @param bufferingIndicator
     */
    @Deprecated
    void setMediaBufferingIndicator(@NonNull final View bufferingIndicator);

    /**
     * 设置播放器缓冲提示视图
     * @param bufferingIndicator
     */
    void setPlayerBufferingIndicator(@NonNull final View bufferingIndicator);

    PolyvBaseMediaController getMediaController();

    /**
     * Brightness has two forms: this one returns a boolean result, while the Activity-taking pair
     * reads and sets brightness for that activity and returns nothing from the setter.
     */
    boolean setBrightness(int i);

    int getBrightness();

    int getBrightness(Activity activity);

    void setBrightness(Activity activity, int i);

    /**
     * Volume is set and read as an int, and a sound on/off switch is exposed through openSound,
     * closeSound and isOpenSound.
     */
    int getVolume();

    void setVolume(int i);

    void openSound();

    void closeSound();

    boolean isOpenSound();

    void release();

    /**
     * The two-argument form also takes nextTime, and isOpenPreload reads the setting back.
     */
    void setOpenPreload(boolean openPreload);

    void setOpenPreload(boolean openPreload, int nextTime);

    /**
     * Every HlsSpeedType method here is deprecated, as are the setVid overloads that take one.
     */
    @Deprecated
    void changeHlsSpeedType(HlsSpeedType hlsSpeedType);

    @Deprecated
    void changeHlsSpeedType(HlsSpeedType hlsSpeedType, boolean autoStart);

    @Deprecated
    HlsSpeedType getHlsSpeedType();
    /**
     * 获取当前选中码率
     */
    int getBitRate();

    /**
     * switchLevel and changeBitRate each have three forms: the target alone, the target plus a
     * boolean playStatus, or the target plus an int ms. Each form returns a boolean result.
     */
    boolean switchLevel(int level);

    boolean switchLevel(int level, boolean playStatus);

    boolean switchLevel(int level, int ms);

    boolean changeBitRate(int bitRate);

    boolean changeBitRate(int bitrate, boolean playStatus);

    boolean changeBitRate(int bitrate, int ms);

    /**
     * 设置广告是否打开
     * @param openAd 传true打开，false关闭
     */
    void setOpenAd(boolean openAd);

    /**
     * 设置片头广告是否打开
     * @param openTeaser 传true打开，false关闭
     */
    void setOpenTeaser(boolean openTeaser);

    /**
     * 设置字幕是否打开
     * @param openSRT 传true打开，false关闭
     */
    void setOpenSRT(boolean openSRT);

    /**
     * 获取当前选中的字幕
     */
    @Nullable
    String getCurrSRTKey();

    /**
     * 切换字幕
     *
     * @param language 切换为指定的字幕
     * @return true为切换成功
     */
    boolean changeSRT(@NonNull String language);

    /**
     * The aspect ratio is exchanged as an int, and setAspectRatio reports a boolean result.
     */
    int getAspectRatio();

    boolean setAspectRatio(int aspectRatio);


    /**
     * 获取手势检测器
     */
    GestureDetector getGestureDetector();

    /**
     * 设置是否自动连播
     * @param autoContinue 传true开启，false关闭
     */
    void setAutoContinue(boolean autoContinue);

    /**
     * 设置是否开启跑马灯
     * @param openMarquee	传true开启，false关闭
     */
    void setOpenMarquee(boolean openMarquee);

    /**
     * 设置跑马灯View
     * @param marqueeView	跑马灯控件
     * @param marqueeItem	跑马灯内容VO
     */
    void setMarqueeView(PolyvMarqueeView marqueeView, PolyvMarqueeItem marqueeItem);

    /**
     * 设置是否开启问答
     * @param openQuestion true开启，false关闭
     */
    void setOpenQuestion(boolean openQuestion);

    /**
     * 跳过问答
     */
    void skipQuestion();

    /**
     * 回答问题
     */
    void answerQuestion();

    /**
     * 按给定的选项回答问题
     * @param chooseList	答题的选项集合
     */
    void answerQuestion(@NonNull List<Integer> chooseList);

    /**
     * 回答错误
     */
    void answerQuestionFault();

    /**
     * 设置题目答题超时时间
     * @param hour		设置小时
     * @param minute	设置分钟
     * @param second	设置秒
     */
    void setQuestionAnswerOverdueTime(int hour, int minute, int second);

    /**
     * 设置题目超时时间
     * @param hour		设置小时
     * @param minute	设置分钟
     * @param second	设置秒
     */
    void setQuestionOverdueTime(int hour, int minute, int second);

    @Deprecated
    void setVideoLayout(int layout);

    /**
     * 按准备策略设置vid
     * @param vid                 传入的 vid
     * @param prepareStrategy 传入准备的策略
     */
    void setVidByStrategy(String vid, int prepareStrategy);

    /**
     * 按准备策略设置vid，定码率
     * @param vid                 传入的 vid
     * @param prepareStrategy 传入准备的策略
     * @param bitRate				传入定码率
     */
    void setVidByStrategy(String vid, int prepareStrategy, int bitRate);

    void PPTLiveLayoutResume();

    boolean canShowControllerToPPTPlayback();

    /**
     * 设置PPT状态
     * @param isPPTResume
     */
    void setPPTStatus(boolean isPPTResume);

    boolean isPPTResume();

    void PPTLiveLayoutChange();

    /**
     * 设置直播聊天室画图板。
     *
     * @param pptView 画图板
     * @param enabled 是否开启
     */
    void setPPTLiveDrawView(IPolyvPPTView pptView, boolean enabled);

    /**
     * Takes the same bitrate and autoStart pair as the three-argument setVid, and setPPTVideoURI
     * below takes a Uri instead of a vid.
     */
    void setPPTVid(@NonNull String vid, int bitrate, boolean autoStart);

    void setPPTVideoURI(@NonNull Uri uri);

    /**
     * 设置 User-Agent 信息。
     */
    @Deprecated
    void setUserAgent(final String userAgent);

    boolean isOpenPreload();

    PolyvAuxiliaryVideoView getAuxiliaryVideoView();

    void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView);

    boolean onActivityStop();

    void onActivityResume();

    boolean onPPTLiveTranTouchEvent(MotionEvent event, int width);

    void clearGestureInfo();

    /**
     * Both release and destroy are declared, and the interface leaves what each frees to the
     * implementation, so read the implementing class before choosing one.
     */
    void destroy();
}
