/*
 * Holds the view references for one rated-course list row, so the row's child views are looked up
 * once and then reused when the row is rebound.
 */
package com.telmevik.ebeauty.fragments.learn;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

final class CourseRatingViewHolder {
   EBImageView coverView;
   ImageView typeIcon;
   TextView nameText;
   TextView teacherText;
   TextView startTimeText;
   TextView questionCountText;
   TextView answerCountText;
   RatingBar ratingBar;
   TextView ratingText;
   TextView detailButton;
}
