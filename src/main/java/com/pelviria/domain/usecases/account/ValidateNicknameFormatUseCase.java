/*
 * Checks that a nickname contains only letters and spaces; it emits the nickname unchanged when it
 * does and fails with InvalidNicknameFormatException otherwise.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.exceptions.InvalidNicknameFormatException;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class ValidateNicknameFormatUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;

    public ValidateNicknameFormatUseCase(ExecutionSchedulersRx2 executionSchedulers){
        this.executionSchedulers = executionSchedulers;
    }

    public Single<String> execute(final String nickname) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(nickname));
    }

    private io.reactivex.Single<String> createRxSingle(String nickname){
        return io.reactivex.Single.just(nickname)
                .flatMap(validateNickname())
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }

    private Function<String, io.reactivex.Single<String>> validateNickname(){
        return new Function<String, io.reactivex.Single<String>>() {
            @Override
            public io.reactivex.Single<String> apply(String nickname) {
                // The check removes every character that is not a Unicode letter or a space, then
                // compares the result with the original. "Ana María" is unchanged and passes,
                // while "Ana_1" becomes "Ana" and fails. An empty nickname passes.
                if (StringUtils.isNullOrEmpty(nickname) || nickname.equals(nickname.replaceAll("[^\\p{L} ]", ""))) {
                    return io.reactivex.Single.just(nickname);
                } else {
                    return io.reactivex.Single.error(new InvalidNicknameFormatException());
                }
            }
        };
    }
}
