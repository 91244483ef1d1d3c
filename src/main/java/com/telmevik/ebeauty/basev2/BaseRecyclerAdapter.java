/*
 * RecyclerView adapter base over an untyped item list. onBindViewHolder casts each holder to
 * BaseViewHolder, and bindItem puts the item at that position into the holder's itemView tag. A
 * click listener shared by all rows can then read the clicked item with getTag.
 */
package com.telmevik.ebeauty.basev2;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
    protected Context context;
    protected View.OnClickListener onItemClickListener;
    protected List items;
    private LayoutInflater inflater;
    private Resources resources;

    public BaseRecyclerAdapter(Context context, List items) {
        this.context = context;
        // The caller's list is used directly, so addItems changes it in place, and clear can empty
        // the caller's list too.
        this.items = items;
        this.resources = context.getResources();
        this.inflater = LayoutInflater.from(context);
    }

    public final void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void bindItem(BaseViewHolder viewHolder, int position) {
        viewHolder.itemView.setTag(this.items != null ? items.get(position) : null);
    }

    /**
     * No notify call is made here; callers must refresh the RecyclerView themselves.
     * addItems(null, false) just empties the list.
     */
    public final void addItems(List items, boolean append) {
        if(items == null) {
            items = new ArrayList();
        }

        if(this.items == null) {
            this.items = new ArrayList();
        }

        if(!append) {
            this.items.clear();
        }

        this.items.addAll(items);
    }

    public int getItemCount() {
        return this.items != null ? items.size() : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder this adapter creates must extend BaseViewHolder, or the cast throws.
        bindItem((BaseViewHolder) viewHolder, position);
    }
}
