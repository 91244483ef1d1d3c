/*
 * Caches the views of one learning-list row. LearningFragment's adapter fills it when a row is
 * first inflated, stores it as the row's tag, and reads it back on every later bind.
 */
package com.telmevik.ebeauty.fragments.learn;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

final class CourseViewHolder {
   EBImageView coverView;
   ImageView demandIcon;
   TextView nameText;
   TextView teacherText;
   TextView startTimeText;
   TextView questionCountText;
   TextView answerCountText;
   ProgressBar progressBar;
   TextView progressText;
   TextView detailButton;
   TextView examButton;
}
