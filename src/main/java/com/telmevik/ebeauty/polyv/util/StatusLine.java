/*
 * Combines screen helpers for a video player with an HTTP status line value. The static methods
 * read the configuration orientation, make a window full screen, and compute a 16:9 video height
 * that is cached after the first nonzero result. The rest parses a status line such as HTTP/1.1
 * 200 OK into protocol, code and message, builds the same from an OkHttp Response, and prints it
 * back.
 */
package com.telmevik.ebeauty.polyv.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.Protocol;

import java.net.ProtocolException;

import lombok.SneakyThrows;

public class StatusLine {

    public static boolean isLandscape(Context context) {
        // isLandscape and isPortrait each match one configuration value, so a configuration
        // matching neither makes both false.
        return context.getResources().getConfiguration().orientation == 2;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == 1;
    }

    public static void setFullScreen(Activity activity) {
        if(Build.VERSION.SDK_INT < 16) {
            // Both branches set the same window flags; only API 16 and up also change the decor
            // view's system UI visibility.
            activity.getWindow().setFlags(1024, 1024);
        } else {
            View decorView = activity.getWindow().getDecorView();
            activity.getWindow().setFlags(1024, 1024);
            // fullscreen, layout fullscreen, immersive and immersive sticky
            decorView.setSystemUiVisibility(7172);
        }
    }

    private static int cachedVideoHeight = 0;



    public static int getCachedVideoHeight() {
        return cachedVideoHeight;
    }

    public static int computeVideoHeight(Activity activity) {
        // The first nonzero height is kept for the process lifetime, so a later call in the other
        // orientation still returns the first value.
        if(cachedVideoHeight != 0) {
            return cachedVideoHeight;
        } else {
            int[] size = null;
            if(Build.VERSION.SDK_INT < 14) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                size = new int[]{metrics.widthPixels, metrics.heightPixels};
            } else {
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                // For example, a 1080-pixel-wide portrait screen gives 1080 * 9 / 16 = 607, with
                // the fraction dropped by integer division.
                size = new int[]{point.x, point.y};
            }

            // 16:9 height from the screen width in portrait, from the screen height otherwise
            cachedVideoHeight = size[isPortrait(activity)?0:1] * 9 / 16;
            return cachedVideoHeight;
        }
    }

    public static StatusLine fromResponse(Response response) {
        return new StatusLine(response.protocol(), response.code(), response.message());
    }

    /**
     * SneakyThrows lets the checked ProtocolException leave parse without a throws clause, so
     * callers are not forced to catch it.
     */
    @SneakyThrows
    public static StatusLine parse(String statusLine) {
        Protocol protocol;
        int codeStart;
        if (statusLine.startsWith("HTTP/1.")) {
            // For example, "HTTP/1.1 200 OK" has a space at index 8 and minor digit 1, giving
            // HTTP_1_1 with the code starting at index 9. "ICY 200 OK" takes its code from index 4
            // and counts as HTTP_1_0.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            int httpMinorVersion = statusLine.charAt(7) - '0';
            codeStart = 9;
            if (httpMinorVersion == 0) {
                protocol = Protocol.HTTP_1_0;
            } else if (httpMinorVersion == 1) {
                protocol = Protocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } else if (statusLine.startsWith("ICY ")) {
            protocol = Protocol.HTTP_1_0;
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Parse response code like "200". Always 3 digits.
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        int code;
        try {
            code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Parse an optional response message like "OK" or "Not Modified". If it
        // exists, it is separated from the response code by a space.
        String message = "";
        // For "HTTP/1.1 200 OK", index 12 is the space and the message is "OK"; "HTTP/1.1 200"
        // ends right after the code and keeps the empty message.
        if (statusLine.length() > codeStart + 3) {
            if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            message = statusLine.substring(codeStart + 4);
        }

        return new StatusLine(protocol, code, message);
    }

    /** The protocol version the response is using.  */
    public final Protocol protocol;

    /** The response code. */
    public final int code;

    /** The response message returned from the server. */
    public final String message;

    public StatusLine(Protocol protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    @Override public String toString() {
        StringBuilder result = new StringBuilder();
        // Any protocol other than HTTP_1_0 prints as HTTP/1.1, and a null message is left out.
        result.append(protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
        result.append(' ').append(code);
        if (message != null) {
            result.append(' ').append(message);
        }
        return result.toString();
    }

}
