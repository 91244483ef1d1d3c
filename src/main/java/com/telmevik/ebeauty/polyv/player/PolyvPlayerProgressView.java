/*
 * Shows the target time while the user seeks forward or back. The constructor inflates the layout
 * and caches its child views. setTime writes a formatted time to the time label, and hide makes
 * the container GONE. Both methods depend on the views found during construction.
 */
package com.telmevik.ebeauty.polyv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.polyv.util.TimeFormatter;

/**
 * 控制视频快进和快退
 *
 */
public class PolyvPlayerProgressView extends FrameLayout {
	
	private View rootView;
	private RelativeLayout container;
	private TextView titleText;
	private TextView timeText;
	private ImageView iconLeft;
	private ImageView iconRight;
	
	public PolyvPlayerProgressView(Context context) {
		this(context, null);
	}
	public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		rootView = LayoutInflater.from(context).inflate(R.layout.polyv_player_progress_layout, this);
		container = (RelativeLayout) rootView.findViewById(R.id.container);
		titleText = (TextView) rootView.findViewById(R.id.title);
		timeText = (TextView) rootView.findViewById(R.id.time);
		iconLeft = (ImageView) rootView.findViewById(R.id.left_icon);
		iconRight = (ImageView) rootView.findViewById(R.id.right_icon);
	}
	
	/**
	 * 隐藏
	 */
	public final void hide(){
		if(container!=null){
			container.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 设置快进时刻的文字显示
	 */
	public final void setTime(int newTime) {
		// The int goes unchanged to TimeFormatter.formatTime, so it must be in the unit that
		// formatter expects. This also makes the container visible again after hide.
		if(container!=null){
			container.setVisibility(View.VISIBLE);
		}
		timeText.setText(TimeFormatter.formatTime(newTime));
	}
	
}
