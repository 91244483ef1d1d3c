/*
 * Volume percentage overlay, built the same way as the brightness one. Construction inflates the
 * layout and caches the container and label. updatePercent writes the value and sets visibility,
 * and hide makes the container GONE.
 */
package com.telmevik.ebeauty.polyv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmevik.ebeauty.R;

/**
 * 音量进度显示器
 *
 */
public class PolyvPlayerVolumeView extends FrameLayout {
	
	private View rootView;
	private RelativeLayout container;
	private TextView percentText;
	
	public PolyvPlayerVolumeView(Context context) {
		this(context, null);
	}
	public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		rootView = LayoutInflater.from(context).inflate(
				R.layout.polyv_player_volume_layout, this);
		container = (RelativeLayout) rootView.findViewById(R.id.container);
		percentText = (TextView) rootView.findViewById(R.id.percent);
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
	 * 更新进度着显示
	 * @param percent 进度值
	 * @param loading 是否在加载
	 */
	public final void updatePercent(int percent, boolean loading) {
		// Loading hides the container even though the text below is still updated.
		container.setVisibility(loading? View.GONE: View.VISIBLE);
		// The value is shown as given, so 45 becomes "45%". No clamping to 0–100 happens here.
		percentText.setText(percent + "%");
	}

}
