/*
 * Draws text with an optional outline whose width, colour, alpha and blur come from the
 * PolyvMarqueeItem given at construction. When the item has a stroke, onDraw first draws the text
 * layout with a stroking paint. TextView then draws the filled text on top, so the outline shows
 * around the glyphs.
 */
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字控件：按跑马灯项目的设置绘制文字描边
 */
public class PolyvMarqueeTextView extends TextView {
    private final PolyvMarqueeItem item;

    public PolyvMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr, PolyvMarqueeItem item) {
        super(context, attrs, defStyleAttr);
        this.item = item;
    }

    /**
     * 描边宽度，没有描边时为0
     */
    public int getStrokeWidth() {
        return item.isHasStroke() ? item.getStrokeWidth() : 0;
    }

    /**
     * 文字间隔
     */
    public void setSpacing(float spacing) {
        // The value is in ems, since setLetterSpacing takes ems.
        setLetterSpacing(spacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getLayout is null before the first layout pass, when there is nothing to outline.
        if (item.isHasStroke() && getLayout() != null) {
            // 先用描边画一遍文字，父类随后用文字颜色画在其上
            Paint paint = getPaint();
            int strokeColor = item.getStrokeColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(item.getStrokeWidth());
            // The item's stroke alpha replaces any alpha in the stroke colour.
            paint.setColor(Color.argb(item.getStrokeAlpha(), Color.red(strokeColor), Color.green(strokeColor), Color.blue(strokeColor)));
            // The blur radius equals the stroke width. Passing null clears a filter left from an
            // earlier frame.
            paint.setMaskFilter(item.isBlurStroke() ? new BlurMaskFilter(item.getStrokeWidth(), BlurMaskFilter.Blur.NORMAL) : null);
            canvas.save();
            // Shifts the canvas by the same padding TextView uses, so the outline lines up with
            // the filled text.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            // The shared paint goes back to fill with no filter; otherwise super.onDraw would draw
            // the text as an outline too.
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(null);
        }
        super.onDraw(canvas);
    }
}
