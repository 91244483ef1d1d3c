/*
 * Single callback, fired by the preview close button just before the preview view hides itself.
 */
package com.telmevik.ebeauty.polyv.player;

public abstract interface PreviewCloseListener {

	public abstract void onClose();

}
