package app.error;

import com.pelviria.domain.utils.ErrorHandler;
import logging.ErrorLogger;

/**
 * Adapts ErrorLogger to ErrorHandler; every handled throwable goes straight to log.
 */
public class ErrorHandlerAdapter implements ErrorHandler {

    public ErrorLogger handler;

    public ErrorHandlerAdapter(ErrorLogger loggingErrorHandler) {
        handler = loggingErrorHandler;
    }

    @Override
    public void handleError(Throwable throwable) {
        handler.log(throwable);
    }
}
