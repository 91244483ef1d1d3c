/*
 * Rewrites the host of each .ts line in an m3u8 playlist to an address from the SDK client's HTTP
 * DNS service. The playlist is returned unchanged when no service is set.
 */
package com.easefun.polyvsdk.util;

import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.selrenix.sdk.resolver.core.ConfigSource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * httpdns工具类
 */
public class PolyvDnsUtil {

    /**
     * 把m3u8中ts地址的域名换成httpdns解析出的ip，解析不到的保持原样
     */
    public static String tsReplaceInM3U8(String m3u8) {
        ConfigSource httpDnsService = PolyvSDKClient.getInstance().getHttpDnsService();
        if (httpDnsService == null) {
            return m3u8;
        }
        Matcher matcher = Pattern.compile("(?m)^(https?://)([^/:\\s]+)(.*\\.ts.*)$").matcher(m3u8);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            String ip = httpDnsService.resolve(matcher.group(2));
            // quoteReplacement keeps '$' or '\' in a URL from being read as a group reference. An
            // empty resolve result keeps the original host.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(matcher.group(1)
                    + (TextUtils.isEmpty(ip) ? matcher.group(2) : ip) + matcher.group(3)));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
