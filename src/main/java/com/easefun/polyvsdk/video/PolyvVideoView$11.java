/*
 * Passes every info event to the outer view's listener. When the superclass player exists, it also
 * drives the buffering state. Buffering start pauses the PPT view, shows the buffering view and
 * stamps the start time. Buffering end resumes the PPT view and hides the buffering view. For
 * online play it also reports the buffering duration once per play, unless the buffering came
 * right after a seek.
 */
package com.easefun.polyvsdk.video;

import android.view.View;

import com.easefun.polyvsdk.PolyvQOSAnalytics;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PolyvVideoView$11 implements IMediaPlayer.OnInfoListener {
    final PolyvVideoView this$0;

    PolyvVideoView$11(PolyvVideoView view) {
        this$0 = view;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        this$0.callOnInfoListener(iMediaPlayer, what, extra);
        //父类的播放器实例
        if (PolyvVideoView.access$4801(this$0) != null) {
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                //开始缓冲状态
                this$0.PPTViewPause();
                this$0.setPlayerBufferingViewVisibility(View.VISIBLE);
                this$0.isBuffering = true;
                this$0.bufferStartTime = System.currentTimeMillis();
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                //结束缓冲状态
                this$0.PPTViewResume();
                this$0.isBuffering = false;
                // The seek-complete listener sets isSeeking, so buffering that ends after a seek
                // clears the flag and is not reported as a stall.
                if (this$0.isSeeking) {
                    this$0.isSeeking = false;
                } else {
                    if (this$0.playType == PlayState.ONLINE_PLAY && !this$0.isSendBuffer) {
                        this$0.isSendBuffer = true;
                        // Elapsed wall-clock time. For example, buffering that started at 1000 ms
                        // and ended at 3500 ms is reported as 2500 ms.
                        int bufferDuration = (int) (System.currentTimeMillis() - this$0.bufferStartTime);
                        PolyvQOSAnalytics.buffer(this$0.playId, this$0.videoId, bufferDuration, "", "", PolyvQOSAnalytics.getQOSAnalyticsParam());
                    }
                }
                this$0.setPlayerBufferingViewVisibility(View.GONE);
            }
        }
        // Returns true after every info event, handled or not.
        return true;
    }
}
