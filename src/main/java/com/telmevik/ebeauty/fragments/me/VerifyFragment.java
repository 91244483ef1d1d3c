/*
 * Fetches a verification page URL from the server and loads it into a WebView through a
 * WebViewLoader, showing a loading view until the request succeeds or fails, or until the loader
 * reports that loading is done. The only menu handling is the home button, which closes the host
 * activity.
 */
package com.telmevik.ebeauty.fragments.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.network.serviceimpl.GetAuthenticationInfoRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.widgets.WebViewLoader;

public class VerifyFragment extends BaseFragment {

    WebView webView;
    View loadingView;

    private View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.me_verify, true);
    }

    /**
     * setHasOptionsMenu is needed so that onOptionsItemSelected receives the home button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    /**
     * Reuses the fragment_recommend layout, so the WebView and the loading view are found under
     * the recommend ids.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommend, container, false);

        webView = (WebView) rootView.findViewById(R.id.webview_recommend);
        loadingView = rootView.findViewById(R.id.ll_loading);
        loadingView.setVisibility(View.VISIBLE);

        // Unlike the recommend screen, hideloading only hides the spinner; there is no share item
        // to reveal.
        WebViewLoader listener = new WebViewLoader(){

            @Override
            public void showloading() {

            }

            @Override
            public void hideloading() {
                loadingView.setVisibility(View.GONE);
            }
        };

        GetAuthenticationInfoRequest request = new GetAuthenticationInfoRequest();
        // Success, error and failure all hide the loading view; error and failure then pass on to
        // the base listener's handling.
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener(getActivity()){
            @Override
            public void handleSuccess(Object o) {
                // The result is expected to be the page URL; any other type throws
                // ClassCastException here.
                String strUrl = (String) o;
                loadingView.setVisibility(View.GONE);
                listener.loadUrl(webView, strUrl);
            }

            @Override
            public void handleError(int errorCode, String msg) {
                loadingView.setVisibility(View.GONE);
                super.handleError(errorCode, msg);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                loadingView.setVisibility(View.GONE);
                super.onRequestFailure(spiceException);
            }
        });

        return rootView;
    }

    /**
     * Home finishes the host activity; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
