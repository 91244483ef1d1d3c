/*
 * Holds the icon and text views of one inflated answer row.
 */
package com.telmevik.ebeauty.fragments.exam;

import android.widget.ImageView;
import android.widget.TextView;

final class AnswerViewHolder {
    ImageView icon;
    TextView text;

    AnswerViewHolder() {
    }
}
