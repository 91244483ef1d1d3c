/*
 * Serves a local HTTP endpoint for HLS playback: serve() picks a source by the request path's
 * suffix, reading .ts segments from files under the SDK download directory and getting .m3u8
 * playlists and .key data from the native getHlsData. The static user and app ids set through the
 * setters are shared by every instance and only feed the error reports sent on failed branches. A
 * found source is wrapped in one OK response; a miss is logged and reported, and serve returns
 * null.
 */
package com.easefun.polyvsdk.server;

import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyvsdk.PolyvQOSAnalytics;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video.HlsSpeedType;
import com.easefun.polyvsdk.server.http.HttpServer;
import com.easefun.polyvsdk.server.http.HttpServer.IHTTPSession;
import com.easefun.polyvsdk.server.http.HttpServer.Response;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

@Deprecated
class AndroidServer extends HttpServer {

    private static final String TAG = AndroidServer.class.getSimpleName();
    private static String userId = "";
    private static String appId = "";
    /**
     * Kept apart from the listening port fixed in the superclass constructor, so setPort changes
     * only this copy and not where the socket binds.
     */
    private String hostname = "";
    private int port = 0;

    static {
        // Loads the native library when the class loads, before any getHlsData call can be made.
        System.loadLibrary("polyvModule");
    }

    public AndroidServer(String hostname, int port) {
        super(hostname, port);
        this.hostname = hostname;
        this.port = port;
    }

    public static void setUserId(String userId) {
        AndroidServer.userId = userId;
    }

    public static void setAppId(String appId) {
        AndroidServer.appId = appId;
    }

    private boolean isTsFile(String uri) {
        if (uri.endsWith(".ts")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isM3u8File(String uri) {
        if (uri.endsWith(".m3u8")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isKeyFile(String uri) {
        if (uri.endsWith(".key")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * serve passes it the request path with its query string and gets back the playlist or key
     * bytes; serve treats a null or empty result as failure.
     */
    private native byte[] getHlsData(String in);

    /**
     * Compares canonical paths, so '..' parts and symbolic links are resolved before the prefix
     * test; an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // The trailing separator stops a sibling with a longer name from passing: with base
            // /data/dl, a file /data/dl2/a.ts would match without it but fails against /data/dl/.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return false;
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        // decodeUri carries the query string for the native call and the reports, while the suffix
        // tests use the bare path so a query cannot hide the extension.
        String decodeUri = uri;
        if (!TextUtils.isEmpty(session.getQueryParameterString()))
            decodeUri = session.getUri() + "?" + session.getQueryParameterString();
        InputStream in = null;
        if (isTsFile(uri)) {
            String vid = PolyvSDKUtil.getVpidFromTsUrl(uri);
            StringBuilder pathBuilder = new StringBuilder();
            File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
            pathBuilder.append(downloadDir.getAbsolutePath());
            pathBuilder.append(File.separator);
            /**将用户选择的速度添加到下载文件的路径*/
            Map<String, String> map = session.getParms();
            if (map.containsKey("speed")) {//如果有速度参数，进行路径拼接
                String speed = map.get("speed");
                HlsSpeedType hlsSpeedType = HlsSpeedType.getHlsSpeedType(speed);
                // Only SPEED_1_5X adds a prefix, giving <downloadDir>/<name>_<vid><uri> with name
                // from getName(); any other or unknown speed keeps <downloadDir>/<vid><uri>.
                if (hlsSpeedType != null && hlsSpeedType == HlsSpeedType.SPEED_1_5X) {
                    pathBuilder.append(hlsSpeedType.getName()).append("_");
                }

            }
            /**携带的速度参数为NORMAL或者其他不规则速度参数时，不进行路径拼接*/
            pathBuilder.append(vid).append(uri);
            Log.d(TAG, String.format("%s %d", pathBuilder.toString(), PolyvSDKClient.getInstance().getPort()));
            File file = new File(pathBuilder.toString());
            // The containment check runs before exists(), so a path built from the request URI is
            // not opened when it resolves outside the download directory; such a request ends with
            // no stream.
            if (!isInsideDir(downloadDir, file)) {
                Log.e(TAG, "路径不在下载目录内:" + pathBuilder.toString());
            } else if (file.exists()) {
                try {
                    in = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    PolyvQOSAnalytics.logError(userId, appId, "android_server_exception", "", "", pathBuilder.toString(), "", PolyvQOSAnalytics.getQOSAnalyticsParam(), PolyvSDKUtil.getExceptionFullMessage(e), "", "");
                }

            } else {
                Log.e(TAG, "文件丢失:" + pathBuilder.toString());
                PolyvQOSAnalytics.logError(userId, appId, "android_server_file_not_found", "", "", pathBuilder.toString(), "", PolyvQOSAnalytics.getQOSAnalyticsParam(), "", "", "");
            }
        } else if (isM3u8File(uri)) {
            Log.d(TAG, String.format("%s %d", decodeUri, PolyvSDKClient.getInstance().getPort()));
            byte[] data = getHlsData(decodeUri);
            if (data != null && data.length != 0) {
                in = new ByteArrayInputStream(data);
            } else {
                PolyvQOSAnalytics.logError(userId, appId, "android_server_get_hls_data_m3u8_error", "", "", decodeUri, "", PolyvQOSAnalytics.getQOSAnalyticsParam(), "", "", "");
                return null;
            }
        } else if (isKeyFile(uri)) {
            Log.d(TAG, String.format("%s %d", decodeUri, PolyvSDKClient.getInstance().getPort()));
            byte[] data = getHlsData(decodeUri);
            // The key must be exactly 16 bytes; any other length is reported and refused.
            if (data == null || data.length == 0 || data.length != 16) {
                PolyvQOSAnalytics.logError(userId, appId, "android_server_get_hls_data_key_error", "", "", decodeUri, "", PolyvQOSAnalytics.getQOSAnalyticsParam(), "", "", "");
                return null;
            }
            in = new ByteArrayInputStream(data);
        }
        if (in != null) {
            // Every branch, playlist and key included, is sent with the video/mp2t type; a path
            // with none of the three suffixes reaches the else branch with no stream and is
            // reported.
            return new Response(Response.Status.OK, "video/mp2t", in);
        } else {
            PolyvQOSAnalytics.logError(userId, appId, "android_server_input_stream_error", "", "", decodeUri, "", PolyvQOSAnalytics.getQOSAnalyticsParam(), "", "", "");
            return null;
        }
    }

    /**
     * @return Returns the hostname.
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * @return Returns the port2.
     */
    public int getPort2() {
        return port;
    }

    /**
     * @param port2 The port2 to set.
     */
    void setPort(int port2) {
        this.port = port2;
    }

    /**
     * @param hostname The hostname to set.
     */
    public void setHostname(String hostname) {
        this.hostname = hostname;
    }
}
