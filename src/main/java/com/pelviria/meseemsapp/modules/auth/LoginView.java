package com.pelviria.meseemsapp.modules.auth;

import com.pelviria.meseemsapp.BaseView;

/**
 * The login and sign-up screens as their presenter sees them.
 */
public interface LoginView extends BaseView {

    void showProgress();

    void hideProgress();

    /**
     * Shows a message that the server or the screen itself gave for a failed attempt.
     */
    void showErrorMessage(String message);

    /**
     * Shows the generic message for a failure that brought no message of its own.
     */
    void showConnectionErrorMessage();

    /**
     * The user is signed in: the screen leads on to the first interest topics.
     */
    void navigateToNextScreen();
}
