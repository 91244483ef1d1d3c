package com.easefun.polyvsdk.util;

/**
 * 屏幕相关工具类，已弃用，改用 PolyvScreenTool
 */
@Deprecated
public class ScreenTool extends PolyvScreenTool {
}
