/*
 * Holds a list row's child views, looked up once per inflated row and stored as its tag, so
 * recycled rows skip repeated lookups.
 */
package com.telmevik.ebeauty.fragments.task;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

final class TaskCourseViewHolder {

    EBImageView coverImage;
    ImageView statusIcon;
    TextView courseName;
    TextView teacherName;
    TextView infoText;
    TextView questionCount;
    TextView answerCount;
    TextView progressText;
    ProgressBar progressBar;
    TextView actionArea;
    TextView actionButton;
}
