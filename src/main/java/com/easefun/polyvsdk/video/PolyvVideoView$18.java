/*
 * Counts stay and watch ticks like the watch-time task, and also sends a heartbeat through
 * statDemand whenever the watch counter reaches a multiple of ten. The heartbeat carries both
 * counters, the position, the duration, the category id (0 without a video object), the viewer id
 * and five log parameters.
 */
package com.easefun.polyvsdk.video;

import java.util.TimerTask;

//发送播放心跳定时器
class PolyvVideoView$18 extends TimerTask {
    final PolyvVideoView this$0;

    PolyvVideoView$18(PolyvVideoView view) {
        this$0 = view;
    }

    @Override
    public void run() {
        this$0.stayTimeDuration++;
        if (!this$0.isBuffering && this$0.isPlaying()) {
            this$0.watchTimeDuration++;
            //每观看10秒发送一次统计
            if (this$0.watchTimeDuration % 10 == 0) {
                // Position is converted from milliseconds to seconds; duration is passed exactly
                // as getDuration returns it.
                PolyvVideoUtil.statDemand(this$0.playId, this$0.videoId, 0, this$0.watchTimeDuration,
                        this$0.stayTimeDuration, this$0.getCurrentPosition() / 1000,
                        this$0.getDuration(), this$0.video == null ? 0 : this$0.video.getCataId(), this$0.getViewerId(),
                        this$0.getViewLogParam1(), this$0.getViewLogParam2(),
                        this$0.getViewLogParam3(), this$0.getViewLogParam4(), this$0.getViewLogParam5());
            }
        }
    }
}
