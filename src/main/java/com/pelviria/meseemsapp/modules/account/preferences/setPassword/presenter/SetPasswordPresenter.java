/*
 * Handles the set-password screen's input checks and request. setPassword sends the password and
 * confirmation through the use case with the current user token. A SetPasswordSubscriber bound to
 * the view takes the result, and each subscription is kept in a composite that unsubscribe clears.
 * setPassword does not run isNewPasswordTooShort or the equality check itself, so a caller that
 * wants them must call them first.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword.presenter;

import com.pelviria.domain.usecases.account.preferences.setPassword.SetPasswordUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.subscriber.SetPasswordSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class SetPasswordPresenter implements SetPasswordContract.Actions {

    private final SetPasswordContract.View setPasswordView;
    private final SetPasswordUseCase setPasswordUseCase;

    /**
     * Collects every request subscription so that unsubscribe can reach all of them at once.
     */
    private final CompositeSubscription subscription;

    public SetPasswordPresenter(SetPasswordContract.View setPasswordView,
                                SetPasswordUseCase setPasswordUseCase) {
        this.setPasswordView = setPasswordView;
        this.setPasswordUseCase = setPasswordUseCase;
        // The composite is built per presenter, so presenters never share subscriptions.
        this.subscription = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void subscribe() {
        //Nothing to do
    }

    @Override
    public void unsubscribe() {
        subscription.clear();
    }

    @Override
    public boolean isNewPasswordEqualsToConfirmationPassword(String newPassword,
                                                                      String newPasswordConfirmation) {
        // Exact, case-sensitive comparison: "abc123" against "ABC123" gives false. A null
        // confirmation gives false, and a null newPassword throws NullPointerException.
        boolean isEqual = newPassword.equals(newPasswordConfirmation);
        return isEqual;
    }

    @Override
    public boolean isNewPasswordTooShort(String newPassword) {
        boolean isTooShort = false;

        // Counts UTF-16 chars: "abcde" (5) is too short and "abcdef" (6) is not. A null password
        // throws NullPointerException.
        if (newPassword.length() < 6) {
            isTooShort = true;
        }
        return isTooShort;
    }


    @Override
    public void setPassword(String newPassword,
                                   String newPasswordConfirmation) {
        // Each call adds a new subscription, so repeated calls send repeated requests. The user
        // token is read from PelviRiaAccountSDK at call time, and results go to a
        // SetPasswordSubscriber built with the View.
        subscription.add(setPasswordUseCase
                .execute(PelviRiaAccountSDK.getUserToken(),
                        newPassword,
                        newPasswordConfirmation)
                .subscribe(new SetPasswordSubscriber(setPasswordView)));
    }
}
