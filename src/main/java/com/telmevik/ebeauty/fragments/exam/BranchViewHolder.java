package com.telmevik.ebeauty.fragments.exam;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Same two views; the private constructor blocks creation from outside.
 */
final class BranchViewHolder{
    ImageView icon;
    TextView text;

    private BranchViewHolder(){

    }
}
