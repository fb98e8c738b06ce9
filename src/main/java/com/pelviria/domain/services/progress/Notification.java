package com.pelviria.domain.services.progress;

/**
 * Defines the minimal progress contract shared by notifications: a progress value and a completed
 * flag.
 */
public interface Notification {
    int getProgress();

    boolean isCompleted();
}
