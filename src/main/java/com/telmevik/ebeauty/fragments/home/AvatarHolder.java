/*
 * Groups a circular avatar image view with a text view for a name.
 */
package com.telmevik.ebeauty.fragments.home;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

final class AvatarHolder
{
	CircleImageView avatar;
	TextView nameView;
}
