package com.pelviria.meseemsapp.modules.account.introduction;

/**
 * Where the onboarding carousel leads: the login or the sign-up screen.
 */
public interface IntroductionNavigator {

    void openLogin();

    void openSignUp();
}
