/*
 * Holds one list entry's vid, title, duration and first image, and converts a JSON entry into the
 * SDK's RestVO.
 */
package com.easefun.polyvsdk.vo;

import com.easefun.polyvsdk.RestVO;

import org.json.JSONObject;

/**
 * 视频列表的一项
 */
public class PolyvRestVO {
    private final String vid;
    private final String title;
    private final String duration;
    private final String firstImage;

    public PolyvRestVO(String vid, String title, String duration, String firstImage) {
        this.vid = vid;
        this.title = title;
        this.duration = duration;
        this.firstImage = firstImage;
    }

    /**
     * Builds the SDK's RestVO, not this class. Missing keys read as empty strings, and the JSON
     * key first_image fills the image field.
     */
    public static RestVO formatJSONObject(JSONObject jsonObject) {
        return new RestVO(jsonObject.optString("vid"), jsonObject.optString("title"),
                jsonObject.optString("duration"), jsonObject.optString("first_image"));
    }
}
