package com.pelviria.library.services.answersubmission;

/**
 * Progress reporting for the bodies of the answer-submission requests.
 */
public class OkHttpProgressClientFactory {

    /**
     * Told how much of a body has gone through: bytesRead of contentLength (-1 when unknown),
     * with done true on the last call.
     */
    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }
}
