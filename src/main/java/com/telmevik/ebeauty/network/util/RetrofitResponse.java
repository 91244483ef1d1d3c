/*
 * Static helpers that read a Retrofit response: its body, its status, and the first header whose
 * name matches.
 */
package com.telmevik.ebeauty.network.util;

import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class RetrofitResponse {

    public static TypedInput getResponseBody(@NonNull Response response) {
        return response.getBody();
    }

    public static int getResponseStatus(@NonNull Response response) {
        return response.getStatus();
    }

    public static Header getHeaderField(String headerName, Response response) {
        // Walks the headers in order and returns the first whose name equals headerName exactly,
        // case included. Headers without a name are skipped, and null means no match. Every name
        // seen is logged under the tag login.
        List<Header> headerList = response.getHeaders();
        Iterator<Header> main = headerList.iterator();
        while (main.hasNext()) {
            Header component1 = main.next();
            Log.d("login", String.valueOf(component1.getName()));
            if (component1.getName() != null) {
                if (component1.getName().equals(headerName)) {
                    return component1;
                }
            }

        }
        return null;
    }
}
