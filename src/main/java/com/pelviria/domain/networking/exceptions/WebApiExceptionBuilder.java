/*
 * Collects the five error fields of a web API error through chained with-methods, each returning
 * the same builder, and then copies them onto a WebApiException supplied by the caller in build.
 * Unset fields stay null and are copied as null, overwriting whatever the exception held. Because
 * build is generic, passing new InvalidAuthenticationTokenException() returns that subtype, ready
 * to throw without a cast.
 */
package com.pelviria.domain.networking.exceptions;

public class WebApiExceptionBuilder {

    private String displayMessage;
    private String exceptionMessage;
    private String exceptionType;
    private String message;
    private String stackTrace;

    public WebApiExceptionBuilder() {

    }

    public <T extends WebApiException> T build(T exception) {
        exception.setMessage(this.message);
        exception.setExceptionMessage(this.exceptionMessage);
        exception.setExceptionType(this.exceptionType);
        // This is the String overload declared on WebApiException; it stores the server's trace
        // text and leaves the Throwable stack trace untouched.
        exception.setStackTrace(this.stackTrace);
        exception.setDisplayMessage(this.displayMessage);

        return exception;
    }

    public WebApiExceptionBuilder withDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
        return this;
    }

    public WebApiExceptionBuilder withExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
        return this;
    }

    public WebApiExceptionBuilder withExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
        return this;
    }

    public WebApiExceptionBuilder withMessage(String message) {
        this.message = message;
        return this;
    }

    public WebApiExceptionBuilder withStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
        return this;
    }
}
