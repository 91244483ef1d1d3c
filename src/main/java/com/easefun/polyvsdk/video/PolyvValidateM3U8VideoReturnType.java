package com.easefun.polyvsdk.video;

/**
 * 本地m3u8视频验证结果的类型，取值见 {@link PolyvVideoUtil#validateM3U8Video(String, int)}：
 * 1 存在，2 不存在，3 空的m3u8文件，4 m3u8没有ts文件，5 ts文件缺失，6 密钥文件缺失
 */
public class PolyvValidateM3U8VideoReturnType {
}
