/*
 * After a seek completes, logs position/duration and sets isSeeking so the next buffering end is
 * not reported as a stall. Then notifies the seek listener and the question component.
 */
package com.easefun.polyvsdk.video;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PolyvVideoView$12 implements IMediaPlayer.OnSeekCompleteListener {
    final PolyvVideoView this$0;

    PolyvVideoView$12(PolyvVideoView view) {
        this$0 = view;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        Log.i(PolyvVideoView.TAG, mp.getCurrentPosition() + "/" + mp.getDuration());
        this$0.isSeeking = true;
        this$0.callOnSeekCompleteListener(mp);
        this$0.polyvQuestion.onSeekComplete();
    }
}
