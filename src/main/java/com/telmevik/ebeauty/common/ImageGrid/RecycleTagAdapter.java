/*
 * Shows a list of ATree entries as rows that display each entry's name, and toggles a row's
 * selected state when it is clicked. The clicked view's own selected flag and the shared field
 * selected record the choice. Selecting a row marks the view, passes the entry and the previously
 * stored position to the optional listener, then stores the row's current position. Deselecting
 * clears the view, notifies the listener and resets selected to -1.
 */
package com.telmevik.ebeauty.common.ImageGrid;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.entity.ATree;

import java.util.List;

public class RecycleTagAdapter extends RecyclerView.Adapter<RecycleTagAdapter.SimpleViewHolder> {
    /**
     * Held by reference; its size is the row count, and binding reads it by position.
     */
    private List<ATree> courseCategoryList;
    /**
     * -1 means no row is stored as selected; it is also the starting value.
     */
    int selected = -1;
    /**
     * May stay null, so both callbacks are guarded before use.
     */
    OnSelectListener mOnSelectListener;

    public RecycleTagAdapter(List<ATree> courseCategoryList) {
        this.courseCategoryList = courseCategoryList;
    }

    @Override
    public int getItemCount() {
        return courseCategoryList.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        // Final so the click listener created below can capture the entry bound to this row.
        final ATree tree = courseCategoryList.get(position);
        holder.tv.setText(tree.getName());
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the view's own selected flag, not the selected field.
                if (v.isSelected()) {
                    v.setSelected(false);
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onUnSelected();
                    }
                    selected = -1;
                } else {
                    v.setSelected(true);
                    if (mOnSelectListener != null) {
                        // selected still holds the earlier position here because it is reassigned
                        // only afterwards; e.g. a first click on row 2 passes -1, then selected
                        // becomes 2.
                        mOnSelectListener.onSelected(tree, selected);
                    }
                    // getAdapterPosition gives the row's position at click time rather than the
                    // position captured when it was bound.
                    selected = holder.getAdapterPosition();
                }
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_image_grid_filter, parent, false);
        return new SimpleViewHolder(view);
    }

    public void setmOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(ATree tree, int position);

        void onUnSelected();
    }

    /**
     * Looks up the TextView once per inflated row, so binding only has to set text.
     */
    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public SimpleViewHolder(View v) {
            super(v);
            tv = (TextView) v.findViewById(R.id.item_text);
        }
    }
}
