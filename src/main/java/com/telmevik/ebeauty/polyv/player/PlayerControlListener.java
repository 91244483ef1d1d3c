/*
 * Callback pair through which an implementer is told when something is shown or hidden.
 */
package com.telmevik.ebeauty.polyv.player;

public abstract interface PlayerControlListener {

	public void onShow();
	public void onHide();
	
}
