/*
 * View holder that gives its item view the adapter's shared click listener when it is constructed.
 */
package com.telmevik.ebeauty.basev2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private BaseRecyclerAdapter adapter;

    public BaseViewHolder(BaseRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The listener is read only here, so setOnItemClickListener must run before holders are
        // created.
        if(this.adapter.onItemClickListener != null) {
            itemView.setOnClickListener(this.adapter.onItemClickListener);
        }
    }
}
