/*
 * Draws three dots of radius 4 dp, spaced 4 radii apart centre to centre, and fills the one at
 * selectedPage; setSelectedPage redraws the view.
 */
package com.telmevik.ebeauty.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator of the guide: one dot per page, the selected one filled.
 */
public class PTPageView extends View {

    private static final int PAGE_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int selectedPage;

    public PTPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setSelectedPage(int page) {
        selectedPage = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dots span (4 × PAGE_COUNT − 2) radii: at density 2 the radius is 8 px, giving a
        // width of 10 × 8 = 80 px and a height of 16 px, plus padding.
        int width = Math.round(radius * (4 * PAGE_COUNT - 2)) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row and steps in to the first dot's centre: a width of 100 and a radius of 8
        // give (100 − 80) / 2 + 8 = 18, so the dots sit at 18, 50 and 82.
        float start = (getWidth() - radius * (4 * PAGE_COUNT - 2)) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < PAGE_COUNT; i++) {
            // Unselected dots are white with alpha 0x66; a selectedPage outside 0–2 fills no dot.
            paint.setColor(i == selectedPage ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(start + i * 4 * radius, y, radius, paint);
        }
    }
}
