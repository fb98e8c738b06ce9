package com.pelviria.domain.usecases.media;

/**
 * The outcome of one compression: success, or the error that stopped it.
 */
public class VideoCompressResult {

    private final boolean succeeded;
    private final Throwable exception;

    public VideoCompressResult(boolean succeeded, Throwable exception) {
        this.succeeded = succeeded;
        this.exception = exception;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    /**
     * Null when the compression succeeded.
     */
    public Throwable getException() {
        return exception;
    }
}
