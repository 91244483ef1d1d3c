package com.easefun.polyvsdk;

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
    public static class ADMatter {
        private final String addrUrl;
        private final int adHeight;
        private final String adId;
        private final int adType;
        private final int adWidth;
        private final long cataId;
        private final String location;
        private final String matterUrl;
        private final int timeSize;

        public ADMatter(String addrUrl, int adHeight, String adId, int adType, int adWidth, long cataId, String location, String matterUrl, int timeSize) {
            this.addrUrl = addrUrl;
            this.adHeight = adHeight;
            this.adId = adId;
            this.adType = adType;
            this.adWidth = adWidth;
            this.cataId = cataId;
            this.location = location;
            this.matterUrl = matterUrl;
            this.timeSize = timeSize;
        }
    }
}
