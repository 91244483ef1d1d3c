package com.easefun.polyvsdk.video.auxiliary;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.MediaController;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

/**
 * 辅助视频的播放器接口
 */
public interface IPolyvAuxiliaryVideoView extends MediaController.MediaPlayerControl {
    /**
     * 设置广告是否开启
     *
     * @param isOpen 设置是否开启
     */
    void setOpenAd(boolean isOpen);

    /**
     * 设置teaser是否开启
     *
     * @param isOpen 设置是否开启
     */
    void setOpenTeaser(boolean isOpen);

    /**
     * 设置提醒
     *
     * @param openRemind 是否开启提醒
     * @param time       提醒时间
     */
    void setOpenRemind(boolean openRemind, int time);

    /**
     * 设置视频数据
     */
    void setData(PolyvVideoVO videoVO);

    /**
     * 播放下一个
     */
    void playNext();

    /**
     * 销毁视频，释放所有相关资源
     */
    void destroy();

    /**
     * 隐藏辅助视频
     */
    void hide();

    /**
     * 执行暂停广告
     */
    void runPauseAdvert();

    /**
     * 资源释放
     */
    void release();

    /**
     * 设置视频源缓冲指示器
     */
    void setPlayerBufferingIndicator(@NonNull View view);
}
