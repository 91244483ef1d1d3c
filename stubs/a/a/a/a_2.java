// Stand-in for the outside logger a.a.a.a_2 (a library class under its shipped name; no registry
// serves it): writes through android.util.Log.
package a.a.a;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "a.a.a";

    private a_2() {
    }

    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
