/*
 * Holds a width and a height set once in the constructor; both fields are final, so an instance
 * never changes after it is built.
 */
package com.easefun.polyvsdk.vo;

/**
 * 视频分辨率
 */
public class Resolution {
    private final int width;
    private final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
