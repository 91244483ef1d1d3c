/*
 * Relays each event of the auxiliary player to a callback on the Android main thread, holding at
 * most one listener per event kind in sixteen fields. Every protected callOn method follows the
 * same pattern. It checks its field and posts a Runnable to a main-looper Handler. The Runnable
 * reads the field again when it runs, so it uses whatever listener is set at that moment.
 * Advertisement out, show and click events go to two listener generations: the newer one receives
 * the PolyvADMatterVO itself and is posted first, and the older one receives a copyToADMatter
 * conversion. The setters install listeners, clearListener empties every field, and the has
 * methods report whether an out event would reach anyone.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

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
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 辅助播放器将监听器抛到主线程中
 */
/*package*/ class PolyvAuxiliaryVideoViewListenerEvent extends AuxiliaryIjkVideoProxy implements IPolyvAuxiliaryVideoViewListenerEvent {
    /**
     * These fields have package access, so code in the same package can assign them without the
     * setters. Each holds at most one listener, a later assignment replaces the earlier one, and
     * null means the event is dropped.
     */
    IPolyvOnPlayPauseListener playPauseListener = null;
    IPolyvOnCompletionListener2 completionListener = null;
    IPolyvOnPreparedListener2 preparedListener = null;
    IPolyvOnErrorListener2 errorListener = null;
    IPolyvOnInfoListener2 infoListener = null;
    IPolyvOnSeekCompleteListener2 seekCompleteListener = null;
    IPolyvOnVideoSizeChangedListener2 videoSizeChangedListener = null;
    IPolyvOnRemindCallbackListener remindCallbackListener = null;
    IPolyvOnAdvertisementOutListener advertisementOutListener = null;
    IPolyvOnAdvertisementOutListener2 advertisementOutListener2 = null;
    IPolyvOnAdvertisementCountDownListener advertisementCountDownListener = null;
    IPolyvOnAdvertisementEventListener advertisementEventListener = null;
    IPolyvOnAdvertisementEventListener2 advertisementEventListener2 = null;
    IPolyvOnTeaserOutListener teaserOutListener = null;
    IPolyvOnTeaserCountDownListener teaserCountDownListener = null;
    IPolyvOnAuxiliaryPlayEndListener auxiliaryPlayEndListener = null;

    /**
     * Bound to the main looper when the view is constructed. All posts use no delay and share one
     * queue, so callbacks raised from one thread run on the UI thread in the order they were
     * raised.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The constructors only forward to the proxy. The field initializers, including the handler,
     * run after the super call returns.
     */
    public PolyvAuxiliaryVideoViewListenerEvent(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoViewListenerEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvAuxiliaryVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TargetApi marks this constructor for API 21 (Lollipop) and above, matching the four-argument
     * view constructor signature.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PolyvAuxiliaryVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The outer null check avoids queueing a useless Runnable. The inner check is still needed
     * because the listener may be cleared before the Runnable runs. The Runnable reads the field
     * rather than a captured copy, so a listener swapped in meanwhile receives the event instead.
     */
    protected void callOnPlayPauseListenerPlay() {
        if (playPauseListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playPauseListener != null)
                        playPauseListener.onPlay();
                }
            });
        }
    }

    /**
     * Same check, post and recheck pattern as the play notification, calling onPause.
     */
    protected void callOnPlayPauseListenerPause() {
        if (playPauseListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playPauseListener != null)
                        playPauseListener.onPause();
                }
            });
        }
    }

    /**
     * This completion event is also raised by callOnCompletionListener, so a completion reaches
     * the play-pause listener through that path too.
     */
    protected void callOnPlayPauseListenerCompletion() {
        if (playPauseListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playPauseListener != null)
                        playPauseListener.onCompletion();
                }
            });
        }
    }

    /**
     * The play-pause completion is posted before the completion listener's Runnable. Because both
     * go to the same queue, the play-pause listener always sees the completion first, even when
     * only one of the two listeners is set.
     */
    protected void callOnCompletionListener() {
        callOnPlayPauseListenerCompletion();
        if (completionListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (completionListener != null)
                        completionListener.onCompletion();
                }
            });
        }
    }

    /**
     * Carries no arguments. The listener only learns that preparation finished, not which source
     * finished.
     */
    protected void callOnPreparedListener() {
        if (preparedListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (preparedListener != null)
                        preparedListener.onPrepared();
                }
            });
        }
    }

    /**
     * No error code is forwarded. Unlike the info callback, the listener only receives the fact
     * that an error occurred.
     */
    protected void callOnErrorListener() {
        if (errorListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null)
                        errorListener.onError();
                }
            });
        }
    }

    /**
     * what and extra are captured as final values at call time and delivered unchanged. Later
     * calls therefore cannot alter the values of an event that is already queued.
     */
    protected void callOnInfoListener(final int what, final int extra) {
        if (infoListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (infoListener != null)
                        infoListener.onInfo(what, extra);
                }
            });
        }
    }

    protected void callOnSeekCompleteListener() {
        if (seekCompleteListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (seekCompleteListener != null)
                        seekCompleteListener.onSeekComplete();
                }
            });
        }
    }

    /**
     * All four values are captured when the event is raised and passed through without validation.
     * A zero sarDen, for example, reaches the listener as it is.
     */
    protected void callOnVideoSizeChangedListener(final int width, final int height, final int sarNum, final int sarDen) {
        if (videoSizeChangedListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoSizeChangedListener != null)
                        videoSizeChangedListener.onVideoSizeChanged(width, height, sarNum, sarDen);
                }
            });
        }
    }

    /**
     * Forwards a parameterless reminder, following the same post and recheck pattern.
     */
    protected void callOnRemindCallbackListener() {
        if (remindCallbackListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (remindCallbackListener != null)
                        remindCallbackListener.callback();
                }
            });
        }
    }

    protected void callOnAdvertisementOutListenerOut(@NonNull final PolyvADMatterVO adMatterVO) {
        notifyAdvertisementOutListener2(adMatterVO);

        if (advertisementOutListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (advertisementOutListener != null)
                        advertisementOutListener.onOut(PolyvADMatterVO.copyToADMatter(adMatterVO));
                }
            });
        }
    }

    /**
     * The countdown value is captured per call, so each tick queues its own Runnable, and the
     * ticks arrive in the order they were raised.
     */
    protected void callOnAdvertisementCountDownListenerCountDown(final int countDown) {
        if (advertisementCountDownListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (advertisementCountDownListener != null)
                        advertisementCountDownListener.onCountDown(countDown);
                }
            });
        }
    }

    /**
     * onEnd goes through the same queue as the ticks, so it arrives after any ticks raised before
     * it.
     */
    protected void callOnAdvertisementCountDownListenerEnd() {
        if (advertisementCountDownListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (advertisementCountDownListener != null)
                        advertisementCountDownListener.onEnd();
                }
            });
        }
    }

    /**
     * Same two-generation fan-out as the out event: the newer listener gets the original object
     * first, then the older one gets a conversion made at run time.
     */
    protected void callOnAdvertisementEventListenerShow(final PolyvADMatterVO adMatterVO) {
        notifyAdvertisementEventListener2Show(adMatterVO);

        if (advertisementEventListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (advertisementEventListener != null)
                        advertisementEventListener.onShow(PolyvADMatterVO.copyToADMatter(adMatterVO));
                }
            });
        }
    }

    /**
     * Click follows the show pattern exactly. Only the callback method invoked on each listener
     * differs.
     */
    protected void callOnAdvertisementEventListenerClick(final PolyvADMatterVO adMatterVO) {
        notifyAdvertisementEventListener2Click(adMatterVO);

        if (advertisementEventListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (advertisementEventListener != null)
                        advertisementEventListener.onClick(PolyvADMatterVO.copyToADMatter(adMatterVO));
                }
            });
        }
    }

    /**
     * The teaser id is delivered unchanged. There is a single teaser out listener, so there is no
     * fan-out here.
     */
    protected void callOnTeaserOutListener(@NonNull final String teaserId) {
        if (teaserOutListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (teaserOutListener != null)
                        teaserOutListener.onOut(teaserId);
                }
            });
        }
    }

    /**
     * Only the listener's onEnd is invoked. No per-tick countdown is relayed for teasers, unlike
     * the advertisement countdown pair above.
     */
    protected void callOnTeaserCountDownListener() {
        if (teaserCountDownListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (teaserCountDownListener != null)
                        teaserCountDownListener.onEnd();
                }
            });
        }
    }

    /**
     * isPlayHead is captured per call. Before-end and after-end are posted separately, so their
     * relative order depends only on the order in which the two methods are called.
     */
    protected void callOnAuxiliaryPlayEndListenerBeforeEnd(final boolean isPlayHead) {
        if (auxiliaryPlayEndListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (auxiliaryPlayEndListener != null)
                        auxiliaryPlayEndListener.onBeforeEnd(isPlayHead);
                }
            });
        }
    }

    protected void callOnAuxiliaryPlayEndListenerAfterEnd() {
        if (auxiliaryPlayEndListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (auxiliaryPlayEndListener != null)
                        auxiliaryPlayEndListener.onAfterEnd();
                }
            });
        }
    }

    /**
     * Any Runnables already queued still run, but each one rechecks its field and finds null. No
     * callback therefore fires after this returns, as long as it runs before the queued Runnables
     * do.
     */
    protected void clearListener() {
        playPauseListener = null;
        completionListener = null;
        preparedListener = null;
        errorListener = null;
        infoListener = null;
        seekCompleteListener = null;
        videoSizeChangedListener = null;
        remindCallbackListener = null;
        advertisementOutListener = null;
        advertisementOutListener2 = null;
        advertisementCountDownListener = null;
        advertisementEventListener = null;
        advertisementEventListener2 = null;
        teaserOutListener = null;
        teaserCountDownListener = null;
        auxiliaryPlayEndListener = null;
    }

    /**
     * Checks both out listener generations, mirroring the fan-out in
     * callOnAdvertisementOutListenerOut. The result is true when at least one of them would be
     * notified.
     */
    protected boolean hasOnAdvertisementOutListener() {
        return advertisementOutListener != null || advertisementOutListener2 != null;
    }

    /**
     * Only one teaser out listener exists, so a single field decides the result.
     */
    protected boolean hasOnTeaserOutListener() {
        return teaserOutListener != null;
    }

    /**
     * The setters store the reference as given. Passing null removes the listener, and because
     * posted Runnables read the field at run time, the change also affects events already queued.
     */
    @Override
    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        this.playPauseListener = listener;
    }

    @Override
    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        this.completionListener = listener;
    }

    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnErrorListener(IPolyvOnErrorListener2 listener) {
        this.errorListener = listener;
    }

    @Override
    public void setOnInfoListener(IPolyvOnInfoListener2 listener) {
        this.infoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(IPolyvOnSeekCompleteListener2 listener) {
        this.seekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener2 listener) {
        this.videoSizeChangedListener = listener;
    }

    @Override
    public void setOnRemindCallback(IPolyvOnRemindCallbackListener listener) {
        this.remindCallbackListener = listener;
    }

    @Override
    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener listener) {
        this.advertisementOutListener = listener;
    }

    /**
     * This overload and the one above are chosen at compile time by parameter type. A bare null
     * argument needs a cast to pick one of them.
     */
    @Override
    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 listener) {
        this.advertisementOutListener2 = listener;
    }

    @Override
    public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener listener) {
        this.advertisementCountDownListener = listener;
    }

    @Override
    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener listener) {
        this.advertisementEventListener = listener;
    }

    /**
     * Overloads the older event-listener setter in the same way, so a null argument here also
     * needs a cast.
     */
    @Override
    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 listener) {
        this.advertisementEventListener2 = listener;
    }

    @Override
    public void setOnTeaserOutListener(IPolyvOnTeaserOutListener listener) {
        this.teaserOutListener = listener;
    }

    @Override
    public void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener listener) {
        this.teaserCountDownListener = listener;
    }

    @Override
    public void setOnAuxiliaryPlayEndListener(IPolyvOnAuxiliaryPlayEndListener listener) {
        this.auxiliaryPlayEndListener = listener;
    }

    /**
     * The newer out listener receives the same PolyvADMatterVO reference the caller passed in,
     * with no copy made.
     */
    private void notifyAdvertisementOutListener2(@NonNull final PolyvADMatterVO adMatterVO) {
        if (advertisementOutListener2 != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (advertisementOutListener2 != null)
                        advertisementOutListener2.onOut(adMatterVO);
                }
            });
        }
    }

    /**
     * Posted before the older show listener's Runnable, so the newer listener is notified first.
     */
    private void notifyAdvertisementEventListener2Show(final PolyvADMatterVO adMatterVO) {
        if (advertisementEventListener2 != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (advertisementEventListener2 != null)
                        advertisementEventListener2.onShow(adMatterVO);
                }
            });
        }
    }

    /**
     * Same as the show helper, but invokes onClick with the original object.
     */
    private void notifyAdvertisementEventListener2Click(final PolyvADMatterVO adMatterVO) {
        if (advertisementEventListener2 != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (advertisementEventListener2 != null)
                        advertisementEventListener2.onClick(adMatterVO);
                }
            });
        }
    }
}
