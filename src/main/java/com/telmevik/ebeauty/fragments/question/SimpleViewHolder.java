package com.telmevik.ebeauty.fragments.question;

import android.widget.TextView;

final class SimpleViewHolder {

    TextView label;
    TextView value;

    SimpleViewHolder() {
    }

    /**
     * Second entry to the no-arg constructor; the byte argument is unused.
     */
    SimpleViewHolder(byte b) {
        this();
    }

}
