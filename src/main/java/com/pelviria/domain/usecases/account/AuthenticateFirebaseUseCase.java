/*
 * Fetches a Firebase token from the account API using the stored user token, then hands that token
 * to a subclass to sign in. If the subclass reports an existing sign-in, all of this is skipped.
 * Subclasses supply the two platform hooks, while this class builds the RxJava 2 chain and wraps
 * it with ReactiveStreamConverter. The token lookup runs on the subscribe scheduler and its result
 * is delivered on the observe scheduler, so authenticateFirebaseWithToken is called on the observe
 * scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.AuthenticateFirebaseRequest;
import com.pelviria.domain.networking.account.responses.AuthenticateFirebaseResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Authenticates the current user to Firebase. If the user is already authenticated with Firebase,
 * the call to {@code execute()} completes without calling the API to get the Firebase token.
 * <p>
 * Implementation details:
 * 1. Reads the user token from the session
 * 2. Calls Account API to get a Firebase token
 * 3. Authenticates with Firebase using that token
 * 4. Completes!
 */
public abstract class AuthenticateFirebaseUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;
    private AccountApiService accountApiService;

    public AuthenticateFirebaseUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository, AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
    }

    protected abstract io.reactivex.Completable authenticateFirebaseWithToken(String token);
    protected abstract boolean isAuthenticated();

    public Completable execute() {
        // isAuthenticated() is evaluated once, while execute builds the chain, not at
        // subscription. A Completable that is kept and subscribed later still acts on that earlier
        // answer.
        return ReactiveStreamConverter.fromRx2Completable(isAuthenticated()
                ? io.reactivex.Completable.complete()
                : getFirebaseTokenForAuthentication().flatMapCompletable(new Function<String, CompletableSource>() {
            @Override
            public CompletableSource apply(String token) throws Exception {
                // Any error from the subclass's sign-in fails the returned Completable. A
                // successful sign-in completes it.
                return authenticateFirebaseWithToken(token);
            }
        }));
    }

    private Single<String> getFirebaseTokenForAuthentication() {
        // firstOrError takes only the first user token and ignores later emissions. If the token
        // source completes without emitting, the chain fails with NoSuchElementException instead
        // of waiting forever.
        return sessionRepository.getUserToken()
                .firstOrError()
                .flatMap(getRequest())
                .flatMap(makeRequest())
                .flatMap(mapToResponse())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<AuthenticateFirebaseResponse, Single<String>> mapToResponse() {
        return new Function<AuthenticateFirebaseResponse, Single<String>>() {
            @Override
            public Single<String> apply(AuthenticateFirebaseResponse response) throws Exception {
                // Only the FirebaseToken field of the API response moves on. Single.just rejects a
                // null value with a NullPointerException, which errors the stream.
                return Single.just(response.FirebaseToken);
            }
        };
    }

    private Function<AuthenticateFirebaseRequest, Single<AuthenticateFirebaseResponse>> makeRequest() {
        return new Function<AuthenticateFirebaseRequest, Single<AuthenticateFirebaseResponse>>() {
            @Override
            public Single<AuthenticateFirebaseResponse> apply(AuthenticateFirebaseRequest request) throws Exception {
                return accountApiService.authenticateFirebaseRx2(request);
            }
        };
    }

    private Function<String, Single<AuthenticateFirebaseRequest>> getRequest() {
        return new Function<String, Single<AuthenticateFirebaseRequest>>() {
            @Override
            public Single<AuthenticateFirebaseRequest> apply(String token) throws Exception {
                // The session's user token becomes the sole argument of the request. Wrapping it
                // in a Single lets this step chain with flatMap.
                return Single.just(new AuthenticateFirebaseRequest(token));
            }
        };
    }
}
