/*
 * Covers the player before playback with a preview image and a close button. The constructor
 * inflates the layout and wires the close button to notify the listener and then hide this view.
 * It also builds the image display options. Every touch on the view is consumed, so nothing
 * underneath reacts while the preview is up.
 */
package com.telmevik.ebeauty.polyv.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.telmevik.ebeauty.R;

/**
 * 播放前
 * 显示主体是预览图和播放按钮
 *
 */
public class PolyvPlayerPreviewView extends RelativeLayout {
	
	@SuppressWarnings("unused")
	private final static String TAG = PolyvPlayerPreviewView.class.getSimpleName();
	private Context context = null;
	private ImageView imageView = null;
	private ImageButton closeButton = null;
	/**
	 * Package-visible, so code in this package assigns it. If it stays null, closing only hides
	 * the view.
	 */
	PreviewCloseListener listener = null; // 事件监听
	private DisplayImageOptions displayOptions = null; // 图片加载配置
	
	public PolyvPlayerPreviewView(Context context) {
		this(context, null);
	}
	public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public PolyvPlayerPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		
		LayoutInflater.from(getContext()).inflate(
				R.layout.polyv_player_preview_layout, this);
		
		imageView = (ImageView) findViewById(R.id.preview_image);
		closeButton = (ImageButton) findViewById(R.id.preview_close_button);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onClose();
				// Runs after the listener call, so the listener sees the preview still visible.
				setVisibility(View.GONE);
			}
		});
		
		// 图片缓存最新配置
		if (displayOptions == null) {
			// Loading, empty-URI and failed images all show the same drawable. RGB_565 uses 2
			// bytes per pixel instead of 4, images are cached in memory and on disk, and each one
			// fades in over 100 ms.
			displayOptions = new DisplayImageOptions.Builder() 
			.showImageOnLoading(R.drawable.default_live) 
			.showImageForEmptyUri(R.drawable.default_live) 
			.showImageOnFail(R.drawable.default_live) 
			.bitmapConfig(Bitmap.Config.RGB_565) 
			.cacheInMemory(true) 
			.cacheOnDisk(true) 
			.displayer(new FadeInBitmapDisplayer(100))
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT) 
			.build();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		/** 这里处理掉讨厌的Touch事件 **/
		super.onTouchEvent(event);
		// The base class still sees the event, but returning true marks every touch as handled, so
		// it never passes to views behind the preview.
		return true;
	}
	

}
