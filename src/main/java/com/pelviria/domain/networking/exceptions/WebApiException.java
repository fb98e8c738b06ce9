package com.pelviria.domain.networking.exceptions;

import java.io.IOException;

/**
 * Holds the error fields reported by the web API. Getters are limited to the message and the display message.
 */
public class WebApiException extends IOException {

    /**
     * The text the server meant to show the user.
     */
    public String getDisplayMessage() {
        return this.DisplayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.DisplayMessage = displayMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.ExceptionMessage = exceptionMessage;
    }

    public void setExceptionType(String exceptionType) {
        this.ExceptionType = exceptionType;
    }

    public void setMessage(String message)
    {
        this.Message = message;
    }

    /**
     * Overload taking a String. It stores text and leaves the Throwable stack trace untouched.
     */
    public void setStackTrace(String stackTrace)
    {
        this.StackTrace = stackTrace;
    }

    /**
     * Returns the Message field, not the Throwable detail message, so null until setMessage runs.
     */
    @Override
    public String getMessage() {
        return this.Message;
    }

    private String DisplayMessage;
    private String ExceptionMessage;
    private String ExceptionType;
    private String Message;
    private String StackTrace;
}
