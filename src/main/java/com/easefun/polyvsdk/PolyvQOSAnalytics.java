/*
 * Reports playback quality events to a statistics server as GET requests that are queued and never
 * awaited. error and logError go through send, while buffer builds its own URL. All of them encode
 * every value except qosParam. sendHttpRequest hands the finished URL to one shared single-thread
 * executor, so reports go out one at a time in the order they were submitted.
 */
package com.easefun.polyvsdk;

import android.text.TextUtils;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 播放质量统计，请求发出后不等待结果
 */
public class PolyvQOSAnalytics {
    private static final String TAG = PolyvQOSAnalytics.class.getSimpleName();
    private static final String QOS_URL = "http://stats.stream-host.example/qos";
    /**
     * One worker serves all reports, so callers only enqueue; a slow server delays later reports
     * but never the caller.
     */
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Returns a ready query fragment carrying the SDK name and version. qosParam needs this form
     * because it is appended without encoding.
     */
    public static String getQOSAnalyticsParam() {
        return "pn=polyv-android-sdk&pv=2.2.2-20180124";
    }

    public static void error(String pid, String vid, String type, String param1, String param2, String param3,
                             String param4, String qosParam, String... extra) {
        send("error", "pid=" + encode(pid) + "&vid=" + encode(vid), type, param1, param2, param3, param4, qosParam, extra);
    }

    public static void logError(String userId, String appId, String type, String param1, String param2, String param3,
                                String param4, String qosParam, String... extra) {
        // Builds the same report as error, but keyed by user id and app id and sent with ptype
        // logerror.
        send("logerror", "uid=" + encode(userId) + "&appid=" + encode(appId), type, param1, param2, param3, param4, qosParam, extra);
    }

    public static void buffer(String pid, String vid, int bufferTime, String param1, String param2, String qosParam) {
        // bufferTime is appended as a plain number; for example, 1500 gives time_player=1500.
        sendHttpRequest(QOS_URL + "?ptype=buffer&pid=" + encode(pid) + "&vid=" + encode(vid) + "&time_player=" + bufferTime
                + "&param1=" + encode(param1) + "&param2=" + encode(param2) + "&" + qosParam);
    }

    private static void send(String ptype, String ids, String type, String param1, String param2, String param3,
                             String param4, String qosParam, String... extra) {
        // The extra values are joined with '|' before encoding, so {"a","b"} is sent as a%7Cb, and
        // with no extra arguments the field is empty. qosParam is added as it stands, so it must
        // already be a valid query fragment.
        sendHttpRequest(QOS_URL + "?ptype=" + ptype + "&" + ids + "&type=" + encode(type) + "&param1=" + encode(param1)
                + "&param2=" + encode(param2) + "&param3=" + encode(param3) + "&param4=" + encode(param4)
                + "&extra=" + encode(TextUtils.join("|", extra)) + "&" + qosParam);
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty parameter value. UTF-8 is always available in Java, so
            // the catch only satisfies the checked exception.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static void sendHttpRequest(final String httpUrl) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(httpUrl).openConnection();
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setReadTimeout(5000);
                    httpURLConnection.addRequestProperty("User-Agent", "polyv-android-sdk2.2.2-20180124");
                    // getResponseCode is the call that sends the request and waits, within the 5 s
                    // connect and read timeouts. The code is only logged, and any failure is
                    // logged and dropped.
                    Log.d(TAG, httpUrl + " responseCode = " + httpURLConnection.getResponseCode());
                } catch (Exception e) {
                    Log.e(TAG, httpUrl, e);
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        });
    }
}
