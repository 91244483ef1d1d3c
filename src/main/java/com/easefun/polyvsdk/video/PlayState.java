/*
 * Stored as the video view's playType, where only ONLINE_PLAY selects a different per-second timer
 * task.
 */
package com.easefun.polyvsdk.video;

/**
 * 播放类型：在线播放、本地播放、地址播放
 */
enum PlayState {
    ONLINE_PLAY, LOCAL_PLAY, URI_PLAY
}
