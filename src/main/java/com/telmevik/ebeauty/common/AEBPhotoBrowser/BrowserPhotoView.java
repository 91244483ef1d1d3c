/*
 * A zoomable photo view that loads a relative image path, joined to a fixed base URL, through
 * Picasso.
 */
package com.telmevik.ebeauty.common.AEBPhotoBrowser;

import android.content.Context;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.network.util.PicassoHelper;

import uk.co.senab.photoview.PhotoView;

public final class BrowserPhotoView extends PhotoView {
	private String imageUrl;

	public BrowserPhotoView(Context context) {
		super(context, null);
	}

	public void loadImage(String imageUrl) {
		this.imageUrl = imageUrl;
		// fit() makes Picasso wait until the view has a size, and centerInside() scales the image
		// into it while keeping its aspect ratio.
		PicassoHelper.getPicasso().load("http://app.example/EBeauty" + imageUrl)
				.placeholder(R.drawable.pl)
				.error(R.drawable.pl)
				.fit().centerInside()
				.into(this);
	}

	public void setImageResource(int paramInt) {
		super.setImageResource(paramInt);
	}
}
