/*
 * Plays a video by vid or by URI. Each setVid, changeBitRate and setVideoURI call queues a task on
 * one worker thread. gotoPlayLocalVideo, gotoPlayNetVideo and playNetMP4Video turn a vid into a
 * local or network URI, and each ends either in a play-error callback or in
 * setVideoURIFromSelfUrlPlay. That method registers the internal player listeners and posts the
 * URI to the main thread. On prepare, PreparedListener starts playback, applies any pending seek
 * and starts a one-second Timer; pause, completion and destroy save progress, while completion,
 * error and release stop the timer. User callbacks are kept in listener fields and fired through
 * the callOn... methods.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.live.chat.IPolyvPPTView;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.util.PreferenceHelper;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnSeekCompleteListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSizeChangedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.TokenVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 点播播放器：按vid查找本地或网络视频并播放，统计观看时长，保存播放进度，分发手势和播放事件
 * 父类是播放器控件 {@link com.easefun.polyvsdk.ijk.widget.media.IjkVideoView}，PolyvVideoView$N 是各个监听及任务
 */
public class PolyvVideoView extends com.easefun.polyvsdk.ijk.widget.media.IjkVideoView {
    static final String TAG = PolyvVideoView.class.getSimpleName();

    Context mContext;
    /**
     * Id of the current play session. resetProperty replaces it with PolyvSDKUtil.getPid(); it is
     * sent as the pid query parameter of encrypted HLS URLs and is passed to
     * callOnVideoPlayErrorListener.
     */
    String playId = "";
    /**
     * Vid being played. It is set by gotoPlayLocalVideo and gotoPlayNetVideo, reset by
     * resetProperty, and used as the key when progress is saved.
     */
    String videoId = "";
    /**
     * Video info read from the local video database. In gotoPlayNetVideo a null result stops
     * playback with an error, and when newPlay is false the value loaded earlier is reused.
     */
    PolyvVideoVO video;
    /**
     * Chosen bit rate; its getIndexByVideoUrlList() picks the entry from the hls, hls15X or mp4
     * list.
     */
    PolyvBitRate bitRate;
    /**
     * SPEED_1_5X makes gotoPlayNetVideo use the hls15X list. resetProperty leaves this field
     * unchanged, so the last speed carries over to the next setVid.
     */
    Video.HlsSpeedType hlsSpeedType = Video.HlsSpeedType.SPEED_1X;
    /**
     * LOCAL_PLAY or ONLINE_PLAY once a vid is resolved, and null after resetProperty; onPrepared
     * uses it to pick the timer task.
     */
    PlayState playType;
    /**
     * State flags, all cleared together by resetProperty.
     */
    boolean isSendError, isFullmp4OccurredError, isSendBuffer, isBuffering, isSeeking;
    long bufferStartTime;
    /**
     * mSeekWhenPrepared is a position passed to seekTo once in onPrepared and then zeroed;
     * resetProperty zeroes all three.
     */
    int stayTimeDuration, watchTimeDuration, mSeekWhenPrepared;
    PolyvAuxiliaryVideoView mAuxiliaryVideoView;
    View playerBufferingView;
    PolyvQuestionController polyvQuestion = new PolyvQuestionController();
    IPolyvPPTView pptView;
    boolean isPPTPlayback, mIsTranGesture;
    int tranLayoutWidth;
    /**
     * Touch tracking state, reset to 0 when a finger lifts, when the touch is cancelled, and by
     * resetProperty.
     */
    float lastX, lastY;
    int eventType;

    /**
     * Main-looper handler. Buffering-view changes, play-error callbacks and the parent's
     * setVideoURI call are posted here so they run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    //重置播放、切换码率、地址播放都在此线程依次执行
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final GestureDetector gestureDetector;
    /**
     * Created in onPrepared, where it fires every second; completion, error and releaseInterior
     * cancel it and set it to null.
     */
    private Timer timer;
    /**
     * viewerId goes into the play-token request. All these values start as empty strings and are
     * read through the package getters below.
     */
    private String viewerId = "", viewLogParam1 = "", viewLogParam2 = "", viewLogParam3 = "", viewLogParam4 = "", viewLogParam5 = "";

    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnCompletionListener2 onCompletionListener;
    private IPolyvOnErrorListener2 onErrorListener;
    private IPolyvOnInfoListener2 onInfoListener;
    private IPolyvOnSeekCompleteListener2 onSeekCompleteListener;
    private IPolyvOnVideoSizeChangedListener2 onVideoSizeChangedListener;
    private IPolyvOnVideoPlayErrorListener onVideoPlayErrorListener;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener2;
    private IPolyvOnPlayPauseListener onPlayPauseListener;
    private IPolyvOnGestureClickListener onGestureClickListener;
    private IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    private IPolyvOnGestureRightUpListener onGestureRightUpListener;
    private IPolyvOnGestureRightDownListener onGestureRightDownListener;
    private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // onTouchEvent feeds every touch to this detector.
        gestureDetector = new GestureDetector(context, new PolyvVideoView$1(this));
    }

    // <editor-fold defaultstate="collapsed" desc="播放">

    /**
     * 播放vid，码率为上次选择的码率（没有则自动）
     */
    public void setVid(String vid) {
        // Reuses the bit rate that gotoPlayNetVideo stored through PreferenceHelper.setBitRate;
        // with none saved it falls back to PolyvBitRate.ziDong.
        PolyvBitRate saved = PreferenceHelper.getBitRate(mContext);
        setVid(vid, saved == null ? PolyvBitRate.ziDong.getNum() : saved.getNum());
    }

    public void setVid(String vid, int bitRate) {
        setVidByStrategy(vid, 0, bitRate);
    }

    /**
     * @param prepareStrategy 见 {@link PlayResult}
     */
    public void setVidByStrategy(String vid, int prepareStrategy, int bitRate) {
        // Runs on the single worker thread, so successive calls run one at a time in call order.
        // The current hlsSpeedType is captured now, not when the task runs.
        executor.execute(new PolyvVideoView$14(this, false, vid, bitRate, hlsSpeedType, prepareStrategy));
    }

    /**
     * 切换码率，从当前位置继续播放，结果通过播放错误监听器回调
     */
    public boolean changeBitRate(int bitRate) {
        // Returns true as soon as the task is queued, before the switch is attempted.
        executor.execute(new PolyvVideoView$20(this, bitRate, 0));
        return true;
    }

    @Override
    public void setVideoURI(Uri uri) {
        // Overrides the parent so that a plain URI also goes through the worker queue; in this
        // class the parent's own setVideoURI is reached only through setVideoURIFromSuper.
        executor.execute(new PolyvVideoView$15(this, false, uri));
    }

    /**
     * Cancels and drops the timer first, then calls the parent's release(true) and clearUri().
     */
    void releaseInterior() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        release(true);
        clearUri();
    }

    /**
     * Starts a new session: it takes a fresh playId from PolyvSDKUtil.getPid() and sets the
     * per-video fields and flags back to empty, null, false or 0. hlsSpeedType, isPPTPlayback,
     * pptView and the viewer values are kept.
     */
    void resetProperty() {
        playId = PolyvSDKUtil.getPid();
        videoId = "";
        video = null;
        bitRate = null;
        playType = null;
        isSendError = isFullmp4OccurredError = isSendBuffer = isBuffering = isSeeking = false;
        stayTimeDuration = watchTimeDuration = mSeekWhenPrepared = 0;
        eventType = 0;
        lastX = lastY = 0;
    }

    void initSetting(boolean isPPTPlayback) {
        this.isPPTPlayback = isPPTPlayback;
    }

    void gotoPlayLocalVideo(String vid, int bitRate, Video.HlsSpeedType hlsSpeedType, String path) {
        videoId = vid;
        this.bitRate = PolyvBitRate.getBitRate(bitRate);
        this.hlsSpeedType = hlsSpeedType;
        playType = PlayState.LOCAL_PLAY;
        video = PolyvSDKClient.getInstance().getVideoDBService().getVideo(vid);
        //下载的m3u8由本地服务提供，地址在根下，分片（/<vid>_0.ts）才能按下载目录+vid+路径找到
        int port = PolyvSDKClient.getInstance().getPort();
        String downloadPath = PolyvSDKClient.getInstance().getDownloadDir().getAbsolutePath();
        if (path.endsWith(".m3u8") && port != 0 && path.startsWith(downloadPath)) {
            path = "http://127.0.0.1:" + port + "/" + new File(path).getName();
        }
        setVideoURIFromSelfUrlPlay(Uri.parse(path));
    }

    /**
     * @param newPlay 新的播放时重新加载视频信息，切换码率时沿用已加载的
     */
    void gotoPlayNetVideo(String vid, PolyvBitRate bitRate, Video.HlsSpeedType hlsSpeedType, boolean newPlay) {
        videoId = vid;
        if (newPlay) {
            //加载视频信息，状态正常的会缓存到数据库
            Video loaded = PolyvSDKUtil.loadVideoJSON2Video(vid);
            video = PolyvSDKClient.getInstance().getVideoDBService().getVideo(vid);
            if (video == null) {
                callOnVideoPlayErrorListener(loaded == null ? 20016 : 20011, playId, vid);
                setPlayerBufferingViewVisibility(View.GONE);
                return;
            }
        }
        this.bitRate = bitRate;
        this.hlsSpeedType = hlsSpeedType;
        playType = PlayState.ONLINE_PLAY;
        // Saved so that the next setVid(vid) without a bit rate reuses it.
        PreferenceHelper.setBitRate(mContext, bitRate);
        // Plays plain mp4 unless seed or fullmp4 is 1. Example: seed 0 and fullmp4 0 play
        // mp4[index]; seed 0 and fullmp4 1 play hls[index] as is; seed 1 plays hls[index] with pid
        // and token appended.
        if (video.getSeed() != 1 && video.getFullmp4() != 1) {
            playNetMP4Video();
            return;
        }
        //m3u8：加密视频需要播放令牌；fullmp4的出错时改播mp4
        List<String> hls = hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X ? video.getHls15X() : video.getHls();
        // The bit rate index must fall inside the list. Example: with two HLS entries, index 2
        // reports error 20018 (30006 at 1.5x speed) and hides the buffering view.
        if (hls.size() <= bitRate.getIndexByVideoUrlList()) {
            callOnVideoPlayErrorListener(hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X ? 30006 : 20018, playId, vid);
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        }
        String url = hls.get(bitRate.getIndexByVideoUrlList());
        if (video.getSeed() == 1) {
            // Requests a token with the viewer id, the current time in ms and empty other values;
            // when it returns null, the URL carries only the pid.
            TokenVO token = PolyvVideoUtil.requestToken(vid, viewerId, "", "", System.currentTimeMillis(), new ArrayList<String>());
            // Example: url/x.m3u8 with playId p and token t becomes url/x.m3u8?pid=p&token=t.
            url = url + "?pid=" + playId + (token == null ? "" : "&token=" + token.getData().getToken());
        }
        setVideoURIFromSelfUrlPlay(Uri.parse(url));
    }

    void playNetMP4Video() {
        List<String> mp4 = video.getMp4();
        // Same index rule as the HLS lists; when the mp4 list is too short, error 20017 is
        // reported.
        if (mp4.size() <= bitRate.getIndexByVideoUrlList()) {
            callOnVideoPlayErrorListener(20017, playId, videoId);
            setPlayerBufferingViewVisibility(View.GONE);
            return;
        }
        setVideoURIFromSelfUrlPlay(Uri.parse(mp4.get(bitRate.getIndexByVideoUrlList())));
    }

    /**
     * 注册自身的监听器，在主线程交给父类设置播放地址
     */
    void setVideoURIFromSelfUrlPlay(Uri uri) {
        // super.* registers the internal IMediaPlayer listeners on the parent. The same-named
        // public setters of this class take different listener types and only store user
        // callbacks.
        super.setOnPreparedListener(new PreparedListener());
        super.setOnCompletionListener(new PolyvVideoView$2(this));
        super.setOnErrorListener(new PolyvVideoView$10(this));
        super.setOnInfoListener(new PolyvVideoView$11(this));
        // Posted to the main thread. Because the work is wrapped in a FutureTask, an exception
        // from it is held in the FutureTask rather than thrown on the UI thread.
        handler.post(new FutureTask<Boolean>(new PolyvVideoView$16(this, uri)));
    }

    /**
     * Package-level static accessors to the media player, the parent's setVideoURI and the video
     * field.
     */
    static IMediaPlayer access$4801(PolyvVideoView view) {
        return view.getMediaPlayer();
    }

    static void access$6001(PolyvVideoView view, Uri uri) {
        view.setVideoURIFromSuper(uri);
    }

    /**
     * Needed because setVideoURI is overridden to queue work; calling the override here would loop
     * back into the executor instead of opening the URI.
     */
    private void setVideoURIFromSuper(Uri uri) {
        super.setVideoURI(uri);
    }

    static PolyvVideoVO access$6501(PolyvVideoView view) {
        return view.video;
    }

    /**
     * 准备完成：注册跳转和尺寸监听，跳到切换码率前的位置，开始播放并开启观看计时
     */
    private class PreparedListener implements IMediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Registered on each newly prepared player instance, so a new player also reports
            // seeks and size changes.
            mp.setOnSeekCompleteListener(new PolyvVideoView$12(PolyvVideoView.this));
            mp.setOnVideoSizeChangedListener(new PolyvVideoView$13(PolyvVideoView.this));
            setPlayerBufferingViewVisibility(View.GONE);
            // Playback starts before the pending seek is applied; start() also fires onPlay when
            // the player was not already playing.
            start();
            // The pending position is used once and then zeroed, so a later prepare does not seek
            // again.
            if (mSeekWhenPrepared > 0) {
                seekTo(mSeekWhenPrepared);
                mSeekWhenPrepared = 0;
            }
            //在线播放发送心跳统计，其它只计时
            timer = new Timer();
            // First tick 1000 ms after prepare, then every 1000 ms. ONLINE_PLAY gets one task, and
            // LOCAL_PLAY, URI_PLAY or null get the other.
            timer.schedule(playType == PlayState.ONLINE_PLAY ? new PolyvVideoView$18(PolyvVideoView.this) : new PolyvVideoView$17(PolyvVideoView.this), 1000, 1000);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        }
    }

    @Override
    public void start() {
        // onPlay fires only on a change from not playing to playing. Calling start() while already
        // playing does not fire it, nor does a start the parent could not carry out.
        boolean wasPlaying = isPlaying();
        super.start();
        if (!wasPlaying && isPlaying() && onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    @Override
    public void pause() {
        // Progress is saved on every pause, and onPause fires even if playback was already paused.
        super.pause();
        saveVideoProgress(videoId);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    void saveVideoProgress(String vid) {
        // Saves only a vid that passes PolyvSDKUtil.validateVideoId, with getCurrentPosition() as
        // the progress.
        if (PolyvSDKUtil.validateVideoId(vid)) {
            PolyvSDKClient.getInstance().getVideoProgressService().save(vid, getCurrentPosition());
        }
    }

    void setPlayerBufferingViewVisibility(int visibility) {
        // Posted so that the view change runs on the UI thread, whichever thread calls this.
        handler.post(new PolyvVideoView$19(this, visibility));
    }

    public void setPlayerBufferingIndicator(View bufferingIndicator) {
        playerBufferingView = bufferingIndicator;
    }

    /**
     * 释放播放器，不再使用时调用
     */
    public void destroy() {
        // Saves progress first, while the player still reports a position. shutdownNow then drops
        // queued tasks and interrupts a running one; later setVid, changeBitRate or setVideoURI
        // calls throw RejectedExecutionException.
        saveVideoProgress(videoId);
        releaseInterior();
        executor.shutdownNow();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ppt及统计参数">

    boolean isPPTViewCanMove() {
        // False when no PPT view is attached.
        return pptView != null && pptView.isPPTViewCanMove();
    }

    void PPTViewPause() {
        if (pptView != null) {
            pptView.pause();
        }
    }

    void PPTViewResume() {
        if (pptView != null) {
            pptView.resume();
        }
    }

    void setPPTLiveViewVisibility(int visibility) {
        if (pptView != null) {
            // VISIBLE shows the whole PPT view; any other value shows only its video view.
            pptView.showView(visibility == View.VISIBLE ? IPolyvPPTView.VISIBILITY_VIEW_TYPE_ALL : IPolyvPPTView.VISIBILITY_VIEW_TYPE_VIDEOVIEW);
        }
    }

    String getViewerId() {
        return viewerId;
    }

    String getViewLogParam1() {
        return viewLogParam1;
    }

    String getViewLogParam2() {
        return viewLogParam2;
    }

    String getViewLogParam3() {
        return viewLogParam3;
    }

    String getViewLogParam4() {
        return viewLogParam4;
    }

    String getViewLogParam5() {
        return viewLogParam5;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="事件分发">

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        //手指抬起后下次滑动从新的起点和类型开始
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            eventType = 0;
            lastX = lastY = 0;
        }
        // Always consumes the event, ACTION_DOWN included, so the view keeps receiving the rest of
        // the gesture for the detector.
        return true;
    }

    void callOnCompletionListener(IMediaPlayer mp) {
        // Order: save progress, stop the timer, then onPlayPauseListener.onCompletion before
        // onCompletionListener.onCompletion.
        saveVideoProgress(videoId);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onCompletion();
        }
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    /**
     * 写日志文件并回调错误监听器
     */
    void callOnErrorListener(IMediaPlayer mp, int what, int extra, String playId, String videoId, List<String> descriptions, List<String> extraLines) {
        // The timer stops before the log file is written and the listener runs.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        PolyvLogFile.extractLogcat2File(playId, videoId, descriptions, extraLines);
        if (onErrorListener != null) {
            onErrorListener.onError();
        }
    }

    void callOnInfoListener(IMediaPlayer mp, int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(what, extra);
        }
    }

    void callOnSeekCompleteListener(IMediaPlayer mp) {
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete();
        }
    }

    void callOnVideoSizeChangedListener(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(width, height, sarNum, sarDen);
        }
    }

    /**
     * 在主线程回调播放错误监听器
     */
    void callOnVideoPlayErrorListener(int errorCode, String playId, String videoId) {
        // Posted so that a caller on any thread, such as gotoPlayNetVideo, reaches the listeners
        // on the UI thread.
        handler.post(new VideoPlayError(errorCode));
    }

    private class VideoPlayError implements Runnable {
        private final int errorCode;

        VideoPlayError(int errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public void run() {
            // Both listeners may be set. The int-code listener runs first; the other then gets an
            // ErrorReason built from the ErrorType for the same code.
            if (onVideoPlayErrorListener2 != null) {
                onVideoPlayErrorListener2.onVideoPlayError(errorCode);
            }
            if (onVideoPlayErrorListener != null) {
                onVideoPlayErrorListener.onVideoPlayError(new IjkVideoView.ErrorReason(IjkVideoView.ErrorReason.ErrorType.getErrorType(errorCode)));
            }
        }
    }

    /**
     * Each gesture dispatcher forwards its start and end flags to its listener when one is set,
     * and does nothing otherwise.
     */
    void callOnGestureClickListener(boolean start, boolean end) {
        if (onGestureClickListener != null) {
            onGestureClickListener.callback(start, end);
        }
    }

    void callOnGestureLeftUpListener(boolean start, boolean end) {
        if (onGestureLeftUpListener != null) {
            onGestureLeftUpListener.callback(start, end);
        }
    }

    void callOnGestureLeftDownListener(boolean start, boolean end) {
        if (onGestureLeftDownListener != null) {
            onGestureLeftDownListener.callback(start, end);
        }
    }

    void callOnGestureRightUpListener(boolean start, boolean end) {
        if (onGestureRightUpListener != null) {
            onGestureRightUpListener.callback(start, end);
        }
    }

    void callOnGestureRightDownListener(boolean start, boolean end) {
        if (onGestureRightDownListener != null) {
            onGestureRightDownListener.callback(start, end);
        }
    }

    void callOnGestureSwipeLeftListener(boolean start, boolean end) {
        if (onGestureSwipeLeftListener != null) {
            onGestureSwipeLeftListener.callback(start, end);
        }
    }

    void callOnGestureSwipeRightListener(boolean start, boolean end) {
        if (onGestureSwipeRightListener != null) {
            onGestureSwipeRightListener.callback(start, end);
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="监听器">

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        // Each setter keeps one listener and replaces any earlier one; null clears it, because
        // every dispatch checks for null.
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IPolyvOnErrorListener2 l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IPolyvOnInfoListener2 l) {
        onInfoListener = l;
    }

    public void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener2 l) {
        onSeekCompleteListener = l;
    }

    public void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener2 l) {
        onVideoSizeChangedListener = l;
    }

    /**
     * The two overloads store separate listeners; a bare null argument does not compile, because
     * both overloads match.
     */
    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener l) {
        onVideoPlayErrorListener = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        onVideoPlayErrorListener2 = l;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        onPlayPauseListener = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        onGestureClickListener = l;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        onGestureLeftUpListener = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        onGestureLeftDownListener = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        onGestureRightUpListener = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        onGestureRightDownListener = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        onGestureSwipeLeftListener = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        onGestureSwipeRightListener = l;
    }

    // </editor-fold>
}
