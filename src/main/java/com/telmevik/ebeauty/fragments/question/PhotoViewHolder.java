/*
 * Holds a photo image view and text views for title, content, count, status and time.
 */
package com.telmevik.ebeauty.fragments.question;

import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

final class PhotoViewHolder {
    EBImageView photoView;
    TextView titleView;
    TextView contentView;
    TextView countView;
    TextView statusView;
    TextView timeView;
}
