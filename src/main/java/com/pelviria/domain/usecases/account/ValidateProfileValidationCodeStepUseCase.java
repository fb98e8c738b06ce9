/*
 * Provides the validation-code step for a subclass's RxJava 1 pipeline. It checks the entered
 * code, pairs it with a token into a ValidateMobilePhoneRequest, sends that to the account service
 * and turns the response into its IsValid flag. Each piece is a small function meant to be chained
 * with zip and flatMap.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.ValidateMobilePhoneRequest;
import com.pelviria.domain.networking.account.responses.ValidateMobilePhoneResponse;
import com.pelviria.domain.usecases.account.exceptions.EmptyValidationCodeException;
import com.pelviria.domain.utils.StringUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ValidateProfileValidationCodeStepUseCase extends ValidateMobilePhoneBaseUseCase {

    public ValidateProfileValidationCodeStepUseCase(AccountApiService accountApiService) {
        super(accountApiService);
    }

    /**
     * Null or empty input yields EmptyValidationCodeException as a stream error, so the request is
     * never sent.
     */
    protected Observable<String> validationCodeAsStream(String validationCode) {
        if (StringUtils.isNullOrEmpty(validationCode)) {
            return Observable.error(new EmptyValidationCodeException());
        }
        return Observable.just(validationCode);
    }

    protected ValidateMobilePhoneRequest createValidationCodeRequest(String token, String validationCode) {
        return new ValidateMobilePhoneRequest(token, validationCode);
    }

    /**
     * Adapter for Observable.zip that takes the token first and the code second, so callers must
     * zip the token stream before the code stream.
     */
    protected Func2<String, String, ValidateMobilePhoneRequest> createRequest() {
        return new Func2<String, String, ValidateMobilePhoneRequest>() {
            @Override
            public ValidateMobilePhoneRequest call(String token, String validationCode) {
                return createValidationCodeRequest(token, validationCode);
            }
        };
    }

    protected Func1<ValidateMobilePhoneRequest, Observable<ValidateMobilePhoneResponse>> performRequest() {
        return new Func1<ValidateMobilePhoneRequest, Observable<ValidateMobilePhoneResponse>>() {
            @Override
            public Observable<ValidateMobilePhoneResponse> call(ValidateMobilePhoneRequest validateMobilePhoneRequest) {
                return accountApiService.validateMobilePhone(validateMobilePhoneRequest);
            }
        };
    }

    /**
     * Emits IsValid as it is; a false value is a normal item, not an error.
     */
    protected Func1<ValidateMobilePhoneResponse, Observable<Boolean>> getValidationResponse() {
        return new Func1<ValidateMobilePhoneResponse, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(ValidateMobilePhoneResponse response) {
                return Observable.just(response.IsValid);
            }
        };
    }
}
