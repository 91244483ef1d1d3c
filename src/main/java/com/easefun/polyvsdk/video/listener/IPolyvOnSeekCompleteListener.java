/*
 * Deprecated alias of ijk's seek-complete listener with no additional methods.
 */
package com.easefun.polyvsdk.video.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Deprecated
public interface IPolyvOnSeekCompleteListener extends IMediaPlayer.OnSeekCompleteListener {
}
