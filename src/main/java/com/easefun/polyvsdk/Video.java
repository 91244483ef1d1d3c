/*
 * Holds a fixed set of video fields, stored as given with no checks. The class also nests the HLS
 * playback speed enum, which maps between constants and their speed strings, and an ad material
 * type built on PolyvADMatterVO.
 */
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

import java.util.List;

/**
 * 视频对象，由PolyvVideoVO转换而来
 */
public class Video {
    private final String vid;
    private final String title;
    private final String duration;
    private final String firstImage;
    private final int dfNum;
    private final List<String> mp4;
    private final List<String> hls;

    public Video(String vid, String title, String duration, String firstImage, int dfNum, List<String> mp4, List<String> hls) {
        this.vid = vid;
        this.title = title;
        this.duration = duration;
        this.firstImage = firstImage;
        this.dfNum = dfNum;
        this.mp4 = mp4;
        this.hls = hls;
    }

    /**
     * hls播放速度
     */
    public enum HlsSpeedType {
        /**
         * Each constant carries the exact string used to look it up, so "1.5x" maps to SPEED_1_5X.
         */
        SPEED_1X("1x"), SPEED_1_5X("1.5x");

        private final String name;

        HlsSpeedType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * 没有对应的速度时返回null
         */
        public static HlsSpeedType getHlsSpeedType(String name) {
            // Linear scan over both constants. equals is case-sensitive, so "1.5X" finds nothing,
            // and a null argument also ends in null.
            for (HlsSpeedType hlsSpeedType : values()) {
                if (hlsSpeedType.name.equals(name)) {
                    return hlsSpeedType;
                }
            }
            return null;
        }
    }

    /**
     * 广告
     */
    public static class ADMatter extends PolyvADMatterVO {
        /**
         * Adds nothing to PolyvADMatterVO and only forwards all nine arguments to its constructor.
         */
        public ADMatter(String addrUrl, int adHeight, String adId, int adType, int adWidth, long cataId, String location, String matterUrl, int timeSize) {
            super(addrUrl, adHeight, adId, adType, adWidth, cataId, location, matterUrl, timeSize);
        }
    }
}
