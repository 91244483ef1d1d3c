/*
 * Passes size changes, including the sample aspect ratio numerator and denominator, unchanged to
 * the outer view's size listener.
 */
package com.easefun.polyvsdk.video;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PolyvVideoView$13 implements IMediaPlayer.OnVideoSizeChangedListener {
    final PolyvVideoView this$0;

    PolyvVideoView$13(PolyvVideoView view) {
        this$0 = view;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        this$0.callOnVideoSizeChangedListener(mp, width, height, sar_num, sar_den);
    }
}
