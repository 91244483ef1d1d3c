/*
 * Task body that restarts playback from a given URI. It releases and resets the player, applies
 * the PPT setting, marks the play type as URI_PLAY, hides the auxiliary view if there is one,
 * shows the PPT live view and the buffering view, and hands the URI to setVideoURIFromSelfUrlPlay.
 * Unlike the id-based restart, it runs no id, credential or bit-rate checks.
 */
package com.easefun.polyvsdk.video;

import android.net.Uri;
import android.view.View;

class PolyvVideoView$15 implements Runnable {
    final PolyvVideoView this$0;
    final boolean isPPTPlayback;
    final Uri uri;

    PolyvVideoView$15(PolyvVideoView view, boolean isPPTPlayback, Uri uri) {
        this$0 = view;
        this.isPPTPlayback = isPPTPlayback;
        this.uri = uri;
    }

    @Override
    public void run() {
        //释放播放器资源
        this$0.releaseInterior();
        //重置播放器属性
        this$0.resetProperty();
        this$0.initSetting(isPPTPlayback);
        this$0.playType = PlayState.URI_PLAY;
        if (this$0.mAuxiliaryVideoView != null) {
            this$0.mAuxiliaryVideoView.hide();
        }
        this$0.setPPTLiveViewVisibility(View.VISIBLE);
        this$0.setPlayerBufferingViewVisibility(View.VISIBLE);
        this$0.setVideoURIFromSelfUrlPlay(uri);
    }
}
