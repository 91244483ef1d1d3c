package com.easefun.polyvsdk;

/**
 * @deprecated 停止使用该类，改用 PolyvSDKUtil
 */
@Deprecated
public class SDKUtil extends PolyvSDKUtil {
}
