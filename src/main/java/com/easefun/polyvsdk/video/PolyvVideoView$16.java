/*
 * Wraps passing the play address to the superclass as a Callable, which returns true once the URI
 * has been handed over.
 */
package com.easefun.polyvsdk.video;

import android.net.Uri;

import java.util.concurrent.Callable;

class PolyvVideoView$16 implements Callable<Boolean> {
    final PolyvVideoView this$0;
    final Uri uri;

    PolyvVideoView$16(PolyvVideoView view, Uri uri) {
        this$0 = view;
        this.uri = uri;
    }

    @Override
    public Boolean call() {
        //交给父类设置播放地址
        PolyvVideoView.access$6001(this$0, uri);
        return true;
    }
}
