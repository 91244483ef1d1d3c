// Stand-in for the photo picker library's picker intent io.github.wangeason.multiphotopicker.c.c
// (named as the library shipped it; no registry serves the library): opens PhotoPickerActivity.
// Extras read there: MAX_COUNT, SHOW_CAMERA, SHOW_GIF, MULTI_CHOOSE.
package io.github.wangeason.multiphotopicker.c;

import android.content.Context;
import android.content.Intent;

import io.github.wangeason.multiphotopicker.PhotoPickerActivity;

public class c extends Intent {
    public c(Context context) {
        super(context, PhotoPickerActivity.class);
    }
}
