// Stand-in for the outside logging library's app.util.log.Logger (no registry serves it):
// writes through android.util.Log.
package app.util.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "app.util.log";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
