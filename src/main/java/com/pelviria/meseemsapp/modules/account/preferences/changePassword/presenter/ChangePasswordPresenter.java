package com.pelviria.meseemsapp.modules.account.preferences.changePassword.presenter;

import com.pelviria.domain.usecases.account.preferences.changePassword.ChangePasswordUseCase;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.subscriber.ChangePasswordSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

/**
 * Holds the local password rules of the change-password screen and sends the change. Every
 * request subscription is kept in one CompositeSubscription so unsubscribe releases them together.
 */
public class ChangePasswordPresenter implements ChangePasswordContract.Actions {

    private static final int MIN_PASSWORD_LENGTH = 6;

    private final ChangePasswordContract.View changePasswordView;
    private final ChangePasswordUseCase changePasswordUseCase;
    private final CompositeSubscription subscription;

    public ChangePasswordPresenter(ChangePasswordContract.View changePasswordView,
                                   ChangePasswordUseCase changePasswordUseCase) {
        this.changePasswordView = changePasswordView;
        this.changePasswordUseCase = changePasswordUseCase;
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
    public boolean isPasswordEmpty(String password) {
        return StringUtils.isNullOrEmpty(password);
    }

    @Override
    public boolean isNewPasswordToShort(String newPassword) {
        return newPassword == null || newPassword.length() < MIN_PASSWORD_LENGTH;
    }

    @Override
    public boolean isNewPasswordEqualsToConfirmationPassword(String newPassword, String newPasswordConfirmation) {
        return newPassword != null && newPassword.equals(newPasswordConfirmation);
    }

    @Override
    public void changePassword(String currentPassword, String newPassword) {
        // The use case takes the token first; the user token is read from the account SDK at call
        // time.
        subscription.add(changePasswordUseCase
                .execute(PelviRiaAccountSDK.getUserToken(), currentPassword, newPassword)
                .subscribe(new ChangePasswordSubscriber(changePasswordView)));
    }
}
