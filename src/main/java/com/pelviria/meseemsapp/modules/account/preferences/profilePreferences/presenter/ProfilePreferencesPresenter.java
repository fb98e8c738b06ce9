/*
 * Turns each screen request into a use-case call, subscribes a matching result handler to it, and
 * keeps each resulting subscription in one composite so unsubscribe can drop them together. Saving
 * the profile is a two-step chain: updateProfile opens the loading dialog and runs the user
 * update, and that handler calls back into validateProfile on completion, whose handler closes the
 * dialog. Phone requests pass the user token the account SDK returns at the moment of the call.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter;

import com.pelviria.domain.usecases.account.UpdateMobilePhoneUseCase;
import com.pelviria.domain.usecases.account.UpdateUserUseCase;
import com.pelviria.domain.usecases.account.ValidateMobilePhoneUseCase;
import com.pelviria.domain.usecases.account.ValidateNicknameFormatUseCase;
import com.pelviria.domain.usecases.account.ValidateProfile2UseCase;
import com.pelviria.domain.usecases.preferences.LoadStatesUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber.LoadStatesSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber.UpdateMobilePhoneSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber.UpdateUserSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber.ValidateMobilePhoneByOTPSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber.ValidateMobilePhoneSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber.ValidateNicknameFormatSubscriber;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber.ValidateProfile2Subscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class ProfilePreferencesPresenter implements ProfilePreferencesContract.Actions {
    private final LoadStatesUseCase loadStatesUseCase;
    private final UpdateUserUseCase updateUserUseCase;
    private final ValidateProfile2UseCase validateProfileUseCase;
    private final ValidateMobilePhoneUseCase validateMobilePhoneUseCase;
    private final UpdateMobilePhoneUseCase updateMobilePhoneUseCase;
    private final ValidateNicknameFormatUseCase validateNicknameFormatUseCase;

    /**
     * Collects the subscription of every request, so the single clear call in unsubscribe drops
     * all of them at once.
     */
    private final CompositeSubscription subscriptions;
    private final ProfilePreferencesContract.View view;

    public ProfilePreferencesPresenter(LoadStatesUseCase loadStatesUseCase, UpdateUserUseCase updateUserUseCase, ValidateProfile2UseCase validateProfileUseCase, ValidateMobilePhoneUseCase validateMobilePhoneUseCase, UpdateMobilePhoneUseCase updateMobilePhoneUseCase, ValidateNicknameFormatUseCase validateNicknameFormatUseCase, ProfilePreferencesContract.View view) {
        this.loadStatesUseCase = loadStatesUseCase;
        this.updateUserUseCase = updateUserUseCase;
        this.validateProfileUseCase = validateProfileUseCase;
        this.validateMobilePhoneUseCase = validateMobilePhoneUseCase;
        this.updateMobilePhoneUseCase = updateMobilePhoneUseCase;
        this.validateNicknameFormatUseCase = validateNicknameFormatUseCase;

        this.subscriptions = new CompositeSubscriptionSetImpl();

        this.view = view;
    }

    /**
     * Does nothing; work starts only through the Actions methods.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        this.subscriptions.clear();
    }

    @Override
    public void updateProfile() {
        // The dialog stays open across both save steps: UpdateUserSubscriber closes it only on
        // error, and on success the validation handler closes it.
        view.showLoadingDialog();
        subscriptions.add(updateUserUseCase.execute().subscribe(new UpdateUserSubscriber(this, view)));
    }

    @Override
    public void validateProfile() {
        // Opens no dialog of its own; when reached through updateProfile, the one opened there is
        // still showing, and ValidateProfile2Subscriber closes it in both outcomes.
        subscriptions.add(validateProfileUseCase.execute().subscribe(new ValidateProfile2Subscriber(view)));
    }

    @Override
    public void loadStates() {
        subscriptions.add(loadStatesUseCase.execute().subscribe(new LoadStatesSubscriber(view)));
    }

    @Override
    public void validateMobilePhone(String mobilePhone) {
        view.showLoadingDialog();
        subscriptions.add(validateMobilePhoneUseCase.execute(PelviRiaAccountSDK.getUserToken(), mobilePhone).subscribe(new ValidateMobilePhoneSubscriber(view)));
    }

    @Override
    public void validateMobilePhoneByOTP(String validationCode) {
        view.showLoadingDialog();
        // Uses the same use case as validateMobilePhone with the code as its second argument; only
        // the handler differs, showing the manual code input instead of an invalid-code message
        // when the result is false.
        subscriptions.add(validateMobilePhoneUseCase.execute(PelviRiaAccountSDK.getUserToken(), validationCode).subscribe(new ValidateMobilePhoneByOTPSubscriber(view)));
    }

    @Override
    public void updateMobilePhone(String mobilePhone) {
        // The result comes back as an integer status, which UpdateMobilePhoneSubscriber maps to
        // messages.
        subscriptions.add(updateMobilePhoneUseCase.execute(PelviRiaAccountSDK.getUserToken(), mobilePhone).subscribe(new UpdateMobilePhoneSubscriber(view)));
    }

    @Override
    public void validateNickname(String nickname) {
        // No token is passed; the handler writes back the nickname the use case returns.
        subscriptions.add(validateNicknameFormatUseCase.execute(nickname).subscribe(new ValidateNicknameFormatSubscriber(view)));
    }
}
