/*
 * Holds one process-wide exception logger. initWith installs or replaces it. getInstance returns
 * it or, if none was set yet, installs and returns a logger that discards every exception.
 */
package com.pelviria.domain.analytics.crashes;

public abstract class  ExceptionLogger {
    private static ExceptionLogger instance;

    public static void initWith(ExceptionLogger instance) {
        ExceptionLogger.instance = instance;
    }

    public static ExceptionLogger getInstance() {
        if (instance == null) {
            instance = new ExceptionLogger() {
                @Override
                public void logException(Throwable exception) {
                }
            };
        }
        return instance;
    }



    public abstract void logException(Throwable exception);
}
