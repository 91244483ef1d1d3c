/*
 * Redeclares the ijk IMediaController methods unchanged so player code can depend on this
 * package's type. showOnce, and the setMediaPlayer that takes Android's
 * MediaController.MediaPlayerControl, are marked deprecated here.
 */
package com.easefun.polyvsdk.video;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController extends com.easefun.polyvsdk.ijk.widget.media.IMediaController {

    @Override
    @Deprecated
    void showOnce(View view);

    @Override
    void show();

    @Override
    void show(int timeout);

    @Override
    boolean isShowing();

    @Override
    void hide();

    @Override
    @Deprecated
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    @Override
    void setAnchorView(View view);

    @Override
    void setEnabled(boolean enabled);
}
