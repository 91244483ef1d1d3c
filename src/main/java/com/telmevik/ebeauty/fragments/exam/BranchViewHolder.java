package com.telmevik.ebeauty.fragments.exam;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Same two views, for one branch row of a question.
 */
final class BranchViewHolder{
    ImageView imageView;
    TextView textView;

    BranchViewHolder(){

    }
}
