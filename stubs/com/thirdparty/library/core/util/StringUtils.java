// Stand-in for com.thirdparty.library.core.util.StringUtils (an outside utility library; no registry
// serves it).
package com.thirdparty.library.core.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
