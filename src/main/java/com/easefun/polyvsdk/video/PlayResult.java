/*
 * Decides whether a video plays from local storage or online, and packages the outcome as a type,
 * a bit rate number and a path. resolve checks local files first unless the strategy is 1, then
 * falls through to the network check. Only a local hit carries a path.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;

import java.util.Collections;
import java.util.List;

/**
 * 播放资源的查找结果
 * 类型：1 在线播放，2 本地播放，3 本地视频不存在，4 本地视频文件损坏，5 网络未开启，6 没有存储权限
 * 准备策略：0 优先本地、否则在线，1 只在线，2 只本地，3 同 0 但需要存储权限
 */
class PlayResult {
    private final int type;
    private final int bitRate;
    private final String path;

    private PlayResult(int type, int bitRate, String path) {
        this.type = type;
        this.bitRate = bitRate;
        this.path = path;
    }

    static PlayResult resolve(Context context, String vid, PolyvBitRate bitRate, Video.HlsSpeedType hlsSpeedType, int strategy) {
        // Strategy 1 skips all local checks. Any other value searches local files, and values
        // other than 2 and 3 behave like 0.
        if (strategy != 1) {
            // Only strategy 3 checks storage permission first.
            if (strategy == 3 && !PolyvSDKUtil.checkOpWriteExternalStorage(context)) {
                return new PlayResult(6, bitRate.getNum(), null);
            }
            //自动码率时从高到低查找已下载的码率
            List<PolyvBitRate> bitRates = bitRate == PolyvBitRate.ziDong ? PolyvBitRate.getDescBitRateList() : Collections.singletonList(bitRate);
            boolean damaged = false;
            // Returns the first bit rate found locally. With automatic rate the list runs from
            // highest to lowest, so a downloaded high rate wins over a low one.
            for (PolyvBitRate localBitRate : bitRates) {
                LocalVideoResult local = PolyvVideoUtil.loadLocalVideo(vid, localBitRate.getNum(), hlsSpeedType);
                if (local.getType() == 1) {
                    // Reports the rate actually found, which under automatic rate differs from the
                    // requested one.
                    return new PlayResult(2, localBitRate.getNum(), local.getPath());
                }
                // A damaged file at one rate does not stop the search. If the high rate is damaged
                // and the low rate is present, the low rate plays.
                damaged |= local.getType() == 3;
            }
            // Damage is reported for every strategy that searched, so a damaged download prevents
            // the online fallback.
            if (damaged) {
                return new PlayResult(4, bitRate.getNum(), null);
            }
            if (strategy == 2) {
                return new PlayResult(3, bitRate.getNum(), null);
            }
        }
        // Online play, including the fallback for strategies 0 and 3, needs an open network;
        // otherwise type 5 is returned.
        if (!PolyvSDKUtil.isOpenNetwork(context)) {
            return new PlayResult(5, bitRate.getNum(), null);
        }
        return new PlayResult(1, bitRate.getNum(), null);
    }

    int getType() {
        return type;
    }

    int getBitRate() {
        return bitRate;
    }

    String getPath() {
        return path;
    }
}
