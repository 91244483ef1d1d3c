package com.telmevik.ebeauty.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The app's image view, the target of its image loads.
 */
public class EBImageView extends AppCompatImageView {

    public EBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
