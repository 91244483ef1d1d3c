/*
 * On each tick, adds one to the stay counter. It adds one to the watch counter only while the view
 * is playing and not buffering.
 */
package com.easefun.polyvsdk.video;

import java.util.TimerTask;

//用于观看时间统计定时器
class PolyvVideoView$17 extends TimerTask {
    final PolyvVideoView this$0;

    PolyvVideoView$17(PolyvVideoView view) {
        this$0 = view;
    }

    @Override
    public void run() {
        this$0.stayTimeDuration++;
        if (!this$0.isBuffering && this$0.isPlaying()) {
            this$0.watchTimeDuration++;
        }
    }
}
