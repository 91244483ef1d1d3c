/*
 * Reserves space after each item in getItemOffsets and paints the theme's listDivider drawable
 * into that space in onDraw, below items in a vertical list and to their right otherwise. Both
 * methods ask hasDivider, so after setSkipLastDivider the last adapter item gets neither space nor
 * drawing. If the theme defines no divider, items get zero offsets and nothing is drawn.
 */
package com.telmevik.ebeauty.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the items of a list (orientation as in
 * LinearLayoutManager), optionally not after the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private boolean skipLastDivider;

    public DividerItemDecoration(Context context, int orientation) {
        // The attribute is read once from the theme, and the TypedArray must be recycled after
        // use.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    public void setSkipLastDivider() {
        skipLastDivider = true;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        // Compares the child's adapter position with the last index; e.g. with 5 items, position 4
        // gets no divider once skipping is on.
        return !skipLastDivider || parent.getChildAdapterPosition(child) != state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || !hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adds the translation so the divider follows an item while it animates; the
                // divider spans the parent's width inside its padding.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
