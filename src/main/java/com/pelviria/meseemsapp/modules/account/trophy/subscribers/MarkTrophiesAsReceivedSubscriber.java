/*
 * Ends the fire-and-forget marking request: completion needs no action, and a failure is only
 * passed to the exception logger, never shown to the user.
 */
package com.pelviria.meseemsapp.modules.account.trophy.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class MarkTrophiesAsReceivedSubscriber implements CompletableSubscriber
{
    @Override
    public void onCompleted()
    {

    }

    @Override
    public void onError(Throwable error)
    {
        ExceptionLogger.getInstance().logException(error);
    }
}
