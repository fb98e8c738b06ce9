package com.pelviria.meseemsapp.modules.auth.recoverpassword;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.analytics.events.RecoverPasswordOpenScreenAnalyticsEvent;
import com.pelviria.domain.analytics.events.RecoverPasswordSuccessAnalyticsEvent;
import com.pelviria.domain.networking.exceptions.membership.InvalidUsernameException;
import com.pelviria.domain.usecases.account.RecoverPasswordUseCase;
import com.pelviria.library.utils.Utility;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscribers.CompletableSubscriber;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of the password recovery screen: shows the e-mail it was opened with, checks the
 * e-mail the user sends and asks the server to mail the recovery instructions.
 */
public class RecoverPasswordPresenter {

    private final RecoverPasswordView view;
    private final RecoverPasswordUseCase recoverPasswordUseCase;
    private final AnalyticsEventLogger analyticsLogger;

    private final CompositeSubscription subscriptions;
    private final Disposable showEmail;

    /**
     * The screen builds its presenter before its views exist, so the e-mail is shown once the
     * main thread has finished creating them.
     */
    public RecoverPasswordPresenter(final RecoverPasswordView view, final String email,
                                    RecoverPasswordUseCase recoverPasswordUseCase,
                                    AnalyticsEventLogger analyticsLogger) {
        this.view = view;
        this.recoverPasswordUseCase = recoverPasswordUseCase;
        this.analyticsLogger = analyticsLogger;
        this.subscriptions = new CompositeSubscriptionSetImpl();

        analyticsLogger.log(new RecoverPasswordOpenScreenAnalyticsEvent());
        showEmail = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                view.showEmail(email);
            }
        });
    }

    /**
     * An e-mail that is not valid (or empty) only shows a message; nothing is sent.
     */
    public void requestPassword(String email) {
        if (!Utility.validateEmail(email)) {
            view.showMessage(R.string.error_invalid_email);
            return;
        }

        view.showProgress(R.string.recovering);
        subscriptions.add(recoverPasswordUseCase.execute(email).subscribe(new RecoverPasswordSubscriber()));
    }

    public void unsubscribe() {
        subscriptions.clear();
    }

    /**
     * The screen is gone: nothing more reaches it.
     */
    public void detach() {
        showEmail.dispose();
        subscriptions.clear();
    }

    /**
     * An e-mail the server knows no account for has its own message; any other failure shows the
     * generic one.
     */
    private class RecoverPasswordSubscriber implements CompletableSubscriber {

        @Override
        public void onCompleted() {
            analyticsLogger.log(new RecoverPasswordSuccessAnalyticsEvent());
            view.showSuccess(R.string.recover_password_sent);
        }

        @Override
        public void onError(Throwable t) {
            if (t instanceof InvalidUsernameException) {
                view.showError(R.string.recover_password_unknown_email);
            } else {
                ExceptionLogger.getInstance().logException(t);
                view.showError(R.string.unexpected_error_check_connection);
            }
        }
    }
}
