/*
 * Shows the brightness percentage overlay for the player. The constructors inflate a layout into
 * this frame and keep its container and percent label. updatePercent sets the container's
 * visibility and writes the value, and hide makes the container GONE. The child views exist only
 * once construction has finished.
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
 * 亮度进度显示器
 *
 */
public class PolyvPlayerLightView extends FrameLayout {
	
	private View rootView;
	private RelativeLayout container;
	private TextView percentText;
	
	public PolyvPlayerLightView(Context context) {
		this(context, null);
	}
	public PolyvPlayerLightView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public PolyvPlayerLightView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		rootView = LayoutInflater.from(context).inflate(
				R.layout.polyv_player_light_layout, this);
		
		container = (RelativeLayout) rootView.findViewById(R.id.container);
		percentText = (TextView) rootView.findViewById(R.id.percent);
	}
	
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
		// While loading, the container is GONE, so the label text changes but stays hidden until a
		// call with loading false. For example, 30 with loading false shows "30%".
		container.setVisibility(loading? View.GONE: View.VISIBLE);
		percentText.setText(percent + "%");
	}

}
