/*
 * Plain holder for the footer row view that the footer-wrapping adapter creates.
 */
package cn.vellatia.android.ui.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View view) {
        super(view);
    }
}
