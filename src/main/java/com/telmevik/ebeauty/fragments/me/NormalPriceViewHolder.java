/*
 * Common base for the regular list's holders, so the adapter can cast any bound holder to one
 * type.
 */
package com.telmevik.ebeauty.fragments.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NormalPriceViewHolder extends RecyclerView.ViewHolder {

    private NormalPriceAdapter adapter;

    public NormalPriceViewHolder(NormalPriceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

}
