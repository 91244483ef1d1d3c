package com.easefun.polyvsdk.srt;

/**
 * 字幕条目
 */
public class PolyvSRTItemVO {
}
