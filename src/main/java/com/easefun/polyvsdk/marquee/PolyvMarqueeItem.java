/*
 * Holds the text, colour, size, stroke, timing and animation-repeat settings for one marquee
 * entry, exposed through getters and chainable setters. Every setter stores its value and then
 * calls update. When the item is flagged as added and linked to a PolyvMarqueeView, update removes
 * the item from that view and adds it back, so the view works from the new values. Items not yet
 * added simply keep the value, so settings can be chained before adding. Setters do no range
 * checking, and values are stored as passed.
 */
package com.easefun.polyvsdk.marquee;

import android.animation.ValueAnimator;
import android.graphics.Color;

/**
 * 跑马灯实体类
 */
public class PolyvMarqueeItem {
    // <editor-fold defaultstate="collapsed" desc="变量">

    /**
     * 滚动
     */
    public static final int STYLE_ROLL = 0X01;
    /**
     * 闪现
     */
    public static final int STYLE_FLICK = 0x02;
    /**
     * 滚动后闪现
     */
    public static final int STYLE_ROLL_FLICK = 0X03;
    /**
     * 滚动，高度为视频高度的15%
     */
    public static final int STYLE_ROLL_15PERCENT = 0X04;
    /**
     * 闪现，高度为视频高度的15%
     */
    public static final int STYLE_FLICK_15PERCENT = 0X05;

    //默认所有字符串单行显示
    final boolean singleLine = true;
    //跑马灯展示的时长
    private int duration = 5000;
    //跑马灯文字颜色
    private int color = Color.GREEN;
    //跑马灯文字大小
    private int size = 16;
    //跑马灯文字
    private CharSequence text = "";
    //跑马灯重复模式，1代表从头开始，2代表反向，默认为从头开始
    private int repeatMode = ValueAnimator.RESTART;
    //跑马灯重复次数，ValueAnimator.INFINITE表示无限循环
    private int repeatCount = ValueAnimator.INFINITE;
    //文字透明度0-255
    private int textAlpha = 255;
    //跑马灯样式，取值为STYLE_ROLL至STYLE_FLICK_15PERCENT
    private int style = STYLE_ROLL;
    //弹幕随机出来的间隔
    private int interval = 1000;
    // 静态弹幕闪现的存活时间
    private int lifeTime = interval;
    //渐变时间
    private int tweenTime = 1000;
    //文字间隔
    private float textSpacing = 0;
    //是否打开文字描边
    private boolean hasStroke = false;
    //文字描边是否模糊
    private boolean blurStroke = false;
    //文字的描边颜色
    private int strokeColor = Color.BLUE;
    //描边宽度
    private int strokeWidth = 5;
    //文字描边透明度
    private int strokeAlpha = 255;
    //是否已添加及所属的跑马灯控件
    boolean isAdd;
    /**
     * Package-private, like isAdd, so code in this package can link the item to its view. update
     * needs isAdd to be true and this field to be non-null before it re-adds the item.
     */
    PolyvMarqueeView marqueeView;

    // </editor-fold>

    public PolyvMarqueeItem() {
    }

    /**
     * 如果是添加状态则应该刷新
     */
    private PolyvMarqueeItem update() {
        // Both checks are required. A flagged item with no view, or a view on an unflagged item,
        // is left alone, and the new value just waits in its field.
        if (isAdd && marqueeView != null) {
            // Removing before adding makes the view take the item in again with its current
            // settings. Every setter goes through here, so chaining three setters on an added item
            // removes and re-adds it three times.
            marqueeView.removeItem(this).addItem(this);
        }
        // Returning this lets each setter end with return update() and stay chainable.
        return this;
    }

    // <editor-fold defaultstate="collapsed" desc="getter and setter">
    public int getColor() {
        return color;
    }

    public int getDuration() {
        return duration;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * lifeTime starts at 1000 because it copies interval's initial value when the fields are
     * initialised. A later setInterval(2000) leaves lifeTime at 1000 unless setLifeTime is also
     * called.
     */
    public int getLifeTime() {
        return lifeTime;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getSize() {
        return size;
    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStyle() {
        return style;
    }

    public CharSequence getText() {
        return text;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public float getTextSpacing() {
        return textSpacing;
    }

    public int getTweenTime() {
        return tweenTime;
    }

    public boolean isBlurStroke() {
        return blurStroke;
    }

    public boolean isHasStroke() {
        return hasStroke;
    }

    /**
     * Always true, because singleLine is final and has no setter.
     */
    public boolean isSingleLine() {
        return singleLine;
    }

    public PolyvMarqueeItem setBlurStroke(boolean blurStroke) {
        this.blurStroke = blurStroke;
        return update();
    }

    public PolyvMarqueeItem setColor(int color) {
        this.color = color;
        return update();
    }

    public PolyvMarqueeItem setDuration(int duration) {
        this.duration = duration;
        return update();
    }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
        return update();
    }

    public PolyvMarqueeItem setInterval(int interval) {
        this.interval = interval;
        return update();
    }

    public PolyvMarqueeItem setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
        return update();
    }

    /**
     * The default, ValueAnimator.INFINITE, keeps repeating. A count such as 2 gives two repeats
     * after the first run, following ValueAnimator rules.
     */
    public PolyvMarqueeItem setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return update();
    }

    public PolyvMarqueeItem setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return update();
    }

    public PolyvMarqueeItem setSize(int size) {
        this.size = size;
        return update();
    }

    public PolyvMarqueeItem setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        return update();
    }

    public PolyvMarqueeItem setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return update();
    }

    public PolyvMarqueeItem setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return update();
    }

    /**
     * Not checked against STYLE_ROLL to STYLE_FLICK_15PERCENT, so setStyle(6) stores 6.
     */
    public PolyvMarqueeItem setStyle(int style) {
        this.style = style;
        return update();
    }

    public PolyvMarqueeItem setText(CharSequence text) {
        this.text = text;
        return update();
    }

    /**
     * Stored as given and not clamped to 0-255. The same holds for setStrokeAlpha.
     */
    public PolyvMarqueeItem setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return update();
    }

    public PolyvMarqueeItem setTextSpacing(float textSpacing) {
        this.textSpacing = textSpacing;
        return update();
    }

    /**
     * Like every other setter, it returns the item so calls chain, e.g. new
     * PolyvMarqueeItem().setText("a").setTweenTime(500).
     */
    public PolyvMarqueeItem setTweenTime(int tweenTime) {
        this.tweenTime = tweenTime;
        return update();
    }
    // </editor-fold>

}
