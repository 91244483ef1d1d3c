/*
 * Plain holder of view references for a member card row; it has no logic of its own.
 */
package com.telmevik.ebeauty.fragments.me;

import android.widget.TextView;

import com.telmevik.ebeauty.widgets.EBImageView;

final class MemberCardHolder {
    EBImageView image;
    TextView courseName;
    TextView teacherName;
    TextView answerNum;
    TextView askNum;
    TextView contact;

    public MemberCardHolder() {
    }
}
