package app.error;

import common.StringUtils;
import errorhandling.ErrorLogger;
import logging.Logger;

public class LoggingErrorHandler extends ErrorLogger {

    @Override
    public void log(Throwable throwable) {
        // Null throwables are ignored. A non-blank message is logged first, then the error itself.
        if (throwable != null) {
            if (!StringUtils.isBlank(throwable.getMessage())) {
                Logger.getInstance().logMessage(throwable.getMessage());
            }
            Logger.getInstance().logError(throwable);
        }

    }
}
