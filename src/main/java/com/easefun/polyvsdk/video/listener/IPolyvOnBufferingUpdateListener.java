/*
 * Deprecated alias of ijk's buffering-update listener, adding no methods of its own.
 */
package com.easefun.polyvsdk.video.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Deprecated
public interface IPolyvOnBufferingUpdateListener extends IMediaPlayer.OnBufferingUpdateListener {
}
