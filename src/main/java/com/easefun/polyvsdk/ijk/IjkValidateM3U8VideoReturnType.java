/*
 * Makes the inherited M3U8 validation result type available under the ijk package, unchanged.
 */
package com.easefun.polyvsdk.ijk;

import com.easefun.polyvsdk.video.PolyvValidateM3U8VideoReturnType;

public class IjkValidateM3U8VideoReturnType extends PolyvValidateM3U8VideoReturnType {
}
