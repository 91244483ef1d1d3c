/*
 * Holds the image view of one brand zone row, stored in the row's tag.
 */
package com.telmevik.ebeauty.common.AEBPhotoBrowser;

import com.telmevik.ebeauty.widgets.EBImageView;

final class ViewHolder {
	EBImageView imageView;
}
