/*
 * Base for phone validation use cases; it holds the account API service and turns a session token
 * into a one-item stream.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.account.exceptions.EmptyTokenException;
import com.pelviria.domain.utils.StringUtils;

import rx.Observable;

public abstract  class ValidateMobilePhoneBaseUseCase {
    protected final AccountApiService accountApiService;

    public ValidateMobilePhoneBaseUseCase(AccountApiService accountApiService) {
        this.accountApiService = accountApiService;
    }

    protected Observable<String> tokenAsStream(String token){
        // A null or empty token becomes an EmptyTokenException error, so a zip that includes this
        // stream emits that error instead of building a request.
        if(StringUtils.isNullOrEmpty(token)) return Observable.error(new EmptyTokenException());
        else return Observable.just(token);
    }
}
