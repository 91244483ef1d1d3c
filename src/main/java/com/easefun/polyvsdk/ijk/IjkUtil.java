/*
 * Makes the inherited video utility helpers available under the ijk package, unchanged.
 */
package com.easefun.polyvsdk.ijk;

import com.easefun.polyvsdk.video.PolyvVideoUtil;

public class IjkUtil extends PolyvVideoUtil {

}
