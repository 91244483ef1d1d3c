/*
 * Passes playback completion straight to the outer view's completion listener, with no other
 * handling.
 */
package com.easefun.polyvsdk.video;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PolyvVideoView$2 implements IMediaPlayer.OnCompletionListener {
    final PolyvVideoView this$0;

    PolyvVideoView$2(PolyvVideoView view) {
        this$0 = view;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        this$0.callOnCompletionListener(mp);
    }
}
