/*
 * Holds one image view; only the byte constructor, whose argument is ignored, can be called from
 * outside the class.
 */
package com.telmevik.ebeauty.fragments.serialcourse;

import android.widget.ImageView;

final class SerialCourseImageHolder {
    ImageView image;

    private SerialCourseImageHolder() {

    }

    SerialCourseImageHolder(byte ignored) {
        this();
    }
}
