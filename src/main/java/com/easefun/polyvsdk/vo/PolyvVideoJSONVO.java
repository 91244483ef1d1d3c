/*
 * Pairs a parsed PolyvVideoVO with the raw JSON body string, both fixed at construction.
 */
package com.easefun.polyvsdk.vo;

/**
 * 视频对象与其原始json
 */
public class PolyvVideoJSONVO {
    private final PolyvVideoVO videoVO;
    private final String body;

    public PolyvVideoJSONVO(PolyvVideoVO videoVO, String body) {
        this.videoVO = videoVO;
        this.body = body;
    }

    public PolyvVideoVO getVideoVO() {
        return videoVO;
    }

    public String getBody() {
        return body;
    }
}
