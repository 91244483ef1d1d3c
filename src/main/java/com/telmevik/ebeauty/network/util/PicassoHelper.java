package com.telmevik.ebeauty.network.util;

import android.content.Context;
import android.util.Log;

import com.squareup.picasso.ad;
import com.squareup.picasso.ae;
import com.squareup.picasso.af;
import com.squareup.picasso.ah;
import com.telmevik.ebeauty.network.ssl.SslOkClient;

public final class PicassoHelper {

    /**
     * Shared instance. It stays null until initPicasso runs, and each call to initPicasso replaces
     * the previous one.
     */
    private static ae picasso = null;

    private PicassoHelper() {
    }

    public static ae getPicasso() {
        if (picasso == null) {
            new PicassoHelper();
        }

        return picasso;
    }


    public static void initPicasso(Context context) {
        // Only the application context is kept, so the static instance holds no Activity.
        Context appContext = context.getApplicationContext();
        picasso = new af(appContext).a(new ad(SslOkClient.createHttpClient(appContext))).a(new ah() {
            @Override
            public void a(Exception e) {
                Log.e("picasso error", e.getMessage());
            }
        }).a();

    }
}
