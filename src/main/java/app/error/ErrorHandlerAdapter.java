package app.error;

import common.ErrorHandler;
import errorhandling.ErrorLogger;

/**
 * Adapts ErrorLogger to ErrorHandler; every handled throwable goes straight to log.
 */
public class ErrorHandlerAdapter implements ErrorHandler {

    public ErrorLogger handler;

    public ErrorHandlerAdapter(ErrorLogger loggingErrorHandler) {
        handler = loggingErrorHandler;
    }

    @Override
    public void handle(Throwable throwable) {
        handler.log(throwable);
    }
}
