/*
 * Runs the identity validation requests for the view: loading stored identity info, submitting a
 * phone number, and submitting a validation code typed by the user or read from an SMS. Each
 * action executes a use case and subscribes a dedicated subscriber that reports the result to the
 * view. The subscription is added to one shared composite. The current user token is read from the
 * account SDK at the moment of each request. unsubscribe cancels all pending requests at once;
 * subscribe does nothing.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import com.pelviria.domain.usecases.account.GetIdentityValidationInfoUseCase;
import com.pelviria.domain.usecases.account.ValidateProfileWithNumberInput;
import com.pelviria.domain.usecases.account.ValidateProfileWithPhoneNumberUseCase;
import com.pelviria.domain.usecases.account.ValidateProfileWithValidationCodeUseCase;
import com.pelviria.domain.usecases.models.IdentityValidationInfoModel;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;
import com.pelviria.meseemsapp.modules.account.useInvite.subscribers.GetIdentityValidationInfoSubscriber;
import com.pelviria.meseemsapp.modules.account.useInvite.subscribers.ValidateProfileWithPhoneNumberSubscriber;
import com.pelviria.meseemsapp.modules.account.useInvite.subscribers.ValidateProfileWithValidationCodeByOTPSubscriber;
import com.pelviria.meseemsapp.modules.account.useInvite.subscribers.ValidateProfileWithValidationCodeSubscriber;

import rx.subscriptions.CompositeSubscription;

public class IdentityValidationPresenter implements IdentityValidationContract.Actions {

    private final IdentityValidationContract.View view;
    private final GetIdentityValidationInfoUseCase getIdentityValidationInfoUseCase;
    private final ValidateProfileWithPhoneNumberUseCase validateProfileWithPhoneNumberUseCase;
    private final ValidateProfileWithValidationCodeUseCase validateProfileWithValidationCodeUseCase;
    /**
     * Holds every in-flight request; clear empties it but leaves it usable, so requests made after
     * unsubscribe are still tracked.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    public IdentityValidationPresenter(GetIdentityValidationInfoUseCase getIdentityValidationInfoUseCase,
                                       ValidateProfileWithPhoneNumberUseCase validateProfileWithPhoneNumberUseCase,
                                       ValidateProfileWithValidationCodeUseCase validateProfileWithValidationCodeUseCase,
                                       IdentityValidationContract.View view) {
        this.view = view;
        this.getIdentityValidationInfoUseCase = getIdentityValidationInfoUseCase;
        this.validateProfileWithPhoneNumberUseCase = validateProfileWithPhoneNumberUseCase;
        this.validateProfileWithValidationCodeUseCase = validateProfileWithValidationCodeUseCase;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear cancels every pending request, so no subscriber reaches the view after the
        // fragment detaches.
        subscriptions.clear();
    }

    @Override
    public void loadIdentityInfo() {
        subscriptions.add(getIdentityValidationInfoUseCase
                .execute()
                .subscribe(new GetIdentityValidationInfoSubscriber(view)));
    }

    @Override
    public void validateProfileWithPhoneNumber(IdentityValidationInfoModel identityInfo) {
        // The token is fetched now for this request and is not stored in the presenter.
        ValidateProfileWithNumberInput validateProfileWithNumberInput =
                new ValidateProfileWithNumberInput(PelviRiaAccountSDK.getUserToken(),
                        identityInfo);
        subscriptions.add(validateProfileWithPhoneNumberUseCase
                .execute(validateProfileWithNumberInput)
                .subscribe(new ValidateProfileWithPhoneNumberSubscriber(view)));
    }

    @Override
    public void validateProfileWithValidationCode(String validationCode) {
        subscriptions.add(validateProfileWithValidationCodeUseCase
                .execute(PelviRiaAccountSDK.getUserToken(), validationCode)
                .subscribe(new ValidateProfileWithValidationCodeSubscriber(view)));
    }

    @Override
    public void validateProfileWithValidationCodeByOTP(String otp) {
        // Same use case as a typed code, but a different subscriber handles the outcome of a code
        // read from an SMS.
        subscriptions.add(validateProfileWithValidationCodeUseCase
                .execute(PelviRiaAccountSDK.getUserToken(), otp)
                .subscribe(new ValidateProfileWithValidationCodeByOTPSubscriber(view)));
    }
}
