/*
 * Plain holder of views for one course entry: a cover image, an icon and four text labels for
 * title, price, badge and subtitle.
 */
package com.telmevik.ebeauty.fragments.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

final class CourseViewHolder
{
	EBImageView cover;
	ImageView icon;
	TextView titleView;
	TextView priceView;
	TextView badgeView;
	TextView subtitleView;
}
