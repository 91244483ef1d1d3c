package com.easefun.polyvsdk.video;

/**
 * 视频内问答的控制器。播放器本身不弹出问答（没有调用方打开问答），跳转完成时没有要重新安排的问题
 */
class PolyvQuestionController {

    /**
     * 跳转完成
     */
    void onSeekComplete() {
    }
}
