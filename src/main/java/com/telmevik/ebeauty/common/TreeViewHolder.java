/*
 * Caches the icon and name views of one TreeAdapter row.
 */
package com.telmevik.ebeauty.common;

import android.widget.ImageView;
import android.widget.TextView;

class TreeViewHolder {
	ImageView iconView;
	TextView nameView;

	TreeViewHolder() {
	}
}
