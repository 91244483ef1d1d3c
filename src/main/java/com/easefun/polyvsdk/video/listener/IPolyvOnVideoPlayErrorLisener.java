/*
 * Deprecated subtype of IPolyvOnVideoPlayErrorListener that declares no methods of its own.
 */
package com.easefun.polyvsdk.video.listener;

@Deprecated
public interface IPolyvOnVideoPlayErrorLisener extends IPolyvOnVideoPlayErrorListener {
}
