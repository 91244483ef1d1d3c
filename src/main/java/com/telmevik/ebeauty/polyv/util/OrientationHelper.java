/*
 * Watches the device's physical rotation through an OrientationEventListener and, for a video
 * player, requests a screen orientation when the device is turned upright or sideways. Callers set
 * enabled and fullScreen with setOrientationState, attach a PlayerControlListener, then call
 * enable; disable stops the callbacks. The callback also updates fullScreen itself.
 */
package com.telmevik.ebeauty.polyv.util;

import android.app.Activity;
import android.view.OrientationEventListener;

import com.telmevik.ebeauty.polyv.player.PlayerControlListener;

import java.lang.ref.WeakReference;

public final class OrientationHelper{
    private OrientationEventListener listener;
    boolean enabled;
    PlayerControlListener playerControl;
    boolean fullScreen = false;


    public OrientationHelper(final Activity activity){
        // The Activity is held weakly and the listener uses the application context, so the
        // listener does not keep a closed Activity alive; callbacks after the Activity is
        // collected are ignored.
        final WeakReference reference = new WeakReference(activity);
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                Activity activity = (Activity)reference.get();
                if(activity!=null){
                    boolean isPortrait = StatusLine.isPortrait(activity);
                    // Angles within 10 degrees of 0 or 180 count as upright and within 10 of 90 or
                    // 270 as sideways. Anything else is ignored, including -1 for an unknown
                    // angle; for example, 95 is sideways and 45 is ignored.
                    if (orientation >= 0 && orientation <= 10 || orientation >= 350 || orientation <= 190 && orientation >= 170) {
                        if (!isPortrait && enabled&&!fullScreen) {
                            if (playerControl != null) {
                                playerControl.onShow();
                            }
                            activity.setRequestedOrientation(7);

                        }
                        if(isPortrait&&!fullScreen){
                            // Once the screen is portrait in the upright band, fullScreen becomes
                            // true, so the upright request is not made again; the sideways band
                            // sets it back to false once the screen is no longer portrait.
                            fullScreen = !fullScreen;
                        }
                    } else if ((orientation > 100 || orientation < 80) && (orientation > 280 || orientation < 260)) {

                    } else {
                        if (isPortrait && enabled&&fullScreen) {
                            if (playerControl != null) {
                                playerControl.onHide();
                            }
                            activity.setRequestedOrientation(7);
                            activity.setRequestedOrientation(6);
                        }
                        if(!isPortrait&&fullScreen){
                            fullScreen = !fullScreen;
                        }
                    }
                }
            }
        };
    }

    public final void enable() {
        this.listener.enable();
    }

    public final void setPlayerControl(PlayerControlListener control) {
        this.playerControl = control;
    }

    public final void setOrientationState(boolean enabled, boolean fullScreen) {
        this.enabled = enabled;
        this.fullScreen = fullScreen;
    }

    public final void disable() {
        this.listener.disable();
    }
}
