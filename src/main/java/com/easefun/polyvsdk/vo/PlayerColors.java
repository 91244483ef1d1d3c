/*
 * Immutable holder for three player color strings that are fixed at construction and returned
 * unchanged by the getters; no parsing or validation happens, so null or malformed values pass
 * straight through.
 */
package com.easefun.polyvsdk.vo;

/**
 * 播放器颜色设置
 */
public class PlayerColors {
    private final String zColor;
    private final String skinColor;
    private final String pColor;

    public PlayerColors(String zColor, String skinColor, String pColor) {
        this.zColor = zColor;
        this.skinColor = skinColor;
        this.pColor = pColor;
    }

    public String getSkinColor() {
        return skinColor;
    }

    public String getpColor() {
        return pColor;
    }

    public String getzColor() {
        return zColor;
    }
}
