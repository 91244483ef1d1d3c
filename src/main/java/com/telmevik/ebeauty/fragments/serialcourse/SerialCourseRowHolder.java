/*
 * Caches the six views of one course row, so the list adapter in this package looks them up once
 * per inflated row instead of on every bind; create it through the byte constructor, whose value
 * is ignored.
 */
package com.telmevik.ebeauty.fragments.serialcourse;

import android.widget.ImageView;
import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

final class SerialCourseRowHolder {
    EBImageView cover;
    ImageView lockIcon;
    TextView nameText;
    TextView teacherText;
    TextView dateText;
    TextView boughtText;
    private SerialCourseRowHolder() {

    }

    SerialCourseRowHolder(byte ignored) {
        this();
    }
}
