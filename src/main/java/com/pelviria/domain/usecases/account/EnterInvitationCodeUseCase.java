/*
 * Sends a user's invitation code to the account API and reports only success or failure, never the
 * response body. execute wraps an RxJava 2 Completable built in a fixed order: createRequest
 * checks the code and pairs it with the user id in a request, performRequest sends that request,
 * and mapToCompletable drops the response. An empty code fails the stream with
 * EmptyInvitationCodeException, and no request is sent. The whole chain is subscribed on the
 * injected subscribe scheduler, and results arrive on its observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.EnterInvitationCodeRequest;
import com.pelviria.domain.networking.account.responses.EnterInvitationCodeResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.exceptions.EmptyInvitationCodeException;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class EnterInvitationCodeUseCase {

  private final ExecutionSchedulersRx2 schedulers;

  private final AccountApiService accountApiService;

  public EnterInvitationCodeUseCase(ExecutionSchedulersRx2 schedulers,
      AccountApiService accountApiService) {

    this.schedulers = schedulers;
    this.accountApiService = accountApiService;
  }

  /**
   * Callers get the project's own Completable type, converted from the RxJava 2 chain built below.
   */
  public Completable execute(String code, String userId) {

    return ReactiveStreamConverter.fromRx2Completable(createRx2Completable(code, userId));
  }

  private io.reactivex.Completable createRx2Completable(String code, String userId) {

    // subscribeOn sits after the API call, so the check and the network call both run on the
    // subscribe scheduler. observeOn then moves completion or error delivery to the observe
    // scheduler.
    return createRequest(code, userId)
        .flatMap(performRequest())
        .flatMapCompletable(mapToCompletable())
        .subscribeOn(schedulers.getSubscribeScheduler())
        .observeOn(schedulers.getObserveScheduler());
  }

  private Single<EnterInvitationCodeRequest> createRequest(String code, String userId) {

    // zip emits only once both sources succeed, so a failed check errors the zip and
    // performRequest never runs. The BiFunction gets its values in source order, user id first and
    // code second.
    return Single.zip(Single.just(userId),
        validateCode(code),
        new BiFunction<String, String, EnterInvitationCodeRequest>() {
          @Override
          public EnterInvitationCodeRequest apply(String userId, String code) {

            return new EnterInvitationCodeRequest(userId, code);
          }
        }
    );
  }

  private Single<String> validateCode(String code) {

    return Single.just(code)
        .flatMap(new Function<String, Single<String>>() {
          @Override
          public Single<String> apply(String code) {

            // An empty code is rejected here, before any request object is built.
            if (StringUtils.isNullOrEmpty(code)) {
              return Single.error(new EmptyInvitationCodeException());
            }
            return Single.just(code);
          }
        });
  }

  private Function<EnterInvitationCodeRequest, Single<EnterInvitationCodeResponse>>
      performRequest() {

    return new Function<EnterInvitationCodeRequest, Single<EnterInvitationCodeResponse>>() {
      @Override
      public Single<EnterInvitationCodeResponse> apply(EnterInvitationCodeRequest request) {

        return accountApiService.enterInvitationCode(request);
      }
    };
  }

  private Function<EnterInvitationCodeResponse, io.reactivex.Completable> mapToCompletable() {

    return new Function<EnterInvitationCodeResponse, io.reactivex.Completable>() {
      @Override
      public io.reactivex.Completable apply(EnterInvitationCodeResponse response) {

        // Any successful response completes the stream whatever it holds. An error from
        // enterInvitationCode reaches the caller through the earlier flatMap instead.
        return io.reactivex.Completable.complete();
      }
    };
  }
}
