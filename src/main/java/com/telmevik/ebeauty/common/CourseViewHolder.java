/*
 * Caches the child views of one course list row so CourseProductAdapter.getView can skip
 * findViewById on recycled rows.
 */
package com.telmevik.ebeauty.common;

import android.widget.ImageView;
import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

/**
 * 课程项目
 *
 */
final class CourseViewHolder {
    EBImageView cover;
    ImageView typeIcon;
    TextView title;
    TextView teacherName;
    TextView dateText;//视频上传日期或直播开始时间
    TextView boughtLabel;
}
