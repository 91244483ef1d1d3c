package com.telmevik.ebeauty.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telmevik.ebeauty.R;

/**
 * The bottom sheet that asks where a new photo comes from: camera or gallery. Both choices go to
 * the given listener; a touch outside closes it.
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Activity activity, View.OnClickListener listener) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_photo_choice, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.photo_upload_choice_camera).setOnClickListener(listener);
        getContentView().findViewById(R.id.photo_upload_choice_gallery).setOnClickListener(listener);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }
}
