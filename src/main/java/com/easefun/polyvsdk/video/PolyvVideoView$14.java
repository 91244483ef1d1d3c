/*
 * Task body that restarts playback for a video id. It releases and resets the player, applies the
 * PPT setting and shows the buffering view. It then checks, in order: the id format, the account
 * credentials, the id's owner, the bit rate, the HLS speed type and, for strategy 3, storage
 * access. Each failed check reports a numeric code to the play-error listener, hides the buffering
 * view and stops. When all checks pass, PlayResult.resolve chooses the source: type 2 plays a
 * local path, types 3 to 6 become error codes, and any other type plays over the network.
 */
package com.easefun.polyvsdk.video;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;

//resetPlay()方法的线程执行体
class PolyvVideoView$14 implements Runnable {
    final PolyvVideoView this$0;
    /**
     * Arguments are captured when the task is built, so run uses those values even if the outer
     * view's fields change later.
     */
    final boolean isPPTPlayback;
    final String videoId;
    final int bitRateNum;
    final Video.HlsSpeedType hlsSpeedType;
    final int strategy;

    PolyvVideoView$14(PolyvVideoView view, boolean isPPTPlayback, String videoId, int bitRateNum,
                      Video.HlsSpeedType hlsSpeedType, int strategy) {
        this$0 = view;
        this.isPPTPlayback = isPPTPlayback;
        this.videoId = videoId;
        this.bitRateNum = bitRateNum;
        this.hlsSpeedType = hlsSpeedType;
        this.strategy = strategy;
    }

    @Override
    public void run() {
        //释放播放器资源
        this$0.releaseInterior();
        //重置播放器属性
        this$0.resetProperty();
        // Settings are applied only after the old player has been released and its properties
        // reset, so the new play starts from fresh state.
        this$0.initSetting(isPPTPlayback);
        //显示加载指示器
        this$0.setPlayerBufferingViewVisibility(View.VISIBLE);

        if (PolyvSDKUtil.validateVideoId(videoId)) {
            String userId = PolyvSDKClient.getInstance().getUserId();
            //userId、readtoken和writetoken不能为空
            String readToken = PolyvSDKClient.getInstance().getReadtoken();
            String writeToken = PolyvSDKClient.getInstance().getWritetoken();
            // Any empty value among user id, read token and write token gives 20010.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(readToken) || TextUtils.isEmpty(writeToken)) {
                //播放鉴权错误
                this$0.callOnVideoPlayErrorListener(20010, this$0.playId, videoId);
                this$0.setPlayerBufferingViewVisibility(View.GONE);
                return;
            }

            //判断videoId是否属于SDK用户
            //用以判断是否有权限播放
            if (!PolyvSDKClient.getInstance().mutilAccount && !userId.equals(videoId.substring(0, 10))) {
                //播放鉴权查询错误
                this$0.callOnVideoPlayErrorListener(20009, this$0.playId, videoId);
                // Reached when multi-account mode is off and the first ten characters of the video
                // id differ from the user id; the code is 20009.
                this$0.setPlayerBufferingViewVisibility(View.GONE);
                return;
            }
            //视频比特率
            final PolyvBitRate bitRate = PolyvBitRate.getBitRate(bitRateNum);
            //视频比特率不存在
            if (bitRate == null) {
                // 20015 means bitRateNum maps to no PolyvBitRate.
                this$0.callOnVideoPlayErrorListener(20015, this$0.playId, videoId);
                this$0.setPlayerBufferingViewVisibility(View.GONE);
                return;
            }

            if (hlsSpeedType == null) {
                // A null HLS speed type gives 30001.
                this$0.callOnVideoPlayErrorListener(30001, this$0.playId, videoId);
                this$0.setPlayerBufferingViewVisibility(View.GONE);
                return;
            }

            //该策略需要存储权限
            if (strategy == 3) {
                // Strategy 3 needs both the runtime storage permission and the write-storage
                // app-op check. Failing either one gives the same code, 30018.
                if (ContextCompat.checkSelfPermission(this$0.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    this$0.callOnVideoPlayErrorListener(30018, this$0.playId, videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    return;
                } else if (!PolyvSDKUtil.checkOpWriteExternalStorage(this$0.mContext)) {
                    this$0.callOnVideoPlayErrorListener(30018, this$0.playId, videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    return;
                }
            }

            //获取播放资源（本地或者远程）
            PlayResult playResult = PlayResult.resolve(this$0.mContext, videoId, bitRate, hlsSpeedType, strategy);
            int resultType = playResult.getType();
            switch (resultType) {
                case 2://本地播放
                    // Local play uses the bit rate returned in the result, which can differ from
                    // the requested one.
                    this$0.gotoPlayLocalVideo(videoId, playResult.getBitRate(), hlsSpeedType, playResult.getPath());
                    break;
                case 3:
                    //直接回调播放错误监听器
                    this$0.callOnVideoPlayErrorListener(30002, this$0.playId, videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    break;
                case 4:
                    //直接回调播放错误监听器
                    this$0.callOnVideoPlayErrorListener(20007, this$0.playId, videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    break;
                case 5:
                    //直接回调播放错误监听器
                    this$0.callOnVideoPlayErrorListener(20003, this$0.playId, videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    break;
                case 6:
                    //直接回调播放错误监听器
                    this$0.callOnVideoPlayErrorListener(30018, this$0.playId, videoId);
                    this$0.setPlayerBufferingViewVisibility(View.GONE);
                    break;
                default://远程播放
                    // Remote play uses the requested bit rate and passes true as the last
                    // argument, where the bit-rate switch passes false.
                    this$0.gotoPlayNetVideo(videoId, bitRate, hlsSpeedType, true);
                    break;
            }
        } else {
            //视频id格式错误
            this$0.callOnVideoPlayErrorListener(20014, this$0.playId, videoId);
            this$0.setPlayerBufferingViewVisibility(View.GONE);
        }
    }
}
