package logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Writes to the crash reports: messages into the log sent with the next report, errors as
 * non-fatal reports.
 */
public class Logger {

    public static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void logError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
