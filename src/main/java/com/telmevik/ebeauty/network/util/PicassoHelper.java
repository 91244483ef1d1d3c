/*
 * Holds one app-wide Picasso instance built on an OkHttp downloader from SslOkClient, with failed
 * image loads logged. initPicasso must run before getPicasso, which otherwise returns null;
 * calling initPicasso again replaces the instance.
 */
package com.telmevik.ebeauty.network.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.telmevik.ebeauty.network.ssl.SslOkClient;

public final class PicassoHelper {

    private static Picasso picasso = null;

    private PicassoHelper() {
    }

    public static Picasso getPicasso() {
        if (picasso == null) {
            new PicassoHelper();
        }

        return picasso;
    }


    public static void initPicasso(Context context) {
        // The application context is used so the shared instance does not hold on to an Activity.
        Context appContext = context.getApplicationContext();
        picasso = new Picasso.Builder(appContext).downloader(new OkHttpDownloader(SslOkClient.createHttpClient(appContext))).listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                Log.e("picasso error", String.valueOf(e.getMessage()));
            }
        }).build();

    }
}
