/*
 * Adapts ErrorHandler to an ErrorLogger: each throwable passed to handleError() is forwarded
 * unchanged to the logger's log().
 */
package app.error;

import com.pelviria.domain.utils.ErrorHandler;
import logging.ErrorLogger;

public class ErrorHandlerAdapter implements ErrorHandler {

    public ErrorLogger logger;

    public ErrorHandlerAdapter(ErrorLogger loggingErrorHandler) {
        logger = loggingErrorHandler;
    }

    @Override
    public void handleError(Throwable throwable) {
        logger.log(throwable);
    }
}
