/*
 * A deprecated prepared callback that, once the player is prepared, passes the stored path and the
 * first character of vid to SDKUtil.saveVideo.
 */
package com.easefun.polyvsdk.ijk;

import com.easefun.polyvsdk.SDKUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Deprecated
public class PolyvOnPreparedListener implements OnPreparedListener {

	private String path;
	private String vid;

	public PolyvOnPreparedListener(String path, String vid) {
		this.path = path;
		this.vid = vid;
	}

	@Override
	public void onPrepared(IMediaPlayer mp) {
		// The save is skipped when path is null or empty.
		if (path != null && path.length() > 0) {
			SDKUtil.saveVideo(path, vid.charAt(0));
		}
	}

}
