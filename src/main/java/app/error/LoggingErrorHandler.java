package app.error;

import com.pelviria.domain.utils.StringUtils;
import logging.ErrorLogger;
import logging.Logger;

public class LoggingErrorHandler extends ErrorLogger {

    @Override
    public void log(Throwable throwable) {
        // Null throwables are ignored. A non-empty message is logged first, then the error itself.
        if (throwable != null) {
            if (!StringUtils.isNullOrEmpty(throwable.getMessage())) {
                Logger.getInstance().logMessage(throwable.getMessage());
            }
            Logger.getInstance().logError(throwable);
        }

    }
}
