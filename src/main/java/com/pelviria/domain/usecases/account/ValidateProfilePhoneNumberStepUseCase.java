/*
 * Supplies the phone-number step pieces that a subclass wires into an RxJava 1 pipeline. They
 * check the entered number, build the update request with a token, call the account service and
 * pull the Validation value from the response.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.UpdateMobilePhoneRequest;
import com.pelviria.domain.networking.account.responses.UpdateMobilePhoneResponse;
import com.pelviria.domain.usecases.account.exceptions.EmptyPhoneNumberException;
import com.pelviria.domain.utils.StringUtils;

import rx.Observable;
import rx.functions.Func1;

public abstract class ValidateProfilePhoneNumberStepUseCase extends ValidateMobilePhoneBaseUseCase {

    public ValidateProfilePhoneNumberStepUseCase(AccountApiService accountApiService) {
        super(accountApiService);
    }

    /**
     * A null or empty number becomes an EmptyPhoneNumberException error instead of a value, so a
     * zip that combines it fails before any request is built.
     */
    protected Observable<String> phoneNumberAsStream(String phoneNumber) {
        if (StringUtils.isNullOrEmpty(phoneNumber)) {
            return Observable.error(new EmptyPhoneNumberException());
        }
        return Observable.just(phoneNumber);
    }

    protected UpdateMobilePhoneRequest createRequest(String token, String phoneNumber) {
        return new UpdateMobilePhoneRequest(token, phoneNumber);
    }

    /**
     * Emits the server's Validation field unchanged; interpreting it is left to the subscriber.
     */
    protected Func1<UpdateMobilePhoneResponse, Observable<Integer>> getContactValidationCode() {
        return new Func1<UpdateMobilePhoneResponse, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(UpdateMobilePhoneResponse response) {
                return Observable.just(response.Validation);
            }
        };
    }

    /**
     * Returned as a function for flatMap, so the service is called once for each request emitted
     * upstream.
     */
    protected Func1<UpdateMobilePhoneRequest, Observable<UpdateMobilePhoneResponse>> performRequest() {
        return new Func1<UpdateMobilePhoneRequest, Observable<UpdateMobilePhoneResponse>>() {
            @Override
            public Observable<UpdateMobilePhoneResponse> call(UpdateMobilePhoneRequest updateMobilePhoneRequest) {
                return accountApiService.updateMobilePhone(updateMobilePhoneRequest);
            }
        };
    }
}
