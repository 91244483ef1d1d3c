/*
 * Reuses IjkVideoView as the player for auxiliary videos and adds a back-reference to the
 * auxiliary video view that owns it. Code that holds only the player can reach that view through
 * it.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.easefun.polyvsdk.ijk.widget.media.IjkVideoView;

/**
 * 辅助视频使用的播放器，持有所属的辅助视频视图
 */
class PolyvAuxiliaryIjkView extends IjkVideoView implements IPolyvAuxiliaryIjkVideoView {
    //辅助视频视图
    private IPolyvAuxiliaryVideoView auxiliaryVideoView = null;

    public PolyvAuxiliaryIjkView(@NonNull Context context) {
        super(context);
    }

    public PolyvAuxiliaryIjkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvAuxiliaryIjkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null until setAuxiliaryVideoView has been called; nothing here clears the reference
     * afterwards.
     */
    public IPolyvAuxiliaryVideoView getAuxiliaryVideoView() {
        return auxiliaryVideoView;
    }

    public void setAuxiliaryVideoView(IPolyvAuxiliaryVideoView auxiliaryVideoView) {
        this.auxiliaryVideoView = auxiliaryVideoView;
    }
}
