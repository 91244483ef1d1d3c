// Stand-in for the outside logging library's app.logging.util.Logger (no registry serves it):
// writes through android.util.Log.
package app.logging.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "app.logging.util";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
