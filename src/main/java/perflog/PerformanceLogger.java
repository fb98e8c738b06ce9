/*
 * Singleton gate in front of AndroidLogger. Every log method does nothing unless enabled is true,
 * and the flag starts false. The format variants build the string only after that check, so a
 * disabled logger pays no formatting cost. There is no error-free path around the flag:
 * setEnabled(true) must be called before anything is logged.
 */
package perflog;

import java.util.Locale;

public class PerformanceLogger {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    public static volatile PerformanceLogger instance;
    public boolean enabled;
    public final AndroidLogger delegate;

    public PerformanceLogger() {
        // A null delegate makes the other constructor fall back to the shared AndroidLogger.
        this(null);
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two racing threads from both constructing one.
     */
    public static PerformanceLogger getInstance() {
        if (instance == null) {
            synchronized (PerformanceLogger.class) {
                if (instance == null) {
                    instance = new PerformanceLogger();
                }
            }
        }
        return instance;
    }

    public void debug(String message) {
        if (this.enabled) {
            this.delegate.debug(message);
        }
    }

    public void debugFormat(String format, Object... args) {
        if (this.enabled) {
            // Locale.ENGLISH keeps numbers and separators in the output the same whatever the
            // device locale.
            this.delegate.debug(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void error(String message) {
        if (this.enabled) {
            this.delegate.error(message);
        }
    }

    public void errorFormat(String format, Object... args) {
        if (this.enabled) {
            this.delegate.error(String.format(Locale.ENGLISH, format, args));
        }
    }

    public void info(String message) {
        if (this.enabled) {
            this.delegate.info(message);
        }
    }

    public void infoFormat(String format, Object... args) {
        if (this.enabled) {
            this.delegate.info(String.format(Locale.ENGLISH, format, args));
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void warn(String message) {
        if (this.enabled) {
            this.delegate.warn(message);
        }
    }

    public void warnFormat(String format, Object... args) {
        if (this.enabled) {
            this.delegate.warn(String.format(Locale.ENGLISH, format, args));
        }
    }

    public PerformanceLogger(AndroidLogger androidLogger) {
        this.enabled = false;
        // Logging starts disabled, and the delegate is never null after construction.
        this.delegate = androidLogger == null ? AndroidLogger.getInstance() : androidLogger;
    }
}
