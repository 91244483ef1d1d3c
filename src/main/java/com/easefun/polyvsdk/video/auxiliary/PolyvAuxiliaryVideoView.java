/*
 * Runs a sequence of extra clips around a main video: head adverts, then a teaser, and later end
 * adverts. Each clip is shown either as a video in the inherited ijk player or as an image handed
 * to a listener. The int field state moves forward through the STATE_ constants. playNext enters
 * the head or end sequence, and a clip ends when its countdown reaches zero, the media completes
 * or the player fails; each of these calls playNextStep to pick the next clip. A main-looper
 * Handler drives the one-second countdowns and every visibility change, and setData must be called
 * first to supply the video data and reset the counters.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PolyvAuxiliaryVideoView extends PolyvAuxiliaryVideoViewListenerEvent implements IPolyvAuxiliaryVideoView {
    /**
     * The state values rise in playback order, so playNext, playHeadAdAndTeaser and playEndAd
     * compare them with < and <= to tell which parts of the sequence are already past.
     */
    private static final int STATE_INIT = 1;
    private static final int STATE_HEAD_ADVERT = 2;
    private static final int STATE_TEASER = 3;
    private static final int STATE_END_ADVERT = 4;
    private static final int STATE_FINISHED = 5;
    /**
     * Message codes for countdownHandler; each countdown is a single self-reposting message, so
     * removing its code stops that timer.
     */
    private static final int MSG_ADVERT_COUNTDOWN = 1;
    private static final int MSG_TEASER_COUNTDOWN = 2;

    static final String TAG = PolyvAuxiliaryVideoView.class.toString();

    private Context context = null;
    PolyvVideoVO videoVO = null;
    View bufferingIndicator = null;
    /**
     * Remind fields: when openRemind is set and remindSeconds is above zero, a countdown fires the
     * remind callback once, on the first tick with at most remindSeconds left. remindShown keeps
     * it to once per setData, and isLastMatter must be true for an advert countdown to remind.
     */
    boolean openRemind = false;
    int remindSeconds = 0;
    boolean isLastMatter = false;
    boolean remindShown = false;

    private boolean openTeaser = false;
    private boolean openAd = false;
    /**
     * Set by pause and cleared by start; while true, the countdown handler re-posts its message
     * every second without counting down, so a running timer freezes. It is volatile so a write
     * from any thread is seen by the handler.
     */
    volatile boolean paused = false;
    /**
     * The posted task that hands a URI to the parent view; cancelLoadTask drops or cancels it
     * before a new one is posted.
     */
    private FutureTask<Boolean> loadTask = null;

    /**
     * Index of the last head or end advert tried; -1 makes the first increment in
     * playHeadAdAndTeaser or playEndAd select index 0. setData resets both.
     */
    private int headAdCounter = -1;
    private int endAdCounter = -1;
    /**
     * Index of the advert now loaded as a video, read by the prepared listener and onTouchEvent to
     * find its matter in a freshly filtered list; image adverts do not update it.
     */
    int currentHeadAdIndex = 0;
    int currentEndAdIndex = 0;
    /**
     * Seconds left in the running advert or teaser timer, decremented by countdownHandler.
     */
    int advertCountdown = 0;
    int teaserCountdown = 0;
    //状态：启动播放时为头广告及片头；正片结束时为结尾广告；完全播放完毕为结束;
    int state = STATE_INIT;

    /**
     * Returns the adverts of one position key ("1" head, "2" pause, "3" end in the callers) that
     * belong to a single category. The category ids are walked from the last to the first, and the
     * first id matching any advert wins. For ids [10, 20, 30] and adverts with cataId 10, 20 and
     * 20, both 20-adverts come back and the 10-advert is dropped; no match gives an empty list.
     */
    @NonNull
    private ArrayList<PolyvADMatterVO> filterAdMatters(@NonNull PolyvVideoVO polyvVideoVO, String position) {
        List<PolyvADMatterVO> tempAdMatters = polyvVideoVO.getAdMatterMap().get(position);
        //按照优先级从内到外排序的从内到外的cataId的列表
        List<Long> cataId = polyvVideoVO.getCataTreeList();

        // Reversed on a copy, so the list held by the video data keeps its order.
        List<Long> cataIdReverse = new ArrayList<>(cataId.size());
        for (long i : cataId) {
            cataIdReverse.add(i);
        }

        Collections.reverse(cataIdReverse);
        ArrayList<PolyvADMatterVO> filterAdMatters = new ArrayList<>();
        for (long cid : cataIdReverse) {
            for (PolyvADMatterVO polyvADMatterVO : tempAdMatters) {
                if (polyvADMatterVO.getCataId() == cid) {
                    filterAdMatters.add(polyvADMatterVO);
                }
            }
            //找到最小的范围的广告
            if (!filterAdMatters.isEmpty()) {
                break;
            }
        }
        return filterAdMatters;
    }

    /**
     * Starts an advert timer: the listener hears the full value at once, any older timer is
     * dropped, and the first tick runs without delay. With 3, the listener gets 3 here and then 3,
     * 2, 1 from the ticks at 0 s, 1 s and 2 s; the end callback and playNextStep come at 3 s.
     */
    private void startAdvertCountdown(int countdown) {
        advertCountdown = countdown;
        callOnAdvertisementCountDownListenerCountDown(advertCountdown);
        countdownHandler.removeMessages(MSG_ADVERT_COUNTDOWN);
        countdownHandler.sendEmptyMessage(MSG_ADVERT_COUNTDOWN);
    }

    /**
     * Main-looper handler that runs the one-second ticks of both timers and every task this view
     * posts.
     */
    Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ADVERT_COUNTDOWN:
                    // While paused, the same message is checked again a second later, and the
                    // count is left as it is.
                    if (paused) {
                        countdownHandler.sendEmptyMessageDelayed(MSG_ADVERT_COUNTDOWN, 1000);
                        break;
                    }

                    // Checked before the decrement, so for remindSeconds 5 and a 15-second advert,
                    // the remind fires on the tick that sees 5 left.
                    if (remindSeconds > 0
                            && advertCountdown <= remindSeconds
                            && openRemind && isLastMatter && !remindShown) {
                        remindShown = true;
                        callOnRemindCallbackListener();
                    }
                    if (advertCountdown > 0) {
                        callOnAdvertisementCountDownListenerCountDown(advertCountdown);
                        advertCountdown--;
                        countdownHandler.sendEmptyMessageDelayed(MSG_ADVERT_COUNTDOWN, 1000);
                    } else {
                        callOnAdvertisementCountDownListenerEnd();
                        // At zero the end is reported and the sequence moves on; playNextStep
                        // releases the player, so a video advert is cut off when its time size
                        // runs out before the media ends.
                        playNextStep();
                    }
                    break;
                case MSG_TEASER_COUNTDOWN:
                    if (paused) {
                        countdownHandler.sendEmptyMessageDelayed(MSG_TEASER_COUNTDOWN, 1000);
                        break;
                    }

                    // Teaser reminders do not check isLastMatter; playHeadAdAndTeaser sets it true
                    // whenever a teaser starts.
                    if (remindSeconds > 0
                            && teaserCountdown <= remindSeconds
                            && openRemind && !remindShown) {
                        remindShown = true;
                        callOnRemindCallbackListener();
                    }
                    // The teaser timer reports nothing per second, and only its end reaches a
                    // listener: a value of 5 gives five one-second ticks and the end callback at 5
                    // s.
                    if (teaserCountdown > 0) {
                        teaserCountdown--;
                        countdownHandler.sendEmptyMessageDelayed(MSG_TEASER_COUNTDOWN, 1000);
                    } else {
                        callOnTeaserCountDownListener();
                        playNextStep();
                    }
                    break;
            }
        }
    };

    /**
     * Starts the teaser timer, replacing any pending one; the first tick is immediate.
     */
    final void startTeaserCountdown(int countdown) {
        teaserCountdown = countdown;
        countdownHandler.removeMessages(MSG_TEASER_COUNTDOWN);
        countdownHandler.sendEmptyMessage(MSG_TEASER_COUNTDOWN);
    }

    public PolyvAuxiliaryVideoView(Context context) {
        this(context, null);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the child ijk view that renders the clips, links it back to this view and sets up the
     * player.
     */
    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PolyvAuxiliaryIjkView ijkVideoView = new PolyvAuxiliaryIjkView(context, attrs, defStyle);
        ijkVideoView.setAuxiliaryVideoView(this);
        addView(ijkVideoView);
        initPlayer(context, ijkVideoView);
    }

    /**
     * Passes the child view to the base class, selects render type 2, loads the ijk native
     * libraries and begins the native profiling that destroy ends.
     */
    private void initPlayer(Context context, IPolyvAuxiliaryIjkVideoView polyvAuxiliaryIjkVideoView) {
        this.context = context;
        initIPolyvAdvertIjkVideoView(polyvAuxiliaryIjkVideoView);
        setRender(2);
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    @Override
    public void destroy() {
        release();
        clearListener();
        context = null;
        videoVO = null;
        bufferingIndicator = null;
        state = STATE_INIT;
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * Hands the URI to the parent view inside a FutureTask posted to the main looper, so the
     * player is set up on that thread and a load that has not run yet can still be cancelled by
     * the next call.
     */
    private void loadVideoUri(final Uri uri) {
        cancelLoadTask();
        loadTask = new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PolyvAuxiliaryVideoView.super.setVideoURI(uri);
                return true;
            }
        });
        countdownHandler.post(loadTask);
    }

    /**
     * Runs when a loaded clip is ready. Seek and size listeners are attached through the parent's
     * player because this class's getMediaPlayer returns null. If playback cannot start, nothing
     * more is reported. Otherwise the timer for the current clip starts from its time size or the
     * teaser time, and the prepared callback follows.
     */
    private IMediaPlayer.OnPreparedListener preparedListener2 = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            //从父类获取播放器
            PolyvAuxiliaryVideoView.super.getMediaPlayer().setOnSeekCompleteListener(seekCompleteListener2);
            PolyvAuxiliaryVideoView.super.getMediaPlayer().setOnVideoSizeChangedListener(videoSizeChangedListener2);
            setPlayerBufferingViewVisibility(View.GONE);
            if (!tryStartPlayback()) {
                return;
            }
            if (state == STATE_HEAD_ADVERT) {
                // The list is filtered again here; currentHeadAdIndex points into it because the
                // same data gives the same filtered order.
                List<PolyvADMatterVO> filterAdMatters = filterAdMatters(videoVO, "1");
                PolyvADMatterVO polyvADMatterVO = filterAdMatters.get(currentHeadAdIndex);
                startAdvertCountdown(polyvADMatterVO.getTimeSize());
                callOnAdvertisementEventListenerShow(polyvADMatterVO);
            } else if (state == STATE_TEASER) {
                startTeaserCountdown(videoVO.getTeaserTime());
            } else if (state == STATE_END_ADVERT) {
                List<PolyvADMatterVO> filterAdMatters = filterAdMatters(videoVO, "3");
                PolyvADMatterVO polyvADMatterVO = filterAdMatters.get(currentEndAdIndex);
                startAdvertCountdown(polyvADMatterVO.getTimeSize());
                callOnAdvertisementEventListenerShow(polyvADMatterVO);
            }
            callOnPreparedListener();
        }
    };

    /**
     * Starts the parent player only when it reports a playable state. If start throws, the clip is
     * skipped via playNextStep and false is returned; false also comes back, with nothing done,
     * when the player is not ready.
     */
    final boolean tryStartPlayback() {
        if (isInPlaybackStateForwarding()) {//只针对状态来执行播放
            try{
                super.start();
            }catch (Exception ignored){
                playNextStep();
                return false;
            }
            callOnPlayPauseListenerPlay();
            return true;
        }
        return false;
    }

    /**
     * Posts the change to the main looper; the second null check covers destroy clearing the
     * indicator before the posted task runs.
     */
    final void setPlayerBufferingViewVisibility(final int visibility) {
        if (bufferingIndicator != null) {
            countdownHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (bufferingIndicator != null) {
                        bufferingIndicator.setVisibility(visibility);
                    }
                }
            });
        }
    }

    /**
     * A clip that plays to its end first stops both timers, so a pending tick cannot also advance
     * the sequence. It then reports the advert countdown end (also for a teaser) and completion,
     * and moves on.
     */
    private IMediaPlayer.OnCompletionListener completionListener2 = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            countdownHandler.removeMessages(MSG_ADVERT_COUNTDOWN);
            countdownHandler.removeMessages(MSG_TEASER_COUNTDOWN);
            callOnAdvertisementCountDownListenerEnd();
            callOnCompletionListener();
            playNextStep();
        }
    };

    /**
     * A player error skips the failed clip: the timers are cleared, advert states also get the
     * countdown-end callback, and playNextStep picks the next clip. Returning true marks the error
     * as handled.
     */
    private IMediaPlayer.OnErrorListener errorListener2 = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int frameworkErr, int implErr) {
            Log.e(TAG, String.format("frameworkErr=%d, implErr=%d", frameworkErr, implErr));
            callOnErrorListener();
            countdownHandler.removeMessages(MSG_ADVERT_COUNTDOWN);
            countdownHandler.removeMessages(MSG_TEASER_COUNTDOWN);

            if (state == STATE_HEAD_ADVERT || state == STATE_END_ADVERT) {
                callOnAdvertisementCountDownListenerEnd();
            }

            playNextStep();
            return true;
        }
    };

    /**
     * Forwards every info event, then maps buffering start and end to the indicator; once the
     * parent has no player, the indicator is left alone.
     */
    private IMediaPlayer.OnInfoListener infoListener2 = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            callOnInfoListener(what, extra);
            if (PolyvAuxiliaryVideoView.super.getMediaPlayer() == null) {
                return true;
            }
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    setPlayerBufferingViewVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    setPlayerBufferingViewVisibility(View.GONE);
                    break;
            }
            return true;
        }
    };

    IMediaPlayer.OnSeekCompleteListener seekCompleteListener2 = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            callOnSeekCompleteListener();
        }
    };

    IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener2 = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num,
                                       int sar_den) {
            callOnVideoSizeChangedListener(width, height, sar_num, sar_den);
        }
    };

    @Override
    public void hide() {
        release();
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * While a clip is playing in an advert state, a touch reports a click on the advert at the
     * current video index; the teaser and other states report nothing. false is returned in every
     * case, so the touch is never consumed here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isInPlaybackStateForwarding()) {
            List<PolyvADMatterVO> filterAdMatters;
            int currentAdIndex;
            switch (state) {
                case STATE_HEAD_ADVERT:
                    filterAdMatters = filterAdMatters(videoVO, "1");
                    currentAdIndex = currentHeadAdIndex;
                    break;
                case STATE_END_ADVERT:
                    filterAdMatters = filterAdMatters(videoVO, "3");
                    currentAdIndex = currentEndAdIndex;
                    break;
                case STATE_TEASER:
                default:
                    return false;
            }
            callOnAdvertisementEventListenerClick(filterAdMatters.get(currentAdIndex));
        }
        return false;
    }

    @Override
    public void pause() {
        super.pause();
        paused = true;
        callOnPlayPauseListenerPause();
    }

    /**
     * Moves on after a clip ends: head adverts and the teaser continue the head sequence, end
     * adverts continue the end sequence, and STATE_INIT or STATE_FINISHED do nothing.
     */
    final void playNextStep() {
        switch (state) {
            case STATE_HEAD_ADVERT:
            case STATE_TEASER:
                playHeadAdAndTeaser();
                break;
            case STATE_END_ADVERT:
                playEndAd();
                break;
        }
    }

    @Override
    public void playNext() {
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.VISIBLE);
            }
        });
        if (state == STATE_FINISHED) {
            finishAfterEnd();
            return;
        }

        if (state < STATE_TEASER) {
            playHeadAdAndTeaser();
        } else {
            playEndAd();
        }
    }

    /**
     * Chooses and starts the next head clip. Each pass of the loop releases the player and
     * advances headAdCounter. Image adverts go to the out listener and start a timer; video
     * adverts are loaded and timed from the prepared listener; adverts with no out listener or an
     * unknown URL type are skipped by looping again. When the adverts run out, the teaser is
     * tried, then the before-end callback fires. Example: two video adverts and a video teaser
     * take four calls: advert 0, advert 1, teaser, finish.
     */
    private void playHeadAdAndTeaser() {
        if (videoVO == null) {
            Log.e(TAG, "before action polyvVideoVO is null");
            finishBeforeEnd();
            return;
        }
        while (true) {
            release();
            clearUri();

            countdownHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The render type is reset on the main looper for every clip, as in
                    // initPlayer.
                    setRender(2);
                }
            });

            //根据状态调整开始位置，除非配置是跳过广告
            if (state <= STATE_HEAD_ADVERT &&
                    !videoVO.getAdMatterMap().isEmpty() &&
                    openAd &&
                    videoVO.getAdMatterMap().containsKey("1")) {
                List<PolyvADMatterVO> filterAdMatters = filterAdMatters(videoVO, "1");
                if (!filterAdMatters.isEmpty()) {
                    //广告数量
                    int size = filterAdMatters.size();
                    //现在是播放第几个广告
                    headAdCounter++;
                    //还有没有广告可以播放
                    if (size > headAdCounter) {
                        state = STATE_HEAD_ADVERT;
                        //设置是否需要加入提醒
                        isLastMatter = (videoVO.getTeaserShow() == 0 || !openTeaser) && headAdCounter == size - 1;

                        PolyvADMatterVO polyvADMatterVO = filterAdMatters.get(headAdCounter);
                        String matterUrl = polyvADMatterVO.getMatterUrl();
                        if (PolyvSDKUtil.isImageUrl(matterUrl)) {
                            // An image advert needs an out listener to show it; without one it is
                            // skipped, and headAdCounter has already moved past it.
                            if (!hasOnAdvertisementOutListener()) {
                                continue;
                            }
                            if (isPlaying()) {
                                stopPlayback();
                            }
                            callOnAdvertisementOutListenerOut(polyvADMatterVO);
                            startAdvertCountdown(polyvADMatterVO.getTimeSize());
                            return;
                        } else if (PolyvSDKUtil.isVideoUrl(matterUrl)) {
                            currentHeadAdIndex = headAdCounter;
                            setPlayerBufferingViewVisibility(View.VISIBLE);
                            setVideoURIFromSelf(matterUrl);
                            return;
                        } else {
                            continue;
                        }
                    }
                }
            }

            if (state < STATE_HEAD_ADVERT) {
                state = STATE_HEAD_ADVERT;
            }
            // The teaser is tried at most once: state becomes STATE_TEASER before loading, so
            // later calls pass over this block and finish.
            if (state < STATE_TEASER && videoVO.getTeaserShow() != 0 && openTeaser) {
                state = STATE_TEASER;
                isLastMatter = true;
                // An image teaser without an out listener, or a teaser URL of neither type, falls
                // through and the head sequence ends without it.
                if (PolyvSDKUtil.isImageUrl(videoVO.getTeaserUrl())) {
                    if (hasOnTeaserOutListener()) {
                        if (isPlaying()) {
                            stopPlayback();
                        }
                        callOnTeaserOutListener(videoVO.getTeaserUrl());
                        startTeaserCountdown(videoVO.getTeaserTime());
                        return;
                    }
                } else if (PolyvSDKUtil.isVideoUrl(videoVO.getTeaserUrl())) {
                    setPlayerBufferingViewVisibility(View.VISIBLE);
                    setVideoURIFromSelf(videoVO.getTeaserUrl());
                    return;
                }
            }

            // Ending here leaves state at STATE_TEASER, which makes playNext run the end sequence
            // next time.
            state = STATE_TEASER;
            break;
        }
        finishBeforeEnd();
    }

    /**
     * Installs this view's own listeners on the parent before every load; the public listener
     * setters below are empty, so outside code cannot replace them.
     */
    private void setVideoURIFromSelf(@NonNull Uri uri) {
        super.setOnCompletionListener(completionListener2);
        super.setOnPreparedListener(preparedListener2);
        super.setOnErrorListener(errorListener2);
        super.setOnInfoListener(infoListener2);
        loadVideoUri(uri);
    }

    private void setVideoURIFromSelf(@NonNull String url) {
        setVideoURIFromSelf(Uri.parse(url));
    }

    /**
     * The same loop as playHeadAdAndTeaser, for end adverts and with no teaser. When the adverts
     * run out, any playback still running is stopped, state becomes STATE_FINISHED and the
     * after-end callback fires.
     */
    private void playEndAd() {
        if (videoVO == null) {
            Log.e(TAG, "after action polyvVideoVO is null");
            finishAfterEnd();
            return;
        }
        while (true) {
            release();
            clearUri();

            countdownHandler.post(new Runnable() {
                @Override
                public void run() {
                    setRender(2);
                }
            });

            if (state <= STATE_END_ADVERT &&
                    !videoVO.getAdMatterMap().isEmpty() &&
                    openAd &&
                    videoVO.getAdMatterMap().containsKey("3")) {
                List<PolyvADMatterVO> filterAdMatters = filterAdMatters(videoVO, "3");
                if (!filterAdMatters.isEmpty()) {
                    int size = filterAdMatters.size();
                    endAdCounter++;
                    if (size > endAdCounter) {
                        state = STATE_END_ADVERT;
                        PolyvADMatterVO polyvADMatterVO = filterAdMatters.get(endAdCounter);
                        String matterUrl = polyvADMatterVO.getMatterUrl();
                        if (PolyvSDKUtil.isImageUrl(matterUrl)) {
                            if (!hasOnAdvertisementOutListener()) {
                                continue;
                            }
                            if (isPlaying()) {
                                stopPlayback();
                            }
                            callOnAdvertisementOutListenerOut(polyvADMatterVO);
                            startAdvertCountdown(polyvADMatterVO.getTimeSize());
                            return;
                        } else if (PolyvSDKUtil.isVideoUrl(matterUrl)) {
                            currentEndAdIndex = endAdCounter;
                            setPlayerBufferingViewVisibility(View.VISIBLE);
                            setVideoURIFromSelf(matterUrl);
                            return;
                        } else {
                            continue;
                        }
                    } else {
                        if (isPlaying()) {
                            stopPlayback();
                        }
                    }
                }
            }
            state = STATE_FINISHED;
            break;
        }
        finishAfterEnd();
    }

    /**
     * Hides the buffering indicator and this view, and reports the head sequence done, passing
     * whether a remind was shown since setData.
     */
    private void finishBeforeEnd() {
        setPlayerBufferingViewVisibility(View.GONE);
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        });
        callOnAuxiliaryPlayEndListenerBeforeEnd(remindShown);
    }

    /**
     * Hides the indicator and this view, and reports the end sequence done.
     */
    private void finishAfterEnd() {
        setPlayerBufferingViewVisibility(View.GONE);
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        });
        callOnAuxiliaryPlayEndListenerAfterEnd();
    }

    /**
     * Returns null so callers cannot drive the player directly; this class reaches the player
     * through super.getMediaPlayer.
     */
    @Deprecated
    @Override
    public IMediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public void release() {
        release(true);
    }

    /**
     * Releases the parent player and removes both pending timer ticks. The null check matters if
     * the superclass constructor calls release, because the handler field is only assigned after
     * that constructor returns.
     */
    @Override
    public void release(boolean cleartargetstate) {
        super.release(cleartargetstate);
        // clear pending countdown messages
        if (countdownHandler != null) {
            countdownHandler.removeMessages(MSG_TEASER_COUNTDOWN);
            countdownHandler.removeMessages(MSG_ADVERT_COUNTDOWN);
        }
    }

    /**
     * A null, finished or cancelled task is simply forgotten. Otherwise cancel is tried, and if
     * that fails the task is waited on for up to five seconds, with any exception, including a
     * timeout, only logged before the reference is cleared.
     */
    private void cancelLoadTask() {
        if (loadTask == null) {
            return;
        }
        if (loadTask.isDone()) {
            loadTask = null;
            return;
        }
        if (loadTask.isCancelled()) {
            loadTask = null;
            return;
        }
        if (loadTask.cancel(true)) {
            loadTask = null;
            return;
        }
        try {
            loadTask.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
        }
        loadTask = null;
    }

    /**
     * Empty: outside listeners are ignored, and clip events reach callers through the base class
     * callbacks such as callOnCompletionListener; the same holds for the next three setters.
     */
    @Deprecated
    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
    }

    @Deprecated
    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    }

    @Deprecated
    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
    }

    @Deprecated
    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
    }

    @Override
    public void setPlayerBufferingIndicator(@NonNull View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    /**
     * Offers the first pause advert to the out listener, and only when its matter is an image; a
     * video pause advert is ignored and no timer is started.
     */
    @Override
    public void runPauseAdvert() {
        if (videoVO == null) {
            return;
        }
        if (!videoVO.getAdMatterMap().isEmpty() && openAd &&
                videoVO.getAdMatterMap().containsKey("2")) {
            List<PolyvADMatterVO> filterAdMatters = filterAdMatters(videoVO, "2");
            if (!filterAdMatters.isEmpty()) {
                PolyvADMatterVO polyvADMatterVO = filterAdMatters.get(0);
                if (PolyvSDKUtil.isImageUrl(polyvADMatterVO.getMatterUrl())) {
                    callOnAdvertisementOutListenerOut(polyvADMatterVO);
                }
            }
        }
    }

    @Override
    public void setVideoPath(@NonNull String path) {
        setVideoURI(Uri.parse(path));
    }

    /**
     * Loads a clip with the internal listeners but leaves state unchanged, so the prepared
     * listener starts a timer only if state is already an advert or teaser state.
     */
    @Override
    public void setVideoURI(@NonNull Uri uri) {
        setVideoURIFromSelf(uri);
    }

    @Override
    public void setOpenAd(boolean openAd) {
        this.openAd = openAd;
    }

    @Override
    public void setOpenTeaser(boolean openTeaser) {
        this.openTeaser = openTeaser;
    }

    /**
     * A negative value is stored as 0, which switches the remind off because both timers require
     * remindSeconds above zero.
     */
    @Override
    public void setOpenRemind(boolean openRemind, int remindSeconds) {
        this.openRemind = openRemind;
        this.remindSeconds = remindSeconds < 0 ? 0 : remindSeconds;
    }

    @Override
    public void start() {
        tryStartPlayback();
        paused = false;
    }

    @Override
    public void setData(PolyvVideoVO polyvVideoVO) {
        this.videoVO = polyvVideoVO;
        state = STATE_INIT;
        this.remindSeconds = this.remindSeconds < 0 ? 0 : this.remindSeconds;
        this.remindShown = false;
        headAdCounter = -1;
        endAdCounter = -1;
    }
}
