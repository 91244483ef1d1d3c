/*
 * Immutable value object for a video playback token. fromJson builds one from a JSONObject, the
 * getters expose each field, and toString joins every field into one space-separated key:value
 * line. Instances share no state and need no particular call order.
 */
package com.easefun.polyvsdk.vo;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * 视频令牌数据Bean
 */

public class VideoToken {
    private final String token;
    private final String userId;
    private final String videoId;
    private final String viewerIp;
    private final String viewerId;
    private final String viewerName;
    private final String extraParams;
    private final int ttl;
    /**
     * Stored exactly as given; the class never compares it with expiredTime, ttl or the clock, so
     * any expiry check is left to callers.
     */
    private final long createdTime;
    private final long expiredTime;

    public VideoToken(String token, String userId, String videoId, String viewerIp, String viewerId, String viewerName, String extraParams, int ttl, long createdTime, long expiredTime) {
        this.token = token;
        this.userId = userId;
        this.videoId = videoId;
        this.viewerIp = viewerIp;
        this.viewerId = viewerId;
        this.viewerName = viewerName;
        this.extraParams = extraParams;
        this.ttl = ttl;
        this.createdTime = createdTime;
        this.expiredTime = expiredTime;
    }

    /**
     * Each key is read with an opt call using an explicit default, so a missing key yields a
     * default instead of an exception: strings become empty and ttl, createdTime and expiredTime
     * become 0. For example {"token":"a","ttl":60} gives token "a", ttl 60, every other string
     * empty and both times 0.
     */
    @NonNull
    public static VideoToken fromJson(@NonNull JSONObject json) {
        String token = json.optString("token", "");
        String userId = json.optString("userId", "");
        String videoId = json.optString("videoId", "");
        String viewerIp = json.optString("viewerIp", "");
        String viewerId = json.optString("viewerId", "");
        String viewerName = json.optString("viewerName", "");
        String extraParams = json.optString("extraParams", "");
        int ttl = json.optInt("ttl", 0);
        long createdTime = json.optLong("createdTime", 0);
        long expiredTime = json.optLong("expiredTime", 0);
        return new VideoToken(token, userId, videoId, viewerIp, viewerId, viewerName, extraParams, ttl, createdTime, expiredTime);
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getViewerIp() {
        return viewerIp;
    }

    public String getViewerId() {
        return viewerId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public int getTtl() {
        return ttl;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    /**
     * Every one of the ten stored values goes into the result, including the token string and
     * viewer details, each written after its key name and a colon.
     */
    @Override
    public String toString() {
        return "token:" + getToken() +
                " userId:" + getUserId() +
                " videoId:" + getVideoId() +
                " viewerIp:" + getViewerIp() +
                " viewerId:" + getViewerId() +
                " viewerName:" + getViewerName() +
                " extraParams:" + getExtraParams() +
                " ttl:" + ttl +
                " createdTime:" + getCreatedTime() +
                " expiredTime:" + getExpiredTime();
    }
}
