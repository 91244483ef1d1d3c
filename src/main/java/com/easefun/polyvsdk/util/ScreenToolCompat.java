package com.easefun.polyvsdk.util;

/**
 * 屏幕相关工具类（旧名）
 */
public class ScreenToolCompat extends PolyvScreenTool {
}
