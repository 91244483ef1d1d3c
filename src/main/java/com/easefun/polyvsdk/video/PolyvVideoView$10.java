/*
 * Handles a player error. It reads the data source, position and duration from the player, sends
 * at most one QOS error report per play, then saves progress, hides the buffering view and passes
 * the error, with a list of detail strings, to the outer view's error listener. For online play of
 * a video whose getFullmp4() is 1, the first error instead switches to playNetMP4Video and returns
 * early, without saving progress or notifying anyone. The flags isSendError and
 * isFullmp4OccurredError on the outer view limit each of these actions to once.
 */
package com.easefun.polyvsdk.video;

import android.view.View;

import com.easefun.polyvsdk.PolyvQOSAnalytics;
import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放错误监听，上报错误统计并回调错误监听器
 */
class PolyvVideoView$10 implements IMediaPlayer.OnErrorListener {
    final PolyvVideoView this$0;

    PolyvVideoView$10(PolyvVideoView view) {
        this$0 = view;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // If mp is null, the details keep these defaults: an empty address and zero position and
        // duration.
        String filePath = "";
        long currentPosition = 0, duration1 = 0;
        if (mp != null) {
            filePath = mp.getDataSource();
            currentPosition = mp.getCurrentPosition();
            duration1 = mp.getDuration();
        }
        //发送数据统计
        List<String> customContentList = new ArrayList<String>();
        // The flag is set before any branch runs, including the full-MP4 switch. So once the
        // switch has happened, a later online error sends no statistics.
        if (this$0.playType == PlayState.ONLINE_PLAY && !this$0.isSendError) {
            this$0.isSendError = true;
            if (this$0.video == null) {
                PolyvQOSAnalytics.error(this$0.playId, this$0.videoId, "video_type_on_error_listener",
                        "", "", "", "", PolyvQOSAnalytics.getQOSAnalyticsParam(),
                        String.format(Locale.getDefault(), "video is null implErr:%d frameworkErr:%d", extra, what), filePath);
            } else {
                // First error: switch playback and return true, skipping the progress save and the
                // listener. Any later error is counted with the M3U8 statistics.
                if (this$0.video.getFullmp4() == 1) {//mp4
                    if (!this$0.isFullmp4OccurredError) {
                        this$0.isFullmp4OccurredError = true;
                        this$0.playNetMP4Video();
                        return true;
                    } else {
                        PolyvVideoUtil.playerErrorM3U8Statistics(this$0.playId, this$0.mContext, this$0.video, this$0.bitRate, this$0.hlsSpeedType, what, extra, filePath);
                    }
                } else {
                    // For videos that are not full MP4, a seed other than 1 goes to the MP4
                    // statistics and a seed of 1 goes to the M3U8 statistics.
                    if (this$0.video.getSeed() != 1) {
                        PolyvVideoUtil.playerErrorMP4Statistics(this$0.playId, this$0.mContext, this$0.video, this$0.bitRate, what, extra, filePath);
                    } else {
                        PolyvVideoUtil.playerErrorM3U8Statistics(this$0.playId, this$0.mContext, this$0.video, this$0.bitRate, this$0.hlsSpeedType, what, extra, filePath);
                    }
                }
            }
        } else if (this$0.playType == PlayState.LOCAL_PLAY) {
            File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
            // If no download directory is set, an empty path is used in both the detail list and
            // the report.
            String path = (downloadDir != null) ? downloadDir.getAbsolutePath() : "";
            customContentList.add("下载目录：" + path);
            PolyvQOSAnalytics.error(this$0.playId, this$0.videoId, "video_type_on_error_listener",
                    "", "", "", "", PolyvQOSAnalytics.getQOSAnalyticsParam(),
                    String.format(Locale.getDefault(), "video is null implErr:%d frameworkErr:%d", extra, what), filePath, path);
        }
        // Reached on every path except the full-MP4 switch.
        this$0.saveVideoProgress(this$0.videoId);
        this$0.setPlayerBufferingViewVisibility(View.GONE);
        customContentList.add("播放地址：" + filePath);
        customContentList.add("当前播放进度:" + currentPosition);
        customContentList.add("视频总时长:" + duration1);
        customContentList.add("frameworkErr:" + what + "implErr:" + extra);
        // For local play the list starts with the download directory, followed by address,
        // position, duration and both error codes.
        this$0.callOnErrorListener(mp, what, extra, this$0.playId, this$0.videoId, null, customContentList);
        // Returning true marks the error as handled by this listener.
        return true;
    }
}
