/*
 * Shows a web page whose URL and title come from the host activity's intent extras "WEB_URL" and
 * "WEB_TITLE". onCreate reads both values. onCreateView shows the loading tip and passes the
 * WebView and URL to a WebViewLoader, whose hideloading callback hides the tip. getTitleString
 * returns the title taken from the intent.
 */
package com.telmevik.ebeauty.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.widgets.WebViewLoader;

public class WebFragment extends BackupBaseFragment {
	View loadingView;
	private String url;
	private String title;
	private WebView webView;
	private View rootView;
	
	@Override
	public int getTitle() {
		return R.string.about_caption;
	}
	
	@Override
	public String getTitleString(){
		return this.title;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read from the activity's intent, not the fragment's arguments, so this depends on the
		// host activity carrying these extras; an absent extra yields null.
		title = getActivity().getIntent().getStringExtra("WEB_TITLE");
		url = getActivity().getIntent().getStringExtra("WEB_URL");
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		rootView = (View) inflater.inflate(R.layout.active_web, container, false);
		webView = (WebView) rootView.findViewById(R.id.web_view);
		loadingView = rootView.findViewById(R.id.loading_tips);
		loadingView.setVisibility(View.VISIBLE);
		
		WebViewLoader webLoader = new WebViewLoader() {

			// Left empty because the loading tip is already made visible just before loading
			// starts.
			@Override
			public void showloading() {

			}

			@Override
			public void hideloading() {
				loadingView.setVisibility(View.GONE);
			}
		};
		
		webLoader.loadUrl(this.webView, this.url);
				
		return rootView;
	}


}
