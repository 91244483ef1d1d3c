/*
 * Deprecated alias of PolyvRestVO that only passes its four constructor arguments to the
 * superclass.
 */
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvRestVO;

/**
 * @deprecated 停止使用该类
 */
@Deprecated
public class RestVO extends PolyvRestVO {
    public RestVO(String vid, String title, String duration, String firstImage) {
        super(vid, title, duration, firstImage);
    }
}
