/*
 * Sorts scroll gestures over the player by area and direction, and passes each one to the matching
 * listener on the outer view. A single tap is passed on as a click. Each onScroll call drops a
 * step shorter than half a percent of the video area's width. Longer steps are judged vertical or
 * horizontal by their angle, and vertical ones are then split by which half of the width the last
 * recorded point lies in. The outer view holds the shared state: lastX/lastY and eventType, which
 * keeps later steps inside the class the swipe first chose.
 */
package com.easefun.polyvsdk.video;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手势监听：区分左右两侧的上下滑动、左右滑动及单击，并回调对应的监听器
 * eventType：0 无，1 右侧下滑，2 右侧上滑，3 左侧下滑，4 左侧上滑，5 左滑，6 右滑
 */
class PolyvVideoView$1 implements GestureDetector.OnGestureListener {
    /**
     * The gesture lock lives in eventType. A tap resets it here, and the view when the finger
     * lifts, so a swipe stays in its first class until it ends.
     */
    final PolyvVideoView this$0;

    PolyvVideoView$1(PolyvVideoView view) {
        this$0 = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Both the start event and the current event are needed, so a gesture missing either one
        // is ignored.
        if (e1 == null || e2 == null) return false;
        // During PPT playback, with transform gestures off and the PPT view not movable, scrolling
        // fires no gesture callbacks.
        if (this$0.isPPTPlayback && !this$0.mIsTranGesture && !this$0.isPPTViewCanMove())
            return false;

        // A zero coordinate means no point has been recorded yet, so the swipe is measured from
        // the gesture's down event e1.
        if ((this$0.lastX == 0 || this$0.lastY == 0)) {
            this$0.lastX = e1.getX();
            this$0.lastY = e1.getY();
        }


        //视频区域宽度
        int width = this$0.isPPTPlayback ? (this$0.isPPTViewCanMove() ? ((View) this$0.getParent()).getMeasuredWidth() : this$0.tranLayoutWidth) : this$0.getMeasuredWidth();
        //触发条件
        int measuredX = (int) (width * 0.5 / 100);
        // 两点的距离
        double distance = Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2));

        // distanceX/distanceY are the step since the previous scroll event. For example, a width
        // of 1080 gives measuredX = (int)(1080 * 0.5 / 100) = 5, so a step shorter than 5 px
        // changes nothing, not even lastX/lastY.
        if (distance >= measuredX) {
            //滑动角度计算
            double threshold = (distanceY / distance);
            // threshold is the sine of the step's angle from horizontal. It is compared with π/4 ≈
            // 0.785, not with sin 45° ≈ 0.707, so a step counts as vertical only above about 52°.
            boolean verticalSwipe = Math.abs(threshold) > (Math.PI / 4);
            if (verticalSwipe) {
                // The side comes from the last accepted point, not from the current one. With a
                // width of 1080, lastX 600 falls on the right and 400 on the left.
                if (this$0.lastX > width / 2) {
                    //在右侧区域上下滑动
                    if (this$0.eventType == 0 || this$0.eventType == 2 || this$0.eventType == 1) {
                        // Screen Y grows downward, so a last Y larger than the current Y means the
                        // finger moved up.
                        if (this$0.lastY > e2.getY()) {
                            //上滑
                            this$0.eventType = 2;
                            this$0.callOnGestureRightUpListener(true, false);
                        } else {
                            //下滑
                            this$0.eventType = 1;
                            this$0.callOnGestureRightDownListener(true, false);
                        }
                    }
                } else {
                    //左侧Y轴滑动
                    if (this$0.eventType == 0 || this$0.eventType == 4 || this$0.eventType == 3) {
                        if (this$0.lastY > e2.getY()) {
                            //上滑
                            this$0.eventType = 4;
                            this$0.callOnGestureLeftUpListener(true, false);
                        } else {
                            //下滑
                            this$0.eventType = 3;
                            this$0.callOnGestureLeftDownListener(true, false);
                        }
                    }
                }
            } else {
                //X轴滑动
                if (this$0.eventType == 0 || this$0.eventType == 5 || this$0.eventType == 6) {
                    // A last X larger than the current X means the finger moved left.
                    if (this$0.lastX > e2.getX()) {
                        //左滑
                        this$0.eventType = 5;
                        this$0.callOnGestureSwipeLeftListener(true, false);
                    } else {
                        //右滑
                        this$0.eventType = 6;
                        this$0.callOnGestureSwipeRightListener(true, false);
                    }
                }
            }
            //记录上次的位置
            this$0.lastX = e2.getX();
            // Only steps that pass the distance threshold update the reference point, so each
            // direction is judged against the last accepted position.
            this$0.lastY = e2.getY();
        }
        // Returns false on every path, including after firing a listener.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        this$0.callOnGestureClickListener(true, true);
        // The click fires first, and then eventType is cleared so the next swipe can take any
        // class.
        this$0.eventType = 0;
        return false;
    }
}
