/*
 * Declares what a PPT view in live playback must offer: resume, pause and destroy, access to its
 * Android View, whether it can be moved, and showing or hiding parts of it. The parts are chosen
 * by the VisibilityViewType constants, which the IntDef annotation limits callers to when the code
 * is compiled.
 */
package com.easefun.polyvsdk.live.chat;

import android.support.annotation.IntDef;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The visibility constants are distinct values from 0x1 to 0x5, and 0x1 OR 0x2 gives 0x3, the
 * value named for showing all views.
 */
public interface IPolyvPPTView {

    /**
     * 显示ppt视图
     */
    int VISIBILITY_VIEW_TYPE_PPTVIEW = 0x1;

    /**
     * 显示视频视图
     */
    int VISIBILITY_VIEW_TYPE_VIDEOVIEW = 0x2;

    /**
     * 显示全部视图
     */
    int VISIBILITY_VIEW_TYPE_ALL = 0x3;

    /**
     * 显示弹幕视图
     */
    int VISIBILITY_VIEW_TYPE_DANMAKU = 0x4;

    /**
     * 显示全部视图(包括弹幕)
     */
    int VISIBILITY_VIEW_TYPE_ALL_INC_DANMAKU = 0x5;

    /**
     * 显示类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {VISIBILITY_VIEW_TYPE_PPTVIEW, VISIBILITY_VIEW_TYPE_VIDEOVIEW, VISIBILITY_VIEW_TYPE_ALL, VISIBILITY_VIEW_TYPE_DANMAKU, VISIBILITY_VIEW_TYPE_ALL_INC_DANMAKU})
    @interface VisibilityViewType {
    }

    /**
     * ppt是否能移动
     *
     * @return
     */
    boolean isPPTViewCanMove();

    /**
     * 获取视图
     *
     * @return
     */
    View getView();

    /**
     * ppt(ppt视图)恢复
     */
    void resume();

    /**
     * ppt(ppt视图)暂停
     */
    void pause();

    /**
     * ppt(ppt视图)销毁
     */
    void destroy();
    /**
     * ppt(ppt视图)销毁
     */
    void destroy(boolean isDestroyOnlyPPT);

    /**
     * 显示某一View
     */
    void showView(@VisibilityViewType int visibilityType);

    /**
     * 隐藏某一View
     */
    void hideView(@VisibilityViewType int visibilityType);
}
