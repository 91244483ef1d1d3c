/*
 * Shows a three-page swipeable introduction and lets the user leave it from the last page.
 * onCreate inflates the pages into pageViews in display order, then gives the pager an adapter and
 * a page-change listener, then wires two buttons on the third page. The listener reads and writes
 * currentPage and tells pageIndicator which page is selected, which is why those fields are
 * package-visible.
 */
package com.telmevik.ebeauty.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
		pager.setOnPageChangeListener(new MyOnPageChangeListener(this));


		// For Page 3
		// Bind Eval Now to functionality
		TextView textView = (TextView) pageViews.get(2).findViewById(R.id.evalNowBtn);
		textView.setOnClickListener(new EvalNowListener(this));

		// Bind Skip to functionality
		textView = (TextView) pageViews.get(2).findViewById(R.id.skipBtn);
		textView.setOnClickListener(new SkipListener(this));


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.guide, menu);
		return true;
	}

	/*
	 * Click handler for the Eval Now button on the last guide page. It opens LoginActivity, then
	 * finishes the guide so Back does not return to it.
	 */
	/**
	 * Bind Eval Now
	 */
	static final class EvalNowListener implements View.OnClickListener {
		private GuideActivity activity;

		EvalNowListener(GuideActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(this.activity, LoginActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}

	/*
	 * Click handler for the Skip button on the last guide page. It opens HomeActivity, then finishes
	 * the guide so it leaves the back stack.
	 */
	/**
	 * Bind Skip
	 */
	static final class SkipListener implements View.OnClickListener {
		private GuideActivity activity;

		SkipListener(GuideActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(this.activity, HomeActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}

	/*
	 * Reacts to page changes in the guide pager. Only onPageSelected does any work; the two scroll
	 * callbacks are empty.
	 */
	public static class MyOnPageChangeListener
			implements ViewPager.OnPageChangeListener {
		private GuideActivity activity;

		public MyOnPageChangeListener(GuideActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int paramInt) {

		}

		@Override
		public void onPageScrolled(int paramInt1, float paramFloat,
								   int paramInt2) {

		}

		@Override
		public void onPageSelected(int pos) {
			GuideActivity.getIndicatorOffset(activity);
			GuideActivity.getIndicatorWidth(activity);
			// X runs from currentPage*(width+2*offset)+offset to pos*(width+2*offset)+offset. With
			// width 40 and offset 10, going from page 1 to page 2 gives 70 to 130. Both helpers return
			// 0, so both ends are 0 here.
			Animation animation = new TranslateAnimation(activity.currentPage
					* (GuideActivity.getIndicatorWidth(activity) + (GuideActivity.getIndicatorOffset(activity) << 1))
					+ GuideActivity.getIndicatorOffset(activity),
					(GuideActivity.getIndicatorWidth(activity) + (GuideActivity.getIndicatorOffset(activity) << 1)) * pos
					+ GuideActivity.getIndicatorOffset(activity),
					0.0F, 0.0F);
			// Set only after the animation is built, because the start position needs the previous
			// page.
			activity.currentPage = pos;
			animation.setFillAfter(true);
			animation.setDuration(300);
			activity.pageIndicator.setSelectedPage(pos);
		}
	}
}
