/*
 * Common base for the doctor list's header, item and footer holders, so the adapter can cast any
 * holder to one type.
 */
package com.telmevik.ebeauty.fragments.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DoctorPriceViewHolder extends RecyclerView.ViewHolder {

    private DoctorPriceAdapter adapter;

    public DoctorPriceViewHolder(DoctorPriceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

}
