package com.telmevik.ebeauty.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A cover image whose height follows its width at 16:9, so it has its size before the image
 * arrives.
 */
public class EBRatioImageView extends EBImageView {

    private static final float RATIO = 9f / 16f;

    public EBRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width * RATIO));
    }
}
