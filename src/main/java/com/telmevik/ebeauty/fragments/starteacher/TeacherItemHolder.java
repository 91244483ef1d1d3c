/*
 * Groups logo, name, score and rank views with an avatar image and a subtitle text view, all
 * package-visible.
 */
package com.telmevik.ebeauty.fragments.starteacher;

import android.widget.ImageView;
import android.widget.TextView;

final class TeacherItemHolder {
    ImageView logoImageView;
    TextView nameTextView;
    TextView scoreTextView;
    TextView rankTextView;

    ImageView avatarImageView;
    TextView subtitleTextView;
}
