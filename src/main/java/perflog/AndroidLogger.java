/*
 * Lazily created singleton that writes each message to android.util.Log at debug, error, info or
 * warn level under the fixed tag FirebasePerformance.
 */
package perflog;

import android.util.Log;

public class AndroidLogger {
    public static AndroidLogger instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AndroidLogger getInstance() {
        if (instance == null) {
            instance = new AndroidLogger();
        }
        return instance;
    }

    public void debug(String message) {
        Log.d("FirebasePerformance", message);
    }

    public void error(String message) {
        Log.e("FirebasePerformance", message);
    }

    public void info(String message) {
        Log.i("FirebasePerformance", message);
    }

    public void warn(String message) {
        Log.w("FirebasePerformance", message);
    }
}
