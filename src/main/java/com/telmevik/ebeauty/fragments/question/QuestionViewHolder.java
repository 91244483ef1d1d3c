package com.telmevik.ebeauty.fragments.question;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds an avatar image view and text views for name, content, count and time.
 */
final class QuestionViewHolder {
    CircleImageView avatarView;
    TextView nameView;
    TextView contentView;
    TextView countView;
    TextView timeView;
}
