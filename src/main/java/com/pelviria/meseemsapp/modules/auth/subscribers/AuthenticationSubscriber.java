package com.pelviria.meseemsapp.modules.auth.subscribers;

import com.pelviria.domain.analytics.AnalyticsEvent;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.modules.auth.LoginPresenter;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

/**
 * Hands the outcome of a login or sign-up to the presenter. A server error shows the message the
 * server gave for the user; any other failure is logged and shows the generic message.
 */
public class AuthenticationSubscriber implements CompletableSubscriber {

    private final LoginPresenter presenter;
    private final AnalyticsEvent successEvent;

    public AuthenticationSubscriber(LoginPresenter presenter, AnalyticsEvent successEvent) {
        this.presenter = presenter;
        this.successEvent = successEvent;
    }

    @Override
    public void onCompleted() {
        presenter.onAuthenticated(successEvent);
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof WebApiException && ((WebApiException) t).getDisplayMessage() != null
                && !((WebApiException) t).getDisplayMessage().isEmpty()) {
            presenter.onError(((WebApiException) t).getDisplayMessage());
        } else {
            ExceptionLogger.getInstance().logException(t);
            presenter.onConnectionError();
        }
    }
}
