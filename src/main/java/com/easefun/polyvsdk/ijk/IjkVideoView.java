/*
 * A deprecated video view that adds no playback behaviour of its own and keeps older names working
 * on top of PolyvVideoView. It has four groups of members. ErrorReason wraps an ErrorType enum
 * that pairs each error with a numeric code and can map a code back to its constant. Short setters
 * such as setClick forward to the superclass listener setters. Empty nested interfaces extend the
 * newer listener interfaces, so an object written against an old name can still be registered. All
 * three constructors hand straight to the superclass, so a view built from code or from a layout
 * file starts in the same state.
 */
package com.easefun.polyvsdk.ijk;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorLisener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

@Deprecated
public class IjkVideoView extends PolyvVideoView {

    /**
     * Holds one ErrorType and offers no setter, so a reason never changes after it is built; a
     * null type is stored as given.
     */
    public static class ErrorReason {
        private final ErrorType type;

        /**
         * The super() call reaches Object; the only real work is storing the type.
         */
        public ErrorReason(ErrorType type) {
            super();
            this.type = type;
        }

        public ErrorType getType() {
            return type;
        }

        /**
         * Codes fall into two blocks, 2xxxx and 3xxxx, with UNDEFINED at 0; getErrorType below
         * must list every code for the reverse mapping to reach it.
         */
        public static enum ErrorType {
            /**
             * 未定义
             */
            UNDEFINED(0),
            /**
             * 网络未开启
             */
            NETWORK_DENIED(20003),
            /**
             * 流量不够
             */
            OUT_FLOW(20004),
            /**
             * 流量不足,请求超时
             */
            TIMEOUT_FLOW(20005),
            /**
             * 文件破坏
             */
            LOCAL_VIEWO_ERROR(20007),
            /**
             * 开始失败
             */
            START_ERROR(20008),
            /**
             * 使用不允许
             */
            NOT_PERMISSION(20009),
            /**
             * userTOKEN错误
             */
            USER_TOKEN_ERROR(20010),
            /**
             * 播放的时候状态码不对
             */
            VIDEO_STATUS_ERROR(20011),
            /**
             * 提问JSON数据异常(已废弃)
             */
            @Deprecated
            QUESTION_JSON_ERROR(20012),
            /**
             * 提问JSON解析异常(已废弃)
             */
            @Deprecated
            QUESTION_JSON_PARSE_ERROR(20013),
            /**
             * VID错误
             */
            VID_ERROR(20014),
            /**
             * 下载视频码率错误
             */
            BITRATE_ERROR(20015),
            /**
             * 视频对象为空
             */
            VIDEO_NULL(20016),
            /**
             * 裸视频mp4地址个数不对
             */
            MP4_LINK_NUM_ERROR(20017),
            /**
             * 裸视频m3u8地址个数不对
             */
            M3U8_LINK_NUM_ERROR(20018),

            /**
             * hls倍速下载点播请求类型为空
             */
            HLS_SPEED_TYPE_NULL(30001),

            /**
             * 无法播放本地视频
             */
            NOT_LOCAL_VIDEO(30002),

            /**
             * 本地索引为空
             */
            HLS_15X_INDEX_EMPTY(30003),

            /**
             * 本地倍速视频错误
             */
            HLS_15X_ERROR(30004),

            /**
             * 本地倍速视频本地url异常
             */
            HLS_15X_URL_ERROR(30005),

            /**
             * Code 30006; getErrorType maps it back through its own case.
             */
            M3U8_15X_LINK_NUM_ERROR(30006),

            /**
             * 切换码率相等
             */
            CHANGE_EQUAL_BITRATE(30007),

            /**
             * 切换倍速相等
             */
            CHANGE_EQUAL_HLS_SPEED(30008),

            /**
             * 无法切换码率
             */
            CAN_NOT_CHANGE_BITRATE(30009),

            /**
             * 无法切换倍速
             */
            CAN_NOT_CHANGE_HLS_SPEED(30010),

            /**
             * 播放mp4加载失败(已废弃)
             */
            @Deprecated
            LOADING_VIDEO_ERROR(30011),

            /**
             * 获取提问数据失败
             */
            QUESTION_ERROR(30012),

            /**
             * The lone semicolon ends the constant list so fields and methods can follow; the
             * trailing comma before it is legal Java.
             */
            ;
            /**
             * Set once in the constructor; for example VID_ERROR always reports 20014.
             */
            private final int code;

            private ErrorType(int value) {
                code = value;
            }

            public final int getCode() {
                return code;
            }

            /**
             * Reverse lookup by exact code. For example 20014 gives VID_ERROR, while 20006, 30013,
             * negatives or 0 reach the default and give UNDEFINED. A new constant needs its own
             * case here, or its code will come back as UNDEFINED.
             */
            public static ErrorType getErrorType(int value) {
                switch (value) {
                case 20003:
                    return NETWORK_DENIED;
                case 20004:
                    return OUT_FLOW;
                case 20005:
                    return TIMEOUT_FLOW;

                // 20006 has no case and no constant, so it falls through to UNDEFINED.
                case 20007:
                    return LOCAL_VIEWO_ERROR;
                case 20008:
                    return START_ERROR;
                case 20009:
                    return NOT_PERMISSION;
                case 20010:
                    return USER_TOKEN_ERROR;
                case 20011:
                    return VIDEO_STATUS_ERROR;
                // Deprecated constants still resolve, so old codes map to their named types.
                case 20012:
                    return QUESTION_JSON_ERROR;
                case 20013:
                    return QUESTION_JSON_PARSE_ERROR;
                case 20014:
                    return VID_ERROR;
                case 20015:
                    return BITRATE_ERROR;
                case 20016:
                    return VIDEO_NULL;
                case 20017:
                    return MP4_LINK_NUM_ERROR;
                case 20018:
                    return M3U8_LINK_NUM_ERROR;

                // The 3xxxx block starts here; the cases run in order up to 30012.
                case 30001:
                    return HLS_SPEED_TYPE_NULL;
                case 30002:
                    return NOT_LOCAL_VIDEO;
                case 30003:
                    return HLS_15X_INDEX_EMPTY;

                case 30004:
                    return HLS_15X_ERROR;
                case 30005:
                    return HLS_15X_URL_ERROR;
                case 30006:
                    return M3U8_15X_LINK_NUM_ERROR;
                case 30007:
                    return CHANGE_EQUAL_BITRATE;
                case 30008:
                    return CHANGE_EQUAL_HLS_SPEED;
                case 30009:
                    return CAN_NOT_CHANGE_BITRATE;
                case 30010:
                    return CAN_NOT_CHANGE_HLS_SPEED;

                case 30011:
                    return LOADING_VIDEO_ERROR;

                case 30012:
                    return QUESTION_ERROR;
                // Covers every unlisted code, including 0, so the method never returns null.
                default:
                    return UNDEFINED;
                }
            }
        }
    }

    /**
     * 视频分辨率-原分辨率
     */
    @Deprecated
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    /**
     * 视频分辨率-填充屏幕
     */
    @Deprecated
    public static final int VIDEO_LAYOUT_STRETCH = 1;
    /**
     * 视频分辨率-自适应屏幕
     */
    @Deprecated
    public static final int VIDEO_LAYOUT_AUTO_FIT = 0;
    /**
     * 视频分辨率-裁剪屏幕
     */
    @Deprecated
    public static final int VIDEO_LAYOUT_ZOOM = 0;
    /**
     * 视频分辨率-16:9
     */
    @Deprecated
    public static final int VIDEO_LAYOUT_SCALE = 0;


    /**
     * @param click
     */
    @Deprecated
    public void setClick(Click click) {
        // Click extends the newer click listener, so the object is passed on unchanged; a null
        // argument is forwarded as null.
        setOnGestureClickListener(click);
    }

    /**
     * @param leftDown
     */
    @Deprecated
    public void setLeftDown(LeftDown leftDown) {
        // Forwards to the superclass left-down gesture setter with no wrapping.
        setOnGestureLeftDownListener(leftDown);
    }

    /**
     * @param leftUp
     */
    @Deprecated
    public void setLeftUp(LeftUp leftUp) {
        // Forwards to the superclass left-up gesture setter with no wrapping.
        setOnGestureLeftUpListener(leftUp);
    }

    /**
     * @param rightDown
     */
    @Deprecated
    public void setRightDown(RightDown rightDown) {
        // Forwards to the superclass right-down gesture setter with no wrapping.
        setOnGestureRightDownListener(rightDown);
    }

    /**
     * @param rightUp
     */
    @Deprecated
    public void setRightUp(RightUp rightUp) {
        // Forwards to the superclass right-up gesture setter with no wrapping.
        setOnGestureRightUpListener(rightUp);
    }

    /**
     * @param swipeLeft
     */
    @Deprecated
    public void setSwipeLeft(SwipeLeft swipeLeft) {
        // Forwards to the superclass swipe-left gesture setter with no wrapping.
        setOnGestureSwipeLeftListener(swipeLeft);
    }

    /**
     * @param swipeRight
     */
    @Deprecated
    public void setSwipeRight(SwipeRight swipeRight) {
        // Forwards to the superclass swipe-right gesture setter with no wrapping.
        setOnGestureSwipeRightListener(swipeRight);
    }

    /**
     * An empty alias, so any implementation is also an IPolyvOnPlayPauseListener and is accepted
     * by the superclass setter.
     */
    @Deprecated
    public static interface OnPlayPauseListener extends IPolyvOnPlayPauseListener {

    }

    /**
     * The explicit super. call matters because this method has the same name as the superclass
     * setter and a narrower parameter type. A plain call would pick this more specific overload
     * again and recurse without end.
     */
    @Deprecated
    public void setOnPlayPauseListener(OnPlayPauseListener playPauseListener) {
        super.setOnPlayPauseListener(playPauseListener);
    }

    /**
     * The gesture aliases below add no methods, so each one only renames its IPolyv gesture
     * listener for the matching deprecated setter.
     */
    @Deprecated
    public static interface Click extends IPolyvOnGestureClickListener {

    }

    @Deprecated
    public static interface SwipeLeft extends IPolyvOnGestureSwipeLeftListener {

    }

    @Deprecated
    public static interface SwipeRight extends IPolyvOnGestureSwipeRightListener {

    }

    @Deprecated
    public static interface LeftDown extends IPolyvOnGestureLeftDownListener {

    }

    @Deprecated
    public static interface LeftUp extends IPolyvOnGestureLeftUpListener {

    }

    @Deprecated
    public static interface RightDown extends IPolyvOnGestureRightDownListener {

    }

    /**
     * The last gesture alias, accepted by setRightUp.
     */
    @Deprecated
    public static interface RightUp extends IPolyvOnGestureRightUpListener {

    }

    /**
     * 视频状态接口
     * 
     */
    @Deprecated
    public static interface OnVideoStatusListener extends IPolyvOnVideoStatusListener {

    }

    /**
     * 提问信息提示接口
     * 
     */
    @Deprecated
    public static interface OnQuestionAnswerTipsListener extends IPolyvOnQuestionAnswerTipsListener {

    }

    /**
     * 提问信息离开移除接口
     * 
     */
    @Deprecated
    public static interface OnQuestionOutListener extends IPolyvOnQuestionOutListener {

    }

    /**
     * 播放器视频播放错误接口
     * 
     */
    @Deprecated
    public interface OnVideoPlayErrorLisener extends IPolyvOnVideoPlayErrorLisener {

    }

    /**
     * 播放器视频字幕接口
     * 
     */
    @Deprecated
    public interface OnVideoSRTListener extends IPolyvOnVideoSRTListener {

    }

    /**
     * An empty alias of the advertisement countdown listener; anything implementing it works where
     * the newer type is expected.
     */
    @Deprecated
    public interface OnAdvertisementCountDownListener extends IPolyvOnAdvertisementCountDownListener {

    }

    /**
     * An empty alias of the advertisement-out listener, with no extra methods.
     */
    @Deprecated
    public interface OnAdvertisementOutListener extends IPolyvOnAdvertisementOutListener {

    }

    /**
     * An empty alias of the advertisement event listener, with no extra methods.
     */
    @Deprecated
    public interface OnAdvertisementEventListener extends IPolyvOnAdvertisementEventListener {

    }

    /**
     * Passes all three arguments through unchanged, so styling and attribute handling come from
     * PolyvVideoView.
     */
    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Chains to the three-argument constructor with defStyleAttr 0, meaning no default style
     * attribute is applied.
     */
    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Calls the superclass one-argument constructor directly instead of chaining, so any setup for
     * views built in code happens there.
     */
    public IjkVideoView(Context context) {
        super(context);
    }

}
