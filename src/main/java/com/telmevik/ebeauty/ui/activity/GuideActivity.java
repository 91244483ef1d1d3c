/*
 * Shows a three-page swipeable introduction and lets the user leave it from the last page.
 * onCreate inflates the pages into pageViews in display order, then gives the pager an adapter and
 * a page-change listener, then wires two buttons on the third page. The listener reads and writes
 * currentPage and tells pageIndicator which page is selected, which is why those fields are
 * package-visible.
 */
package com.telmevik.ebeauty.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.common.PTPageView;

import java.util.ArrayList;

public class GuideActivity extends Activity {

	private ViewPager pager;
	PTPageView pageIndicator;
	int currentPage = 0;
	ArrayList<View> pageViews;
	private int scrollOffset = 0;

	/**
	 * Always returns 0. The page-change listener feeds this value into its indicator position
	 * formula.
	 */
	static int getIndicatorOffset(GuideActivity activity) {
		return 0;
	}

	static int getIndicatorWidth(GuideActivity activity) {
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		// Get screen width
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;

		pager = (ViewPager) findViewById(R.id.guide_viewpager);
		pageIndicator = (PTPageView) findViewById(R.id.indicator);

		// Create the page stack
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		// The order of these adds is the page order. Index 2 below must stay the page that holds
		// evalNowBtn and skipBtn.
		pageViews.add(inflater.inflate(R.layout.guide_page_one, null));
		pageViews.add(inflater.inflate(R.layout.guide_page_two, null));
		pageViews.add(inflater.inflate(R.layout.guide_page_three, null));

		// Init pager's adapter and listener
		pager.setAdapter(new GuidePagerAdapter(this));
		pager.setCurrentItem(0);
		// The listener keeps currentPage in step with the pager and updates pageIndicator on each
		// selection.
		pager.setOnPageChangeListener(new GuideActivity$MyOnPageChangeListener(this));


		// For Page 3
		// Bind Eval Now to functionality
		TextView textView = (TextView) pageViews.get(2).findViewById(R.id.evalNowBtn);
		textView.setOnClickListener(new GuideActivity$1(this));

		// Bind Skip to functionality
		textView = (TextView) pageViews.get(2).findViewById(R.id.skipBtn);
		textView.setOnClickListener(new GuideActivity$2(this));


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.guide, menu);
		return true;
	}

}
