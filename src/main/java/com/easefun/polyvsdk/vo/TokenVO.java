/*
 * Wraps the parsed data part of a token service reply; fromJSONObject turns the reply's "data"
 * object into a VideoToken.
 */
package com.easefun.polyvsdk.vo;

import org.json.JSONObject;

/**
 * 令牌服务的返回数据
 */
public class TokenVO {
    private final VideoToken data;

    public TokenVO(VideoToken data) {
        this.data = data;
    }

    /**
     * 没有data对象时getData()返回null
     */
    public static TokenVO fromJSONObject(JSONObject jsonObject) {
        // optJSONObject gives null, not an exception, when "data" is absent or is not a JSON
        // object.
        JSONObject data = jsonObject.optJSONObject("data");
        return new TokenVO(data == null ? null : VideoToken.fromJson(data));
    }

    public VideoToken getData() {
        return data;
    }
}
