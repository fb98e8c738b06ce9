/*
 * Holds one boolean finished flag, false until set, which the notifying visitor writes and the
 * filter reads after each visit.
 */
package com.pelviria.meseemsapp.services.survey;

import com.pelviria.domain.services.progress.NotificationStatusObserver;

public class NotificationStatusObserverImpl implements NotificationStatusObserver {

    private boolean processFinished;

    @Override
    public void setProcessFinished(boolean processFinished) {
        this.processFinished = processFinished;
    }

    @Override
    public boolean isProcessFinished() {
        return processFinished;
    }
}
