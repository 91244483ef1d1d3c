/*
 * Task body that switches the bit rate of the current video. It validates the id, the requested
 * bit rate, the HLS speed type, the superclass video object, that the rate differs from the
 * current one, and that a fixed rate stays within the video's limit. After that it saves the
 * position into mSeekWhenPrepared, releases the player core and resolves the source again. It
 * calls neither resetProperty nor initSetting, so the video id, play id and speed type carry over.
 * Failures use the same codes as the full restart and hide the buffering view.
 */
package com.easefun.polyvsdk.video;

import android.view.View;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;

//重置播放器（切换比特率，也会用到此方法）
class PolyvVideoView$20 implements Runnable {
    final PolyvVideoView this$0;
    final int bitRateNum;
    final int strategy;

    PolyvVideoView$20(PolyvVideoView view, int bitRateNum, int strategy) {
        this$0 = view;
        this.bitRateNum = bitRateNum;
        this.strategy = strategy;
    }

    @Override
    public void run() {
        if (PolyvSDKUtil.validateVideoId(this$0.videoId)) {
            //视频比特率
            final PolyvBitRate bitRate = PolyvBitRate.getBitRate(bitRateNum);
            //视频比特率不存在
            if (bitRate == null) {
                // Checked before anything is released, so a bad rate leaves the current playback
                // untouched.
                this$0.callOnVideoPlayErrorListener(20015, this$0.playId, this$0.videoId);
                this$0.setPlayerBufferingViewVisibility(View.GONE);
                return;
            }

            if (this$0.hlsSpeedType == null) {
                this$0.callOnVideoPlayErrorListener(30001, this$0.playId, this$0.videoId);
                this$0.setPlayerBufferingViewVisibility(View.GONE);
                return;
            }

            //父类的视频对象
            if (PolyvVideoView.access$6501(this$0) == null) {
                //播放的视频对象实例为空
                this$0.callOnVideoPlayErrorListener(30009, this$0.playId, this$0.videoId);
                this$0.setPlayerBufferingViewVisibility(View.GONE);
                return;
            }

            //请求的比特率和当前播放的比特率不能一样
            if (this$0.bitRate == bitRate) {
                this$0.callOnVideoPlayErrorListener(30007, this$0.playId, this$0.videoId);
                this$0.setPlayerBufferingViewVisibility(View.GONE);
                return;
            }

            // PolyvBitRate.ziDong skips the limit check. Any other rate whose number is above
            // video.getDfNum() gives 30014; for example, number 3 against a limit of 2 fails.
            if (bitRate != PolyvBitRate.ziDong) {
                if (bitRate.getNum() > this$0.video.getDfNum()) {
                    this$0.callOnVideoPlayErrorListener(30014, this$0.playId, this$0.videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    return;
                }
            }

            //播放的进度
            this$0.mSeekWhenPrepared = this$0.getCurrentPosition();
            //释放播放内核实例
            this$0.releaseInterior();
            //重新加载视频资源，从指定的播放位置开始播放
            PlayResult playResult = PlayResult.resolve(this$0.mContext, this$0.videoId, bitRate, this$0.hlsSpeedType, strategy);
            // The position was read before releaseInterior, while the old player could still
            // report it. The new source starts from that position.
            int resultType = playResult.getType();
            switch (resultType) {
                case 2://本地播放
                    // As in the full restart, local play takes the bit rate returned in the
                    // result.
                    this$0.gotoPlayLocalVideo(this$0.videoId, playResult.getBitRate(), this$0.hlsSpeedType, playResult.getPath());
                    break;
                case 3:
                    //直接回调播放错误监听器
                    this$0.callOnVideoPlayErrorListener(30002, this$0.playId, this$0.videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    break;
                case 4:
                    //直接回调播放错误监听器
                    this$0.callOnVideoPlayErrorListener(20007, this$0.playId, this$0.videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    break;
                case 5:
                    //直接回调播放错误监听器
                    this$0.callOnVideoPlayErrorListener(20003, this$0.playId, this$0.videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    break;
                case 6:
                    //直接回调播放错误监听器
                    this$0.callOnVideoPlayErrorListener(30018, this$0.playId, this$0.videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    break;
                default://远程播放
                    // Passes false as the last argument, where the full restart passes true.
                    this$0.gotoPlayNetVideo(this$0.videoId, bitRate, this$0.hlsSpeedType, false);
                    break;
            }
        } else {
            //视频id格式错误
            this$0.callOnVideoPlayErrorListener(20014, this$0.playId, this$0.videoId);
            this$0.setPlayerBufferingViewVisibility(View.GONE);
        }
    }
}
