package com.telmevik.ebeauty.widgets;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads a page into a WebView inside the app and reports its loading: showloading when the page
 * starts, hideloading when it has finished.
 */
public abstract class WebViewLoader {

    public abstract void showloading();

    public abstract void hideloading();

    public void loadUrl(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showloading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideloading();
            }
        });
        webView.loadUrl(url);
    }
}
