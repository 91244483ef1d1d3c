/*
 * Grid adapter that shows small thumbnails decoded from image file paths. While there are fewer
 * than maxCount paths, it adds one last cell showing the add-photo drawable. Each image is decoded
 * twice: the first pass reads only its size, which sets a sample size, and the second pass decodes
 * a reduced bitmap.
 */
package com.telmevik.ebeauty.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.common.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's own list without copying it, so the caller's
	 * changes show after notifyDataSetChanged.
	 */
	private List<String> paths = new ArrayList<String>();
	private Context context;
	/**
	 * With 3 paths getCount returns 4, the last cell being add-photo; with 9 it returns 9 and the
	 * add cell is gone.
	 */
	private Integer maxCount = Integer.valueOf(9);


	public ImageGridAdapter(Context context, List<String> paths) {
		this.context = context;
		this.paths = paths;
	}

	// One extra cell for the "add photo" button while below the maximum
	public final int getCount() {
		if (this.paths.size() < this.maxCount.intValue()) {
			return this.paths.size() + 1;
		}
		return this.paths.size();
	}

	public final Object getItem(int position) {
		if (position < this.paths.size()) {
			return this.paths.get(position);
		}
		// For the add cell this returns an Integer drawable id, not a String, so callers must
		// check the type.
		return Integer.valueOf(R.drawable.image_add_photo_selector);
	}

	public final long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		Bitmap bitmap;
		if (convertView == null) {
			imageView = new ImageView(this.context);
			// Both sides pass 80 through ViewUtils.computeDensityScaledSize, so cells are square.
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					(int) ViewUtils.computeDensityScaledSize(80.0f, this.context),
					(int) ViewUtils.computeDensityScaledSize(80.0f, this.context)));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// This padding is 5 raw pixels, not scaled by density.
			imageView.setPadding(5, 5, 5, 5);
		} else {
			imageView = (ImageView) convertView;
		}
		if (position < this.paths.size()) {
			String path = this.paths.get(position);
			// Read the bounds first to pick a sample size for a small thumbnail
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, bitmapOptions);
			int width = bitmapOptions.outWidth;
			int height = bitmapOptions.outHeight;
			// A 4000x3000 photo gives min(80, 60) = 60, which the decoder may round down to a
			// power of two. Images under 50 px on a side give 0, which BitmapFactory treats as 1.
			int dimension = Math.min(width / 50, height / 50);
			bitmapOptions.inJustDecodeBounds = false;
			bitmapOptions.inSampleSize = dimension;
			bitmapOptions.inPurgeable = true;
			bitmap = BitmapFactory.decodeFile(
					this.paths.get(position), bitmapOptions);
		} else {
			// The add cell decodes the add-photo selector resource as a plain bitmap.
			bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.image_add_photo_selector);
		}
		imageView.setImageBitmap(bitmap);
		return imageView;
	}
}
