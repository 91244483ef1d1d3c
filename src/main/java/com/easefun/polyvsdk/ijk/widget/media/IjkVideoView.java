/*
 * Wraps one IjkMediaPlayer in a FrameLayout and exposes it through MediaPlayerControl.
 * mCurrentState tracks what the player is doing, and mTargetState tracks what the caller last
 * asked for. As a result, a start or seek requested while preparing is remembered and applied in
 * the prepared callback. setVideoURI releases any old player and opens a new one. The internal
 * listeners update state first and then forward to the listeners set from outside.
 */
package com.easefun.polyvsdk.ijk.widget.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 播放器视图：持有播放器并管理其状态
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    private static final String TAG = IjkVideoView.class.getSimpleName();
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri mUri;
    private int mCurrentState = STATE_IDLE;
    /**
     * Can run ahead of mCurrentState. For example, start during PREPARING sets it to PLAYING, and
     * onPrepared then starts playback.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Position in ms to seek to once prepared, where 0 means none. So a pending seek to position 0
     * is never replayed.
     */
    private int mSeekWhenPrepared;
    private int mCurrentRender;
    private IMediaPlayer mMediaPlayer = null;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 渲染方式，本播放器不绘制画面，只记录
     */
    public void setRender(int render) {
        // Only records the value; drawing does not depend on it.
        mCurrentRender = render;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A new source drops any pending seek, so a seek asked for earlier does not carry over to
        // the new video.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void clearUri() {
        // Only forgets the Uri; an already opened player keeps running until it is released or
        // stopped.
        mUri = null;
    }

    private void openVideo() {
        // With no Uri nothing is opened, and any current player is left untouched.
        if (mUri == null) {
            return;
        }
        // Releases the old player but keeps mTargetState, so an earlier start still applies when
        // the new player prepares.
        release(false);
        try {
            mMediaPlayer = new IjkMediaPlayer();
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setDataSource(getContext(), mUri);
            // Preparation runs asynchronously, and mPreparedListener or mErrorListener reports the
            // outcome later.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "Unable to open content: " + mUri, e);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Sends the failure through the same listener as player errors, so the outside error
            // listener is told as well.
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Set before forwarding, so the outside listener already sees a playable view; for
            // example, getDuration returns the real length instead of -1.
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            // Applies a seek requested during preparation. seekTo now runs directly and clears the
            // pending value.
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            // Playback starts only if the caller asked for it earlier; otherwise the view stays in
            // PREPARED.
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            // The target changes too, so an earlier start request is no longer pending.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int frameworkErr, int implErr) {
            Log.d(TAG, "Error: " + frameworkErr + "," + implErr);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // Returns true only when an outside listener exists and reports the error as handled.
            return mOnErrorListener != null && mOnErrorListener.onError(mp, frameworkErr, implErr);
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    /**
     * Unlike release, this calls stop first and always clears the target state. With no player it
     * does nothing and leaves both states as they are.
     */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * @param cleartargetstate 为true时同时清除目标状态
     */
    public void release(boolean cleartargetstate) {
        // With cleartargetstate false, a requested PLAYING survives, which lets openVideo swap
        // players and still start the new one.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (cleartargetstate) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    @Override
    public void start() {
        // When the player cannot play yet, only the target is recorded, and onPrepared calls start
        // later.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Needs a player that is actually playing. Otherwise only the target changes, so a pause
        // during preparation stops onPrepared from starting playback.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        // -1 marks an unknown duration until the player is prepared. The player's long value is
        // narrowed to int milliseconds.
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        // While the player is not playable, seeks are queued and the newest one wins. For example,
        // seekTo(5000) then seekTo(8000) during preparation seeks only to 8000.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * 本播放器在准备好时已读完所需数据
     */
    @Override
    public int getBufferPercentage() {
        // Buffering is reported as all or nothing, never as a partial amount.
        return isInPlaybackState() ? 100 : 0;
    }

    /**
     * ERROR, IDLE and PREPARING count as not playable. PREPARED, PLAYING, PAUSED and
     * PLAYBACK_COMPLETED count as playable, provided a player exists.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    public boolean isInPlaybackStateForwarding() {
        return isInPlaybackState();
    }

    /**
     * Returns the paused constant, so callers can compare it with getCurrentState.
     */
    public int getStatePauseCode() {
        return STATE_PAUSED;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Override
    public boolean canPause() {
        // Pause and seeking are always offered; whether they take effect depends on the state
        // check inside each call.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
