// Stand-in for the outside logging library's logging.Logger (no registry serves it):
// writes through android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "logging";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
