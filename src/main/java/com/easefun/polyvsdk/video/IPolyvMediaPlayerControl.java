/*
 * Redeclares the playback methods of Android's MediaController.MediaPlayerControl unchanged. As in
 * that interface, positions and durations are in milliseconds and getBufferPercentage gives 0 to
 * 100.
 */
package com.easefun.polyvsdk.video;

import android.widget.MediaController;

public interface IPolyvMediaPlayerControl extends MediaController.MediaPlayerControl {

    @Override
    void start();

    @Override
    void pause();

    @Override
    int getDuration();

    @Override
    int getCurrentPosition();

    @Override
    void seekTo(int pos);

    @Override
    boolean isPlaying();

    @Override
    int getBufferPercentage();

    @Override
    boolean canPause();

    @Override
    boolean canSeekBackward();

    @Override
    boolean canSeekForward();

}
