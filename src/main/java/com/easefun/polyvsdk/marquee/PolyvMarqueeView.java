/*
 * Shows marquee text over a RelativeLayout: each added PolyvMarqueeItem becomes a
 * PolyvMarqueeTextView child, tagged with its item and placed with random top and left margins.
 * Styles 1, 3 and 4 run a repeating translate animation from the right edge past the left edge,
 * and pick a new vertical position on each repeat; style 3 also fades. Styles 2 and 5 blink
 * through a Handler loop that alternates FLICK_HIDE and FLICK_SHOW messages and moves the view on
 * each show. Nulling a child's tag is the shared "removed" signal: pending layout callbacks and
 * blink messages return early when they see it. addItem refuses until the view has a height, so
 * callers wait for layout through setCanAddItemListener; detaching removes every item and pending
 * blink message.
 */
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 跑马灯
 */
public class PolyvMarqueeView extends RelativeLayout {
    // <editor-fold defaultstate="collapsed" desc="常量">
    private static final int FLICK_SHOW = 1;
    /**
     * Message codes for the blink loop; handling either one schedules the other, so one loop per
     * view alternates shown and hidden phases.
     */
    private static final int FLICK_HIDE = 2; // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="变量">
    private Set<PolyvMarqueeItem> items; // 跑马灯项目 每个项目表示一个跑马灯
    /**
     * Set to true only in onLayout and never cleared here, so it means "has been laid out at least
     * once".
     */
    private boolean isCanAddItem; // 是否可以添加项
    /**
     * Drives the blink loop: msg.obj is the text view, arg1 the hidden interval in ms and arg2 the
     * shown lifetime in ms, copied into every follow-up message. Created without a Looper
     * argument, so it runs on the thread that built this view; runOnUiRemoveAllItem posts to it
     * too.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == FLICK_SHOW || msg.what == FLICK_HIDE) {
                PolyvMarqueeTextView messageView = (PolyvMarqueeTextView) msg.obj;
                PolyvMarqueeItem item = (PolyvMarqueeItem) messageView.getTag();
                // A null tag means removeItem or removeAllItem already took the view away;
                // returning without rescheduling ends that view's loop.
                if (item == null) {
                    return;
                }
                if (msg.what == FLICK_SHOW) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageView
                            .getLayoutParams();
                    // Only styles 2 and 5 reach this loop, so this is style 2: any row over the
                    // full height. Example: height 1000 and a 60 px tall view with stroke 2 needs
                    // 64, so topMargin falls in [0, 936); Math.min keeps the range from going
                    // negative when the view is taller than the container.
                    if (item.getStyle() != 5) {
                        // 设置随机放置在上下
                        params.topMargin = (int) (Math.random() * (getHeight() - Math
                                .min(getHeight(), messageView.getMeasuredHeight() + messageView
                                        .getStrokeWidth() * 2)));
                    } else {
                        // 随机放置在顶部或底部，1/10为放置区域
                        double random = Math.random();
                        // Example: a 1000 px tall container gives a 100 px band at the top or the
                        // bottom.
                        float scrollRegion = getHeight() * 0.1f;
                        if (random > 0.5) {
                            // 在顶部区域中随机放置
                            params.topMargin = (int) (Math.random() * scrollRegion);
                        } else {
                            // 否则放在底部区域
                            int willScrollMaxNeedHeight = messageView.getMeasuredHeight()
                                    + messageView.getStrokeWidth() * 2;
                            // Example: height 400 gives a 40 px band, smaller than a 64 px view,
                            // so topMargin = 400 - 64 = 336 and the view sits flush with the
                            // bottom.
                            if (scrollRegion < willScrollMaxNeedHeight) {
                                // 若区域小于可以放下的最小高度，则放置到底部
                                params.topMargin = getHeight() - Math.min(getHeight(),
                                        willScrollMaxNeedHeight);
                            } else {
                                // 底部区域的上边界
                                int minScrollRangeTop = (int) (getHeight() - scrollRegion);
                                // 底部区域内可偏移的范围
                                int minScrollRange = (int) (scrollRegion - willScrollMaxNeedHeight);
                                // 通过范围获得偏差放置
                                int deviation = (int) (Math.random() * minScrollRange);
                                // Example: height 1000 and a 64 px view give a band top of 900 and
                                // a 36 px range, so topMargin lands in [900, 936).
                                params.topMargin = minScrollRangeTop + deviation;
                            }
                        }
                    }
                    // 随机放所在父节点的左右位置
                    params.leftMargin = (int) (Math.random() * (getWidth() - Math.min(getWidth(),
                            messageView.getMeasuredWidth() + messageView.getStrokeWidth() * 2)));
                    messageView.setLayoutParams(params);
                    // With lifeTime at zero or below the view stays GONE through every cycle,
                    // while the loop keeps running.
                    if (item.getLifeTime() > 0) {
                        messageView.setVisibility(VISIBLE);
                    }
                    // 下个消息是消失效果
                    Message flicMsg = obtainMessage(FLICK_HIDE);
                    flicMsg.obj = msg.obj;
                    flicMsg.arg1 = msg.arg1;
                    flicMsg.arg2 = msg.arg2;
                    // The shown phase lasts arg2 ms (the item's lifeTime) before the hide message
                    // fires.
                    sendMessageDelayed(flicMsg, flicMsg.arg2);
                } else {
                    // Hidden here; the view comes back on the next FLICK_SHOW, at a new random
                    // spot.
                    messageView.setVisibility(GONE);
                    // 下个消息是显示效果
                    Message flicMsg = obtainMessage(FLICK_SHOW);
                    flicMsg.obj = msg.obj;
                    flicMsg.arg1 = msg.arg1;
                    flicMsg.arg2 = msg.arg2;
                    // The hidden phase lasts arg1 ms (the item's interval).
                    sendMessageDelayed(flicMsg, flicMsg.arg1);
                }
            }
        }
    }; // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造器">
    public PolyvMarqueeView(Context context) {
        this(context, null);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No setup happens here; children appear only through addItem.
     */
    public PolyvMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="对外方法（除重写外）">
    // <editor-fold defaultstate="collapsed" desc="增加">

    /**
     * 添加跑马灯项
     *
     * @param item 跑马灯项目
     * @return 判断是否成功添加
     */
    public boolean addItem(final PolyvMarqueeItem item) {
        // isAdd acts as the item's ownership flag; here only removeItem and removeAllItem clear
        // it, so one item can't sit in two views at once. Every placement formula below scales by
        // getHeight(), which is why a zero height is refused.
        if (item == null || item.isAdd || getHeight() == 0) { // 必须在显示状态，项目为空或已经添加，都算作未添加。最后一个条件必须添加，防止onLayout之前增加控件，导致第一个值都是0，第一次都在顶部的问题。
            return false;
        }
        // Created lazily; removeAllItem sets it back to null, so getAllItem and copyAllItem return
        // null until the next successful add.
        if (items == null) {
            items = new LinkedHashSet<PolyvMarqueeItem>();
        }
        items.add(item);
        item.isAdd = true;
        item.marqueeView = this;

        // The text view gets the item at construction and keeps it as its tag; that tag is how
        // every later callback finds the item.
        final PolyvMarqueeTextView view = new PolyvMarqueeTextView(getContext(), null, 0, item);
        view.setTextSize(item.getSize());
        // 设置字体颜色和透明度
        view.setTextColor(Color.argb(item.getTextAlpha(), Color.red(item.getColor()),
                Color.green(item.getColor()), Color.blue(item.getColor())));
        view.setSpacing(item.getTextSpacing());
        view.setText(item.getText());
        view.setGravity(Gravity.CENTER);
        // 设置单行模式和单个长度后，当超过的使用省略号
        view.setSingleLine(item.isSingleLine());
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTag(item);
        // Measured before it is attached, so its natural text size is known; these sizes feed
        // setWidth/setHeight and every margin formula.
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // 设置宽高，包含描边的宽度
        view.setWidth(view.getMeasuredWidth() + view.getStrokeWidth() * 2);
        view.setHeight(view.getMeasuredHeight() + view.getStrokeWidth() * 2);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Pinning to the parent top makes topMargin the distance from the container's top edge,
        // and every placement step only edits topMargin and leftMargin.
        params.addRule(ALIGN_PARENT_TOP); // 随机在上下放置
        // Styles other than 4 and 5 use the full height; 4 and 5 use a 10% band at the top or the
        // bottom, chosen by a coin flip.
        if (item.getStyle() != 4 && item.getStyle() != 5) {
            // 上下随机放置
            params.topMargin = (int) (Math.random() * (getHeight() - Math.min(getHeight(), view
                    .getMeasuredHeight() + view.getStrokeWidth() * 2)));
        } else {
            // 随机放置在顶部或底部，1/10为放置区域
            double random = Math.random();
            float scrollRegion = getHeight() * 0.1f;
            if (random > 0.5) {
                // 在顶部区域中随机放置
                params.topMargin = (int) (Math.random() * scrollRegion);
            } else {
                // 否则放在底部区域
                int willScrollMaxNeedHeight = view.getMeasuredHeight() + view.getStrokeWidth() * 2;
                if (scrollRegion < willScrollMaxNeedHeight) {
                    // 若区域小于可以放下的最小高度，则放置到底部
                    params.topMargin = getHeight() - Math.min(getHeight(), willScrollMaxNeedHeight);
                } else {
                    // 底部区域的上边界
                    int minScrollRangeTop = (int) (getHeight() - scrollRegion);
                    // 底部区域内可偏移的范围
                    int minScrollRange = (int) (scrollRegion - willScrollMaxNeedHeight);
                    // 通过范围获得偏差放置
                    int deviation = (int) (Math.random() * minScrollRange);
                    params.topMargin = minScrollRangeTop + deviation;
                }
            }
        }
        // 闪动时随机放所在父节点的左右位置
        if (item.getStyle() == 2 || item.getStyle() == 5) {
            params.leftMargin = (int) (Math.random() * (getWidth() - Math.min(getWidth(), view
                    .getMeasuredWidth() + view.getStrokeWidth() * 2)));
        }
        // 满足以下条件时先隐藏，之后由动画或闪动消息控制显示
        if ((item.getStyle() == 3 && item.getTweenTime() <= 0)
                || item.getStyle() == 2
                || item.getStyle() == 5 && item.getLifeTime() <= 0) {
            view.setVisibility(GONE);
        }
        // Attached before the animation or layout listener starts, so the view has a tree observer
        // and a layout pass.
        addView(view, params);
        // <editor-fold defaultstate="collapsed" desc="左右滚动">
        if (item.getStyle() == 1 || item.getStyle() == 3 || item.getStyle() == 4) {
            addRollAnimation(view, params, item);
            // </editor-fold>
            // <editor-fold defaultstate="collapsed" desc="闪动随机位置">
        } else if (item.getStyle() == 2 || item.getStyle() == 5) {
            // The blink loop starts only after the view's first layout pass. The listener removes
            // itself, so it runs once.
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        public void onGlobalLayout() {
                            // removeOnGlobalLayoutListener exists from API 16; older platforms
                            // only have removeGlobalOnLayoutListener.
                            if (Build.VERSION.SDK_INT >= 16) {
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                            // An item removed before its first layout never starts a loop.
                            if (view.getTag() == null) {
                                return;
                            }
                            // 闪动开启则开启闪动消息循环
                            Message msg = handler.obtainMessage(FLICK_HIDE);
                            msg.obj = view;
                            msg.arg1 = item.getInterval();
                            msg.arg2 = item.getLifeTime();
                            handler.sendMessageDelayed(msg, msg.arg2);
                        }
                    });
            // </editor-fold>
        }
        // True means the item is registered and its view attached; motion or blinking may begin
        // later.
        return true;
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="清除">

    /**
     * 清除添加的所有项
     */
    public void removeAllItem() {
        // Always takes child 0 until none are left. Clearing the animation stops further roll
        // repeats, and nulling the tag ends any blink loop at its next message. Queued messages
        // stay queued until they fire.
        while (getChildCount() > 0) {
            View childView = getChildAt(0);
            childView.clearAnimation();
            if (childView.getTag() instanceof PolyvMarqueeItem) {
                ((PolyvMarqueeItem) childView.getTag()).isAdd = false;
                ((PolyvMarqueeItem) childView.getTag()).marqueeView = null;
            }
            childView.setTag(null);
            removeView(childView);
        }
        // Set to null, not just emptied, matching the lazy creation in addItem.
        if (items != null) {
            items.clear();
            items = null;
        }
    }

    /**
     * 清除某项
     *
     * @param item 清除匹配到的某项信息
     */
    public PolyvMarqueeView removeItem(PolyvMarqueeItem item) {
        // A null item is ignored; returning this allows chained calls.
        if (item == null) {
            return this;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // Matches by reference against the tag, so only views created for this exact item are
            // removed.
            if (childView.getTag() == item) {
                childView.clearAnimation();
                if (childView.getTag() instanceof PolyvMarqueeItem) {
                    ((PolyvMarqueeItem) childView.getTag()).isAdd = false;
                    ((PolyvMarqueeItem) childView.getTag()).marqueeView = null;
                }
                childView.setTag(null);
                removeView(childView);
                // Removing shifts later children down one index; stepping back keeps the next
                // child from being skipped.
                i--;
                if (items != null) {
                    items.remove(item);
                }
            }
        }
        return this;
    }

    /**
     * 在ui线程中清除所有项
     */
    public void runOnUiRemoveAllItem() {
        // Posts to the handler's thread, so callers on other threads can ask for a full clear.
        handler.post(new Runnable() {

            @Override
            public void run() {
                removeAllItem();
            }
        });
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="复制">

    /**
     * 复制所有项
     */
    public Set<PolyvMarqueeItem> copyAllItem() {
        // Returns null, not an empty set, when nothing has been added since creation or the last
        // removeAllItem.
        if (items == null) {
            return null;
        }
        // 这里重新返回一个新的实例，防止调用者调用remove操作的时，直接对原始集合进行操作
        return new LinkedHashSet<PolyvMarqueeItem>(items);
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="获取值">
    public boolean isCanAddItem() {
        return isCanAddItem;
    }

    /**
     * Returns the live set, unlike copyAllItem. Changing it alters this view's bookkeeping but
     * leaves the child views alone.
     */
    public Set<PolyvMarqueeItem> getAllItem() {
        return items;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="生命周期、回调方法">
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // After a configuration change every marquee child drops its animation and waits for the
        // next layout pass, when the container's new size is known, to restart or move. Blink
        // messages keep running.
        super.onConfigurationChanged(newConfig);
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getTag() instanceof PolyvMarqueeItem
                    && childView instanceof PolyvMarqueeTextView) {
                final PolyvMarqueeTextView view = (PolyvMarqueeTextView) childView;
                // This is the view's own params object, so edits to it take effect when
                // setLayoutParams is called.
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                final PolyvMarqueeItem item = (PolyvMarqueeItem) childView.getTag();
                view.clearAnimation();// 删除之前的动画效果
                // 为view添加监视器 在有新的状态时都可以重新排列
                view.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            public void onGlobalLayout() {
                                if (Build.VERSION.SDK_INT >= 16) {
                                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } else {
                                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                                // Skips views removed between the configuration change and the
                                // layout pass.
                                if (view.getTag() == null) {
                                    return;
                                }
                                if (item.getStyle() == 1 || item.getStyle() == 3 || item.getStyle() == 4) {
                                    // Restarts the roll with the new width; the true flag makes
                                    // the animation pick a fresh row against the new height when
                                    // it starts.
                                    addRollAnimation(view, params, item, true);
                                } else if (item.getStyle() == 2 || item.getStyle() == 5) {
                                    // 闪动时重新随机放置位置
                                    if (item.getStyle() != 5) {
                                        // 设置随机放置在上下
                                        params.topMargin = (int) (Math.random() * (getHeight() - Math
                                                .min(getHeight(), view.getMeasuredHeight() + view
                                                        .getStrokeWidth() * 2)));
                                    } else {
                                        // 随机放置在顶部或底部，1/10为放置区域
                                        double random = Math.random();
                                        float scrollRegion = getHeight() * 0.1f;
                                        if (random > 0.5) {
                                            // 在顶部区域中随机放置
                                            params.topMargin = (int) (Math.random() * scrollRegion);
                                        } else {
                                            // 否则放在底部区域
                                            int willScrollMaxNeedHeight = view.getMeasuredHeight()
                                                    + view.getStrokeWidth() * 2;
                                            if (scrollRegion < willScrollMaxNeedHeight) {
                                                // 若区域小于可以放下的最小高度，则放置到底部
                                                params.topMargin = getHeight() - Math.min(getHeight(),
                                                        willScrollMaxNeedHeight);
                                            } else {
                                                // 底部区域的上边界
                                                int minScrollRangeTop = (int) (getHeight() - scrollRegion);
                                                // 底部区域内可偏移的范围
                                                int minScrollRange = (int) (scrollRegion - willScrollMaxNeedHeight);
                                                // 通过范围获得偏差放置
                                                int deviation = (int) (Math.random() * minScrollRange);
                                                params.topMargin = minScrollRangeTop + deviation;
                                            }
                                        }
                                    }
                                    // Fresh horizontal spot within the new width, with the same
                                    // clamp as addItem.
                                    params.leftMargin = (int) (Math.random() * (getWidth()
                                            - Math.min(getWidth(), view
                                            .getMeasuredWidth() + view.getStrokeWidth() * 2)));
                                    view.setLayoutParams(params);
                                }
                            }
                        });
            }
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching removes every child, resets each item's isAdd so it can be added again, and
        // drops queued blink messages.
        destroy();
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only marks readiness; addItem itself checks getHeight() rather than this flag.
        isCanAddItem = true;
    } // </editor-fold>

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="对内方法">
    // <editor-fold defaultstate="collapsed" desc="回调">
    public void setCanAddItemListener(final ViewTreeObserver.OnGlobalLayoutListener listener) {
        // A null listener is ignored.
        if (listener == null) {
            return;
        }
        // Already laid out: the listener runs at once, on the caller's thread.
        if (isCanAddItem) {
            listener.onGlobalLayout();
            return;
        }
        // Otherwise a one-shot global layout listener calls it after the next layout pass and then
        // removes itself.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= 16) {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        listener.onGlobalLayout();
                    }
                });
    } // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="销毁">
    private void destroy() {
        // Children are removed first, so their tags are null before the message queue is cleared.
        removeAllItem();
        // Removes both blink codes; runnables posted by runOnUiRemoveAllItem stay queued.
        handler.removeMessages(FLICK_HIDE);
        handler.removeMessages(FLICK_SHOW);
    } // </editor-fold>

    private void addRollAnimation(final PolyvMarqueeTextView view,
                                  final RelativeLayout.LayoutParams params, final PolyvMarqueeItem item) {
        // Initial start: false means no new row is picked at start, because addItem already placed
        // the view.
        addRollAnimation(view, params, item, false);
    }

    final void addRollAnimation(final PolyvMarqueeTextView view,
                          final RelativeLayout.LayoutParams params, final PolyvMarqueeItem item,
                          final boolean isConfigChange) {
        // Holds the translate animation, plus a fade for style 3.
        AnimationSet as = new AnimationSet(false);
        // Moves from x = container width to just past the left edge. Example: width 1000, measured
        // width 200 and stroke 2 move from +1000 to -204 during each pass of getDuration() ms.
        TranslateAnimation ra = new TranslateAnimation(getWidth(),
                -(Math.min(getWidth(), view.getMeasuredWidth())
                        + view.getStrokeWidth() * 2), 0, 0);
        ra.setDuration(item.getDuration());
        // Keeps the view at its final offscreen position once the last repeat ends.
        ra.setFillAfter(true);
        ra.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                // A new row is picked at start only after a configuration change; the first run
                // keeps the row from addItem.
                if (isConfigChange) {
                    // Style 4 uses the top or bottom band; styles 1 and 3 use the full height.
                    if (item.getStyle() != 4) {
                        // 设置随机放置在上下
                        params.topMargin = (int) (Math.random() * (getHeight() - Math.min(
                                getHeight(), view.getMeasuredHeight() + view.getStrokeWidth() * 2)));
                    } else {
                        // 随机放置在顶部或底部，1/10为放置区域
                        double random = Math.random();
                        float scrollRegion = getHeight() * 0.1f;
                        if (random > 0.5) {
                            // 在顶部区域中随机放置
                            params.topMargin = (int) (Math.random() * scrollRegion);
                        } else {
                            // 否则放在底部区域
                            int willScrollMaxNeedHeight = view.getMeasuredHeight() + view.getStrokeWidth() * 2;
                            if (scrollRegion < willScrollMaxNeedHeight) {
                                // 若区域小于可以放下的最小高度，则放置到底部
                                params.topMargin = getHeight() - Math.min(getHeight(), willScrollMaxNeedHeight);
                            } else {
                                // 底部区域的上边界
                                int minScrollRangeTop = (int) (getHeight() - scrollRegion);
                                // 底部区域内可偏移的范围
                                int minScrollRange = (int) (scrollRegion - willScrollMaxNeedHeight);
                                // 通过范围获得偏差放置
                                int deviation = (int) (Math.random() * minScrollRange);
                                params.topMargin = minScrollRangeTop + deviation;
                            }
                        }
                    }
                    view.setLayoutParams(params);
                }
            }

            // Each repeat begins on a new random row, so a rolling marquee changes height on every
            // pass.
            public void onAnimationRepeat(Animation animation) {
                if (item.getStyle() != 4) {
                    // 设置随机放置在上下
                    params.topMargin = (int) (Math.random() * (getHeight() - Math.min(getHeight(),
                            view.getMeasuredHeight() + view.getStrokeWidth() * 2)));
                } else {
                    // 随机放置在顶部或底部，1/10为放置区域
                    double random = Math.random();
                    float scrollRegion = getHeight() * 0.1f;
                    if (random > 0.5) {
                        // 在顶部区域中随机放置
                        params.topMargin = (int) (Math.random() * scrollRegion);
                    } else {
                        // 否则放在底部区域
                        int willScrollMaxNeedHeight = view.getMeasuredHeight() + view.getStrokeWidth() * 2;
                        if (scrollRegion < willScrollMaxNeedHeight) {
                            // 若区域小于可以放下的最小高度，则放置到底部
                            params.topMargin = getHeight() - Math.min(getHeight(), willScrollMaxNeedHeight);
                        } else {
                            // 底部区域的上边界
                            int minScrollRangeTop = (int) (getHeight() - scrollRegion);
                            // 底部区域内可偏移的范围
                            int minScrollRange = (int) (scrollRegion - willScrollMaxNeedHeight);
                            // 通过范围获得偏差放置
                            int deviation = (int) (Math.random() * minScrollRange);
                            params.topMargin = minScrollRangeTop + deviation;
                        }
                    }
                }
                view.setLayoutParams(params);
            }

            public void onAnimationEnd(Animation animation) {
            }
        });
        // The repeat count and mode come from the item; the repeat listener above runs once per
        // repeat.
        ra.setRepeatCount(item.getRepeatCount());
        ra.setRepeatMode(item.getRepeatMode());
        // Fades from opaque to clear over tweenTime ms. REVERSE makes alternate repeats fade back
        // in, and it shares the translate's repeat count.
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(item.getTweenTime());
        aa.setFillAfter(true);
        aa.setRepeatCount(item.getRepeatCount());
        aa.setRepeatMode(Animation.REVERSE);
        // Only style 3 adds the fade.
        if (item.getStyle() == 3) {
            as.addAnimation(aa);
            // With no fade time the view is hidden outright and stays hidden while it rolls.
            if (item.getTweenTime() <= 0) {
                // 渐变时间不大于0时直接隐藏
                view.setVisibility(GONE);
            }
        }
        as.addAnimation(ra);
        // Linear interpolation gives a steady scroll speed.
        as.setInterpolator(new LinearInterpolator());
        view.startAnimation(as);
    } // </editor-fold>

}
