/*
 * Pages through the hosting activity's pictureList, creating a zoomable BrowserPhotoView for each
 * position. The list is read from the activity on every call, so the page count follows that list.
 */
package com.telmevik.ebeauty.common.AEBPhotoBrowser;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class PhotoPagerAdapter extends PagerAdapter {
	private ViewPagerActivity activity;

	PhotoPagerAdapter(ViewPagerActivity activity) {
		this.activity = activity;
	}

	public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
		paramViewGroup.removeView((View) paramObject);
	}

	public int getCount() {
		return activity.pictureList.size();
	}

	public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		BrowserPhotoView photoView = new BrowserPhotoView(paramViewGroup.getContext());
		String pictureUrl = activity.pictureList.get(paramInt);
		photoView.loadImage(pictureUrl);
		// The two -1 values are MATCH_PARENT, so each photo fills the pager in both directions.
		paramViewGroup.addView(photoView, -1, -1);
		return photoView;
	}

	/**
	 * A page matches its key object because instantiateItem returns the view itself as that key.
	 */
	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}
}
