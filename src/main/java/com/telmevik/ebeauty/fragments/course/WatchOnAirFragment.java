/*
 * Plays a live broadcast page inside a WebView and shows the broadcast course title in the middle
 * of the toolbar. newInstance puts the URL into the arguments, onCreate copies it into
 * broadcastUrl, and onCreateView loads it while a progress view stays visible until the loader
 * calls hideloading. The Up item finishes the host activity.
 */
package com.telmevik.ebeauty.fragments.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.widgets.WebViewLoader;

/**
 * 观看直播fragment
 */
public class WatchOnAirFragment extends BaseFragment {


    private View rootView;
    /**
     * 直播地址
     */
    private String broadcastUrl;

    private WebView webView;
    View loadingView;

    public static WatchOnAirFragment newInstance(String broadcastUrl) {

        Bundle args = new Bundle();
        args.putString("broadcastUrl", broadcastUrl);
        WatchOnAirFragment fragment = new WatchOnAirFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set in onActivityCreated, after the host activity exists.
        showMiddleTitle(R.string.broadcast_course, Boolean.TRUE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here because onCreate runs before onCreateView, which loads this URL. The arguments
        // exist only when the fragment was built by newInstance.
        broadcastUrl = this.getArguments().getString("broadcastUrl");
        // Without this, the fragment would not receive menu item clicks, so the home handling in
        // onOptionsItemSelected would never run.
        this.setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_watch_on_air, container, false);
        webView =(WebView)rootView.findViewById(R.id.web_view);
        loadingView = rootView.findViewById(R.id.load_progress_bar);
        // The progress view starts visible and only hideloading hides it; showloading is left
        // empty because nothing needs showing again.
        loadingView.setVisibility(View.VISIBLE);
        new WebViewLoader() {
            @Override
            public void showloading() {

            }

            @Override
            public void hideloading() {
                loadingView.setVisibility(View.GONE);
            }

        }.loadUrl(webView,broadcastUrl);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the home click as handled, so it does not go on to the super
        // handler.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
