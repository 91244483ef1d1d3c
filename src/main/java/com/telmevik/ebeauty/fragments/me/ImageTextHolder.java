/*
 * Plain holder pairing one ImageView with one TextView; both constructors leave the two fields
 * null.
 */
package com.telmevik.ebeauty.fragments.me;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
    ImageView imageView;
    TextView textView;

    ImageTextHolder() {
    }

    ImageTextHolder(byte marker) {
        this();
    }
}
