package com.pelviria.domain.services.progress;

/**
 * Reads and sets a single process-finished flag.
 */
public interface NotificationStatusObserver {

    boolean isProcessFinished();

    void setProcessFinished(boolean processFinished);
}
