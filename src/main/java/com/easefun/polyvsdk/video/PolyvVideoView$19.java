/*
 * Applies one visibility value to the buffering view as a separate task, and does nothing if that
 * view is null.
 */
package com.easefun.polyvsdk.video;

class PolyvVideoView$19 implements Runnable {
    final PolyvVideoView this$0;
    final int visibility;

    PolyvVideoView$19(PolyvVideoView view, int visibility) {
        this$0 = view;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        if (this$0.playerBufferingView != null) {
            this$0.playerBufferingView.setVisibility(visibility);
        }
    }
}
