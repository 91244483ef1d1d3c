/*
 * Binds course products to RecyclerView rows, and every row uses one CourseProductViewHolder
 * layout. onCreateViewHolder inflates the row, and onBindViewHolder routes to bindItem, which runs
 * the base binding and then hands the product at that position to the holder.
 */
package com.telmevik.ebeauty.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.basev2.BaseRecyclerAdapter;
import com.telmevik.ebeauty.basev2.BaseViewHolder;
import com.telmevik.ebeauty.entity.AEBCourseProduct;

import java.util.List;

/**
 * 课程产品Adapter
 */

public final class CourseProductRecyclerAdapter extends BaseRecyclerAdapter {

    public CourseProductRecyclerAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Only CourseProductViewHolder rows are filled here; the inherited items list must hold an
        // AEBCourseProduct at those positions or the cast fails.
        if (holder instanceof CourseProductViewHolder) {
            CourseProductViewHolder vh = (CourseProductViewHolder) holder;
            AEBCourseProduct courseProduct = (AEBCourseProduct) items.get(position);
            vh.bind(courseProduct);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so each row gets the same layout.
        return new CourseProductViewHolder(this, LayoutInflater.from(context).inflate(R.layout.product_course_item2, parent, false));
    }



}
