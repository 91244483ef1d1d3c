/*
 * Holds the cover, title and teacher views of one RecyclerView course row and fills them from a
 * product in bind. The constructor looks up the views once, and CourseProductRecyclerAdapter calls
 * bind for each position it shows.
 */
package com.telmevik.ebeauty.common;

import android.view.View;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.basev2.BaseViewHolder;
import com.telmevik.ebeauty.entity.AEBCourseProduct;
import com.telmevik.ebeauty.network.util.PicassoHelper;
import com.telmevik.ebeauty.util.UiUtil;
import com.telmevik.ebeauty.widgets.EBImageView;

public final class CourseProductViewHolder extends BaseViewHolder {
    /**
     * The owning adapter, kept here as well as passed to the base holder.
     */
    private CourseProductRecyclerAdapter adapter2;
    private EBImageView cover;
    private TextView title;
    private TextView teacherName;

    public CourseProductViewHolder(CourseProductRecyclerAdapter adapter, View view) {
        super(adapter, view);
        adapter2 = adapter;
        cover = (EBImageView) view.findViewById(R.id.cover);
        title = (TextView) view.findViewById(R.id.course_title);
        teacherName = (TextView) view.findViewById(R.id.teacher_label);
    }

    public final void bind(AEBCourseProduct courseProduct) {
        // A null product leaves the views untouched, so a recycled
        // row can keep text from its previous item.
        if (courseProduct != null) {
            // The cover loads asynchronously; course_panorama shows while loading and also if the
            // load fails.
            PicassoHelper.getPicasso().load("http://app.server.example/EBeauty" + courseProduct.getPicUrl()).placeholder(R.drawable.course_panorama).error(R.drawable.course_panorama).into(cover);
            if (courseProduct.getTeacher() != null) {
                teacherName.setText(UiUtil.teacherLabel(courseProduct.getTeacher().getName()));
            } else {
                // The text is cleared rather than left alone, so a recycled row does not keep the
                // previous teacher.
                teacherName.setText("");
            }
            title.setText(courseProduct.getName());
        }
    }
}
