/*
 * Pairs the result code of a local video lookup with its path; PlayResult.resolve reads both codes
 * after loadLocalVideo returns.
 */
package com.easefun.polyvsdk.video;

/**
 * 本地视频加载结果：1 找到（path 为播放路径），2 不存在，3 文件不合法
 */
class LocalVideoResult {
    private final int type;
    private final String path;

    LocalVideoResult(int type, String path) {
        this.type = type;
        this.path = path;
    }

    int getType() {
        return type;
    }

    String getPath() {
        return path;
    }
}
