/*
 * Stand-in for the crash-reporting service: what it is given goes to the device log.
 */
package unnamed;

import android.util.Log;

public class CrashReporter {
    public static final String TAG = "CrashReporter";
    public static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }
}
