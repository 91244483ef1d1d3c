/*
 * Abstract FrameLayout base for player control bars; subclasses must implement
 * IPolyvMediaController, and the nested MediaPlayerControl type names the player API that a bar
 * drives.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 播放器控制栏的基类
 */
public abstract class PolyvBaseMediaController extends FrameLayout implements IPolyvMediaController {

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 控制栏控制的播放器
     */
    public interface MediaPlayerControl extends IPolyvMediaPlayerControl {
    }
}
