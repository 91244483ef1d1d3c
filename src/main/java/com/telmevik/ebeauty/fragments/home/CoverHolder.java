/*
 * Wraps a single cover image view in a package-private holder.
 */
package com.telmevik.ebeauty.fragments.home;

import com.telmevik.ebeauty.widgets.EBImageView;

final class CoverHolder
{
	EBImageView cover;
}
