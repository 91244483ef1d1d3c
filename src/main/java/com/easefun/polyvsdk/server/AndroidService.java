/*
 * Starts the local playback server on a worker thread when an intent carries isOpen set to true.
 * It picks a free loopback port, builds an AndroidServer on it and tries to start it, retrying
 * with a new port and server up to ten times. The outcome is stored on the SDK client; after all
 * attempts fail, the collected errors are reported and a local broadcast tells listeners the
 * number of attempts.
 */
package com.easefun.polyvsdk.server;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.easefun.polyvsdk.PolyvQOSAnalytics;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.log.TestEventReporter;
import com.easefun.polyvsdk.server.http.ServerStarter;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
public class AndroidService extends IntentService {

    private static final String TAG = AndroidService.class.getSimpleName();
    /**
     * Replaced on each attempt; after the loop it holds the last server built, started or not.
     */
    private AndroidServer server = null;
    public static final String SERVICE_ERROR_BROADCAST_ACTION = "com.easefun.polyvsdk.server.SERVICE_ERROR_BROADCAST";
    public static final String SERVICE_START_ERROR_BROADCAST_ACTION = "com.easefun.polyvsdk.server.SERVICE_START_ERROR_BROADCAST";

    public AndroidService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(TAG, "service onHandleIntent");
        if (intent == null)
            return;
        // Any intent without isOpen set to true is ignored, so this handler only ever starts a
        // server.
        boolean isOpen = intent.getBooleanExtra("isOpen", false);
        if (isOpen) {
            Log.i(TAG, "service begin start");
            final int SETPORT_COUNT = 10;
            // Shared by every attempt, so the final report lists the errors of all tries in order.
            List<String> errorList = new ArrayList<String>();
            int port = findFreePort(errorList);
            // If findFreePort returned -1, creating the socket address fails inside start,
            // startServer returns false and the loop moves on to a fresh port.
            server = new AndroidServer("127.0.0.1", port);
            boolean isStart = false;
            for (int i = 0; i < SETPORT_COUNT; i++) {
                if (i != 0) {
                    Log.i(TAG, String.format("recreate port : %d", port));
                    port = findFreePort(errorList);
                    // The listening port is fixed at construction, so a new server is needed for the new port
                    server = new AndroidServer("127.0.0.1", port);
                }
                isStart = ServerStarter.startServer(server, errorList);
                if (isStart) {
                    Log.i(TAG, "service start success");
                    PolyvSDKClient.getInstance().setPort(port);
                    break;
                } else {
                    try {
                        // Waits half a second before the next attempt; an interruption is only
                        // logged and the retries go on.
                        TimeUnit.MILLISECONDS.sleep(500);
                    } catch (InterruptedException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    }
                }
            }
            // Set after the loop in both outcomes, so the client's flag reflects the result of the
            // last attempt.
            PolyvSDKClient.getInstance().setServiceStart(isStart);
            if (!isStart) {
                Log.e(TAG, String.format("%d次重试都没有成功开启server,请截图联系客服", SETPORT_COUNT));
                String vid = PolyvSDKUtil.getPid();
                PolyvQOSAnalytics.error(vid, "", "NanoHTTPD_start_error", "", "", "", "", PolyvQOSAnalytics.getQOSAnalyticsParam());
                TestEventReporter.sendTestEvent(vid, "", errorList);
                Intent errorIntent = new Intent();
                errorIntent.setAction(SERVICE_ERROR_BROADCAST_ACTION);
                errorIntent.putExtra("count", SETPORT_COUNT);
                errorIntent.addCategory(Intent.CATEGORY_DEFAULT);
                LocalBroadcastManager.getInstance(AndroidService.this).sendBroadcast(errorIntent);
            }
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.i(TAG, "service started");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "server destory");
    }

    /**
     * Find a free port for the local server to run at
     * <p>
     * Returns a free port number on success, -1 on failure.
     */
    private int findFreePort(List<String> errorList) {
        // Binding to port 0 lets the system pick an unused port; the socket is closed again in
        // finally, so the port is only known free at that moment and another process may take it
        // before the server binds, in which case the failed start leads to another try in
        // onHandleIntent.
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(0);
            return socket.getLocalPort();
        } catch (IOException e) {
            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            if (errorList != null)
                errorList.add(PolyvSDKUtil.getExceptionFullMessage(e));
            return -1;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    if (errorList != null)
                        errorList.add(PolyvSDKUtil.getExceptionFullMessage(e));
                }
            }
        }
    }

}
