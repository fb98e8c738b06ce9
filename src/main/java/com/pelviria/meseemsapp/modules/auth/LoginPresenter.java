/*
 * Turns each sign-in or sign-up request into one subscription. The request shows progress, runs
 * its use case, and subscribes an AuthenticationSubscriber that holds this presenter and the
 * analytics event for that kind of success. The public result methods are the way back to the
 * view, and each of them hides progress first. All running attempts share one
 * CompositeSubscription.
 */
package com.pelviria.meseemsapp.modules.auth;

import com.pelviria.domain.analytics.AnalyticsEvent;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.events.RegisterEmailSuccessAnalyticsEvent;
import com.pelviria.domain.analytics.events.SignInEmailSuccessAnalyticsEvent;
import com.pelviria.domain.analytics.events.SignInFacebookSuccessAnalyticsEvent;
import com.pelviria.domain.usecases.account.AuthenticateUserUseCase;
import com.pelviria.domain.usecases.account.AuthenticateWithFacebookUseCase;
import com.pelviria.domain.usecases.account.CreateUserUseCase;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.modules.auth.subscribers.AuthenticationSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

/**
 * Presenter of the login and sign-up screens: signs the user in with e-mail and password or with
 * a Facebook token, or creates the account, and tells the view how it went. A successful attempt
 * is logged to analytics before the view moves on.
 */
public class LoginPresenter implements BaseActions {

    private final LoginView view;
    private final AnalyticsEventLogger analyticsLogger;
    private final AuthenticateUserUseCase authenticateUserUseCase;
    private final AuthenticateWithFacebookUseCase authenticateWithFacebookUseCase;
    private final CreateUserUseCase createUserUseCase;

    /**
     * Holds every attempt that is still running. Calling login twice adds two subscriptions, and
     * both run until they end or unsubscribe clears them.
     */
    private final CompositeSubscription subscriptions;

    public LoginPresenter(LoginView view, AnalyticsEventLogger analyticsLogger,
                          AuthenticateUserUseCase authenticateUserUseCase,
                          AuthenticateWithFacebookUseCase authenticateWithFacebookUseCase,
                          CreateUserUseCase createUserUseCase) {
        this.view = view;
        this.analyticsLogger = analyticsLogger;
        this.authenticateUserUseCase = authenticateUserUseCase;
        this.authenticateWithFacebookUseCase = authenticateWithFacebookUseCase;
        this.createUserUseCase = createUserUseCase;
        this.subscriptions = new CompositeSubscriptionSetImpl();
    }

    /**
     * Empty, because nothing is started when the view attaches. Attempts begin only from login,
     * loginWithFacebook and signUp.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Drops the attempts still running; their results no longer reach the view.
     */
    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void login(String email, String password) {
        // Progress is shown before subscribing. If the use case finishes synchronously, its
        // hideProgress still comes after this call, so no dialog is left on screen.
        view.showProgress();
        subscriptions.add(authenticateUserUseCase.execute(email, password)
                .subscribe(new AuthenticationSubscriber(this, new SignInEmailSuccessAnalyticsEvent())));
    }

    public void loginWithFacebook(String facebookToken) {
        view.showProgress();
        // The token is passed to the use case as given. A successful result is logged as a
        // Facebook sign-in.
        subscriptions.add(authenticateWithFacebookUseCase.execute(facebookToken)
                .subscribe(new AuthenticationSubscriber(this, new SignInFacebookSuccessAnalyticsEvent())));
    }

    public void signUp(String fullName, String email, String password) {
        view.showProgress();
        // Account creation reuses the same subscriber type, with the registration event as its
        // success event.
        subscriptions.add(createUserUseCase.execute(fullName, email, password)
                .subscribe(new AuthenticationSubscriber(this, new RegisterEmailSuccessAnalyticsEvent())));
    }

    /**
     * The success event is logged before navigateToNextScreen, because the screen that implements
     * it finishes its activity.
     */
    public void onAuthenticated(AnalyticsEvent successEvent) {
        view.hideProgress();
        analyticsLogger.log(successEvent);
        view.navigateToNextScreen();
    }

    /**
     * The message reaches the view unchanged. Progress is hidden first, so the error does not
     * appear behind a spinner.
     */
    public void onError(String message) {
        view.hideProgress();
        view.showErrorMessage(message);
    }

    /**
     * Used for failures that have no message of their own; the view picks the generic text.
     */
    public void onConnectionError() {
        view.hideProgress();
        view.showConnectionErrorMessage();
    }
}
