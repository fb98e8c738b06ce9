package logging;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;

/**
 * The app layer's one place for errors that nobody else handles. The Application sets the handler
 * at start; until then errors go to the domain's ExceptionLogger.
 */
public abstract class ErrorLogger {

    /**
     * Public for Kotlin callers, which read it as ErrorLogger.instance.
     */
    public static ErrorLogger instance = new ErrorLogger() {
        @Override
        public void log(Throwable throwable) {
            ExceptionLogger.getInstance().logException(throwable);
        }
    };

    public static ErrorLogger getInstance() {
        return instance;
    }

    /**
     * Replaces the handler for every later call of getInstance.
     */
    public static void setHandler(ErrorLogger handler) {
        instance = handler;
    }

    public abstract void log(Throwable throwable);

    public void logException(Throwable throwable) {
        log(throwable);
    }
}
