/*
 * Two static helpers: a check that a string is a dotted hostname, and a lowercase hex MD5 of a
 * string.
 */
package com.selrenix.sdk.resolver.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

final class HashUtil {
    /**
     * Each dot-separated label is letters, digits and hyphens, starting and ending with a letter
     * or digit; "a-b.c" matches, while "-a", "a..b" and "a." do not.
     */
    private static final Pattern HOST = Pattern.compile("^[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*$");

    static boolean isValidHost(String host) {
        return host != null && HOST.matcher(host).matches();
    }

    static String hash(String value) throws NoSuchAlgorithmException {
        StringBuilder result = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes())) {
            // Masking with 0xff turns a signed byte such as -1 into 255, so it prints as "ff"
            // rather than "ffffffff"; the 16 digest bytes give 32 hex characters.
            result.append(String.format("%02x", b & 0xff));
        }
        return result.toString();
    }
}
