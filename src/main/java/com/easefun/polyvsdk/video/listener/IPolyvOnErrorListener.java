/*
 * Deprecated alias of ijk's error listener with no added methods.
 */
package com.easefun.polyvsdk.video.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Deprecated
public interface IPolyvOnErrorListener extends IMediaPlayer.OnErrorListener {
}
