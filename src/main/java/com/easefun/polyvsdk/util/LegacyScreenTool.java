/*
 * Deprecated alias that adds nothing to ScreenToolCompat and only inherits from it.
 */
package com.easefun.polyvsdk.util;

@Deprecated
public class LegacyScreenTool extends ScreenToolCompat{
}
