package com.telmevik.ebeauty.fragments.question;

import android.widget.TextView;

final class SimpleViewHolder {

    TextView label;
    TextView value;

    private SimpleViewHolder() {
    }

    /**
     * Package-visible entry to the private constructor; the byte argument is unused.
     */
    SimpleViewHolder(byte b) {
        this();
    }

}
