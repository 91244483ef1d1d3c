/*
 * Deprecated alias of ijk's info listener that adds no methods.
 */
package com.easefun.polyvsdk.video.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Deprecated
public interface IPolyvOnInfoListener extends IMediaPlayer.OnInfoListener {
}
