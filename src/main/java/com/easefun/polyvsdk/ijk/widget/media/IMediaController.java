/*
 * Declares what a playback control bar must support: showing and hiding with or without a timeout,
 * binding to a MediaPlayerControl and an anchor view, and enabling.
 */
package com.easefun.polyvsdk.ijk.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * 播放控制栏
 */
public interface IMediaController {
    void showOnce(View view);

    void show();

    void show(int timeout);

    boolean isShowing();

    void hide();

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);

    void setEnabled(boolean enabled);
}
