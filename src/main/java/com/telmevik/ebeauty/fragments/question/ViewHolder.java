package com.telmevik.ebeauty.fragments.question;

import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder for the views of one question row.
 */
final class ViewHolder {

    TextView tag;
    CircleImageView avatar;
    TextView title;
    TextView subtitle;
    TextView time;
    TextView count;
    TextView status;
    ImageView arrow;
    ImageView icon;

    ViewHolder() {
    }

    /**
     * Second entry to the no-arg constructor; the byte argument is ignored.
     */
    ViewHolder(byte b) {
        this();
    }

}
