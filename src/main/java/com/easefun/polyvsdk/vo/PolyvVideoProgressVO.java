/*
 * Holds a video id and its saved playback position; only the position has a getter.
 */
package com.easefun.polyvsdk.vo;

/**
 * 视频观看进度
 */
public class PolyvVideoProgressVO {
    private final String vid;
    private final int progress;

    public PolyvVideoProgressVO(String vid, int progress) {
        this.vid = vid;
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
