/*
 * Holds a circular avatar image view and a name text view together.
 */
package com.telmevik.ebeauty.fragments.starteacher;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

final class TeacherAvatarHolder {
    CircleImageView avatarView;
    TextView nameView;
}
