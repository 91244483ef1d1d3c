/*
 * Deprecated alias of ijk's prepared listener that declares nothing extra.
 */
package com.easefun.polyvsdk.video.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Deprecated
public interface IPolyvOnPreparedListener extends IMediaPlayer.OnPreparedListener {
}
