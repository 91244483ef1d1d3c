package com.easefun.polyvsdk.util;

/**
 * 屏幕相关工具类
 */
public class PolyvScreenTool {
}
