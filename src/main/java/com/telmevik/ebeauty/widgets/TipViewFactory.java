/*
 * Creates a centred TextView with the id R.id.tipLabel, so callers can find it again, padded by
 * 10dp converted to pixels on each side; e.g. at density 2.0 the padding is 20px.
 */
package com.telmevik.ebeauty.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telmevik.ebeauty.R;

/**
 * Builds the label of a tab.
 */
public final class TipViewFactory {

    private TipViewFactory() {
    }

    public static View createTipView(Context context, String label) {
        TextView tipLabel = new TextView(context);
        tipLabel.setId(R.id.tipLabel);
        tipLabel.setGravity(Gravity.CENTER);
        int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
        tipLabel.setPadding(padding, padding, padding, padding);
        tipLabel.setText(label);
        return tipLabel;
    }
}
