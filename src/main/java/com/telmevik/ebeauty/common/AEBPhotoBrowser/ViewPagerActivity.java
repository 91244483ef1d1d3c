/*
 * Shows a full-screen, black-backed pager of image URLs passed in the intent, opening at a given
 * index, with an optional page counter and action button. The button finishes the activity with a
 * result code that depends on whether the last image is showing. While the activity is resumed and
 * a nonzero session id was given, a task repeats every five seconds and sends the current page
 * index for that session. The SpiceManager runs from onStart to onStop, and the sessionRunning
 * flag stops two update chains from running at once.
 */
package com.telmevik.ebeauty.common.AEBPhotoBrowser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.fragments.course.DemandCourseProductDetailFragment;
import com.telmevik.ebeauty.network.robospice.NetworkService;
import com.telmevik.ebeauty.network.serviceimpl.UnitSessionUpdateRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;

import java.util.List;

public class ViewPagerActivity extends Activity {
	List<String> pictureList;
	private ViewPager viewPager;
	TextView pageCounter;
	private Button actionButton;
	int currentIndex;
	private Boolean sessionRunning = false;
	Long sessionId;  //请求记时的session
	SpiceManager spiceManager = new SpiceManager(NetworkService.class);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The extra key must match the caller's key exactly as spelled here.
		pictureList = this.getIntent().getStringArrayListExtra("picutre_list");
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_pager);
		viewPager = (HackyViewPager)findViewById(R.id.view_pager);
		viewPager.setBackgroundColor(Color.rgb(0, 0, 0));
		pageCounter = (TextView)findViewById(R.id.pager_page_counter);
		actionButton = (Button)findViewById(R.id.pager_action_button);
		pageCounter.setBackgroundColor(Color.argb(150, 0, 0, 0));
		actionButton.setBackgroundColor(Color.argb(150, 0, 0, 0));
		
		if(!this.getIntent().getBooleanExtra("IS_SHOW_BUTTON", false)){
			pageCounter.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
		}
		else{
			pageCounter.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
		}
		actionButton.setText(getResources().getText(R.string.course_entry));
		viewPager.setAdapter(new PhotoPagerAdapter(this));
		
		// Restores the lock state that onSaveInstanceState stored under "isLocked".
		if(savedInstanceState != null){
			boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
			((HackyViewPager)viewPager).setLocked(isLocked);
		}
		
		// The default of 0 turns off session updates, since onResume only starts them when the id
		// is nonzero.
		sessionId = getIntent().getLongExtra("current_session_id", 0);
		currentIndex = getIntent().getIntExtra("picutre_index", 0);
		viewPager.setCurrentItem(currentIndex);
		actionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				Intent intent = new Intent();
				// The index reaches the last position only after the user has paged there. For
				// example, with 4 pictures, index 3 returns CHARGE_RESULT_CODE and any other index
				// returns RESULT_CODE_CANCEL.
				if(currentIndex == pictureList.size() - 1){
					setResult(DemandCourseProductDetailFragment.CHARGE_RESULT_CODE, intent);
				}
				else
					setResult(DemandCourseProductDetailFragment.RESULT_CODE_CANCEL, intent);
				finish();
			}
		});
		viewPager.addOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int paramInt) {
			}

			@Override
			public void onPageScrolled(int position, float paramFloat,
					int paramInt2) {
				// The index and counter update while a drag is in progress, not only when a page
				// settles. The counter is 1-based, so position 0 of 5 shows "1/5".
				currentIndex = position;
				pageCounter.setText(position + 1 + "/" + pictureList.size());
			}

			@Override
			public void onPageSelected(int position) {
			}
		});
	}

	Handler updateHandler = new Handler();
	/**
	 * The 5 seconds is used both as the 5000 ms repost delay and as the duration value sent with
	 * each update.
	 */
	final static Long DELAY_SECONDS = 5L;
	private Runnable updateTask = new Runnable() {

		@Override
		public void run() {
			// For ids of 0 or below no request is sent, but the task still reposts itself.
			if(sessionId > 0){
				UnitSessionUpdateRequest sessionUpdateRequest = new UnitSessionUpdateRequest(
						sessionId, (double)currentIndex, DELAY_SECONDS.intValue(), EBApplication.getInstance().getMemberId());
				spiceManager.execute(sessionUpdateRequest, "", -1L, 
						new ApiRequestListener(ViewPagerActivity.this) {

							@Override
							public void handleSuccess(Object t) {
								
							}}
				);
			}
			// The task reposts itself, so updates go on until removeCallbacks is called.
			updateHandler.postDelayed(this, DELAY_SECONDS * 1000);
		}
	};


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning false means the inflated menu is never shown.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopSessionUpdates(updateHandler, updateTask);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(sessionId != 0)
			updateSession(updateHandler, updateTask);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (viewPager != null && viewPager instanceof HackyViewPager) {
			outState.putBoolean("isLocked", ((HackyViewPager) viewPager).isLocked());
		}

		super.onSaveInstanceState(outState);
	}
	
	@Override
    protected void onStart() {
        spiceManager.start(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        spiceManager.shouldStop();
        super.onStop();
        stopSessionUpdates(updateHandler, updateTask);
    }

    private void stopSessionUpdates(Handler updateHandler,
			Runnable updateTask) {
    	Log.e("stop updateSession", "暂停更新session:" + sessionId);
		sessionRunning = false;
		updateHandler.removeCallbacks(updateTask);  //停止运行
	}
    
	private void updateSession(Handler updateHandler,
			Runnable updateTask) {
		Log.e("updateSession", "更新session:" + sessionId);
		// This guard stops a second chain from being scheduled if onResume runs again before the
		// updates are stopped.
		if(sessionRunning)
			return;
		sessionRunning = true;
		// The first update is sent one full delay after resuming, not right away.
		updateHandler.postDelayed(updateTask, DELAY_SECONDS * 1000);
	}

}
