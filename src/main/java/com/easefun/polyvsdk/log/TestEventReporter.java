/*
 * Reports one diagnostic event as an HTTP GET whose query holds pid, vid and the first
 * description, each URL-encoded as UTF-8. sendTestEvent builds the URL on the caller's thread.
 * sendGetRequest runs the request on a private single-thread executor, so requests go out one at a
 * time in call order and the caller never waits.
 */
package com.easefun.polyvsdk.log;

import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKUtil;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TestEventReporter {

    public static final String TAG = "a";

    public static void sendTestEvent(String pid, String vid, List<String> desc) {
        // A null or empty list sends nothing.
        if (desc == null) {
            return;
        }
        //只上传第一条描述
        if (desc.size() > 0) {
            String input = desc.get(0);
            // This placeholder becomes the desc value if UTF-8 encoding throws.
            String output = "url encoder error";
            try {
                output = URLEncoder.encode(input, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            // String.valueOf turns a null id into the text "null" instead of failing.
            String encodedPid = String.valueOf(pid);
            String encodedVid = String.valueOf(vid);
            try {
                encodedPid = URLEncoder.encode(encodedPid, "UTF-8");
                encodedVid = URLEncoder.encode(encodedVid, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
            sendGetRequest("http://stats.example/test_event?pid=" + encodedPid + "&vid=" + encodedVid + "&desc=" + output);
        }
    }

    private static void sendGetRequest(final String url) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL connectUrl = new URL(url);
                    connection = (HttpURLConnection) connectUrl.openConnection();
                    connection.setConnectTimeout(10*1000);
                    connection.setReadTimeout(10*1000);
                    connection.setRequestMethod("GET");
                    connection.addRequestProperty("User-Agent", "polyv-android-sdk2.2.2-20180124");
                    connection.connect();
                    // Waits for the server's reply. The code is only logged, and any failure,
                    // including a 10-second timeout, is logged and then dropped.
                    int responseCode = connection.getResponseCode();

                    Log.d(TAG, url + " responseCode = " + responseCode);
                } catch (Exception e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

}
