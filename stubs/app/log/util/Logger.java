// Stand-in for the outside logging library's app.log.util.Logger (no registry serves it):
// writes through android.util.Log.
package app.log.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "app.log.util";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
