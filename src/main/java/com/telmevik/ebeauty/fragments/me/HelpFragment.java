/*
 * Shows the app's help page in a WebView with a loading indicator, and closes the host activity
 * when the toolbar's home button is pressed.
 */
package com.telmevik.ebeauty.fragments.me;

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

public class HelpFragment extends BaseFragment {

    private View rootView;
    private WebView webView;
    View loadingView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.action_help, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_help, container, false);
        webView = (WebView) rootView.findViewById(R.id.help_webview);

        loadingView = rootView.findViewById(R.id.loading);
        // The loading view is made visible before the load starts. After that, only the loader's
        // hideloading callback removes it.
        loadingView.setVisibility(View.VISIBLE);

        WebViewLoader loader = new WebViewLoader() {
            @Override
            public void showloading() {
                // the loading view is already visible
            }

            @Override
            public void hideloading() {
                // Hiding is the only place the loading view goes away. If the loader never calls
                // this, the indicator stays on screen.
                loadingView.setVisibility(View.GONE);
            }
        };

        String url = "http://app.service.example/EBeauty/html/help.html";
        loader.loadUrl(webView, url);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Home finishes the whole host activity rather than popping only this fragment.
                getActivity().finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
