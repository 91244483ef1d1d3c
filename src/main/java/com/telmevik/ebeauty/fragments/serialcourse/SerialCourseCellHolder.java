/*
 * A package-private holder for the six views of one course cell; the byte constructor is the only
 * one reachable outside the class, and its argument is not used.
 */
package com.telmevik.ebeauty.fragments.serialcourse;

import android.widget.ImageView;
import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

final class SerialCourseCellHolder {
    EBImageView cover;
    ImageView lockIcon;
    TextView nameText;
    TextView teacherText;
    TextView dateText;
    TextView boughtText;

    private SerialCourseCellHolder() {

    }

    SerialCourseCellHolder(byte ignored) {
        this();
    }
}
