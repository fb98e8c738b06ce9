/*
 * Passes every error given to handleError unchanged to the injected ExceptionLogger, adding no
 * filtering or handling of its own.
 */
package com.pelviria.meseemsapp.analytics;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.utils.ErrorHandler;

public class CrashlyticsErrorHandler implements ErrorHandler {

    ExceptionLogger logger;
    public CrashlyticsErrorHandler(ExceptionLogger logger){
        this.logger = logger;
    }

    @Override
    public void handleError(Throwable e) {
        logger.logException(e);
    }
}
