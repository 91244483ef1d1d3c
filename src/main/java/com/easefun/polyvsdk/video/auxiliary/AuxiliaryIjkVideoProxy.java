/*
 * Stands in as a FrameLayout view that implements the auxiliary player interface by passing each
 * interface method straight to a second implementation supplied through
 * initIPolyvAdvertIjkVideoView. The proxy keeps no playback state of its own. Each method only
 * reads or writes the delegate, so results, listeners and release behaviour all come from that
 * object. Callers must set the delegate before the first forwarded call. They can swap it later,
 * and the same view then forwards to a different player.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 辅助视频复用播放器代理，所有调用都转发给通过initIPolyvAdvertIjkVideoView设置的实例
 */
class AuxiliaryIjkVideoProxy extends FrameLayout implements IPolyvAuxiliaryIjkVideoView {
    /**
     * Target of every forwarded call. It stays null until initIPolyvAdvertIjkVideoView runs, so
     * any interface method called earlier dereferences null and throws NullPointerException.
     */
    private IPolyvAuxiliaryIjkVideoView delegate = null;

    public AuxiliaryIjkVideoProxy(@NonNull Context context) {
        super(context);
    }

    public AuxiliaryIjkVideoProxy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AuxiliaryIjkVideoProxy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from Lollipop, hence TargetApi. Like the
     * other constructors, it just passes through to FrameLayout and leaves the delegate null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AuxiliaryIjkVideoProxy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Replaces the delegate on every call. Being protected, it can only be reached from this
     * package or a subclass. Passing null returns the proxy to its uninitialized state.
     */
    protected void initIPolyvAdvertIjkVideoView(IPolyvAuxiliaryIjkVideoView delegate) {
        this.delegate = delegate;
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public int getDuration() {
        return delegate.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return delegate.getCurrentPosition();
    }

    @Override
    public void seekTo(int i) {
        delegate.seekTo(i);
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return delegate.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        return delegate.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return delegate.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return delegate.canSeekForward();
    }

    /**
     * TargetApi matches the platform level at which MediaPlayerControl gained this method; the
     * value itself comes from the delegate.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public int getAudioSessionId() {
        return delegate.getAudioSessionId();
    }

    @Override
    public int getStatePauseCode() {
        return delegate.getStatePauseCode();
    }

    @Override
    public boolean isInPlaybackStateForwarding() {
        return delegate.isInPlaybackStateForwarding();
    }

    @Override
    public int getCurrentState() {
        return delegate.getCurrentState();
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return delegate.getMediaPlayer();
    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        delegate.setOnPreparedListener(l);
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        delegate.setOnCompletionListener(l);
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        delegate.setOnErrorListener(l);
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        delegate.setOnInfoListener(l);
    }

    @Override
    public void setVideoPath(String path) {
        delegate.setVideoPath(path);
    }

    @Override
    public void setVideoURI(Uri uri) {
        delegate.setVideoURI(uri);
    }

    @Override
    public void setRender(int render) {
        delegate.setRender(render);
    }

    @Override
    public void clearUri() {
        delegate.clearUri();
    }

    /**
     * The interface says isRelease chooses between freeing everything and only resetting. The
     * proxy keeps its delegate reference afterwards, so later calls still reach the same player.
     */
    @Override
    public void release(boolean isRelease) {
        delegate.release(isRelease);
    }

    @Override
    public void stopPlayback() {
        delegate.stopPlayback();
    }
}
