/*
 * Static helpers for running an HttpServer: startServer reports a failed start as false instead of
 * an exception, and stopServer passes through to stop.
 */
package com.easefun.polyvsdk.server.http;

import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKUtil;

import java.util.List;

public class ServerStarter {

    private static final String TAG = "b";

    public static boolean runForever(HttpServer server) {
        // Never returns; blocks the calling thread
        while (true) {
        }
    }

    public static void startFromClass(Class<? extends HttpServer> serverClass) {
        try {
            HttpServer httpServer = serverClass.newInstance();
            ServerStarter.runForever(httpServer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean startServer(HttpServer server, List<String> errorList) {
        boolean isStarted = false;
        // Any exception from start, such as a bind failure, is logged, its full message is added
        // to the caller's list when one is given, and the result stays false.
        try {
            server.start();
            isStarted = true;
        } catch (Exception e) {
            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            if (errorList != null)
                errorList.add(PolyvSDKUtil.getExceptionFullMessage(e));
            isStarted = false;
        }
        return isStarted;
    }

    public static void stopServer(HttpServer server) {
        server.stop();
    }
}
