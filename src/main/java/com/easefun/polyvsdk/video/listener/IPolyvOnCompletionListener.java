/*
 * Deprecated alias of ijk's completion listener that declares nothing extra.
 */
package com.easefun.polyvsdk.video.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Deprecated
public interface IPolyvOnCompletionListener extends IMediaPlayer.OnCompletionListener {
}
