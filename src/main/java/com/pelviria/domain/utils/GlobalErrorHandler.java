package com.pelviria.domain.utils;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;

import io.reactivex.functions.Consumer;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

/**
 * If the onError is not implemented/set by Application Developer, RxJava uses OnErrorNotImplementedException which crashes the App.
 * GlobalErrorHandler registers to the global error handler of RxJava in order to avoid crashes and eventually log the exceptions or at least warn the developer.
 * <p>
 * Only a single error handler registration is allowed.
 * Use of static methods to handle the global exception is done to ensure that there is only one registration and that this registration cannot be accidentally changed.
 */
public class GlobalErrorHandler {
    private static ErrorHandler errorHandler;
    private static boolean registered = false;

    /**
     * @param handler is the implementation of RxJava ErrorHandler interface
     * @return true if registration was successful
     */
    public static boolean registerErrorHandler(ErrorHandler handler) {
        // Only the first call registers anything. Every later call returns false, even if the
        // first attempt failed.
        boolean registrationSuccessful = false;

        if (!registered) {
            try {
                errorHandler = handler;
                // Clears earlier RxJava 1 plugins first, because RxJava 1 rejects a second error
                // handler with an IllegalStateException.
                RxJavaPlugins.getInstance().reset();

                // Register RxJava v1.x error handler
                RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
                    @Override
                    public void handleError(Throwable e) {
                        // Reads the static field at call time, so errors go to the handler stored
                        // above.
                        errorHandler.handleError(e);
                    }
                });

                // Set as soon as the RxJava 1 handler is in place, so the method returns true even
                // if the RxJava 2 registration below throws.
                registrationSuccessful = true;

                // Register RxJava v2.x error handler
                io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorHandler.handleError(throwable);
                    }
                });
            } catch (Exception e) {
                ExceptionLogger.getInstance().logException(new GlobalErrorHandlerException("Unable to register global error handler"));
            } finally {
                // Makes sure that we don't try to override handler after first attempt of registration
                registered = true;
            }
        }

        return registrationSuccessful;
    }

    private static class GlobalErrorHandlerException extends Exception {
        private GlobalErrorHandlerException(String message) {
            super(message);
        }
    }
}
