/*
 * Signs a user in with a Facebook token, following the same pipeline as the password sign-in.
 * Device data from the session is zipped into a request, the account API is called, and the
 * returned profile is mapped and saved to the session. Each step comes from a small factory
 * method, and the chain is wrapped with ReactiveStreamConverter. It is subscribed on the subscribe
 * scheduler and observed on the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.AuthenticateWithFacebookRequest;
import com.pelviria.domain.networking.account.responses.AuthenticateWithFacebookResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

public class AuthenticateWithFacebookUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;
    private AccountApiService accountApiService;

    public AuthenticateWithFacebookUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository,
                                           AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
    }

    public Completable execute(final String facebookToken) {
        // Order matters here: the profile can only be saved after the API responds, and the API is
        // only called once the request has been built. An error at any step skips the remaining
        // steps and errors the returned Completable.
        return ReactiveStreamConverter.fromRx2Completable(createRequest(facebookToken)
                .flatMap(performAuthenticationRequest())
                .map(mapResponseToProfile())
                .flatMapCompletable(saveProfile())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler()));
    }

    private Single<AuthenticateWithFacebookRequest> createRequest(final String facebookToken) {
        // The request is built only after all three session values succeed. A failure in any of
        // them ends the chain before the Facebook token is sent.
        return Single.zip(sessionRepository.getDeviceId(), sessionRepository.getDeviceOS(), sessionRepository.getApiVersion(),
                new Function3<String, String, Integer, AuthenticateWithFacebookRequest>() {
                    @Override
                    public AuthenticateWithFacebookRequest apply(String deviceId, String deviceOs, Integer apiVersion) {
                        AuthenticateWithFacebookRequest request = new AuthenticateWithFacebookRequest();
                        request.DeviceOS = deviceOs;
                        // The Facebook token comes from execute's argument; the other fields come
                        // from the session.
                        request.FacebookToken = facebookToken;
                        request.ApiVersion = apiVersion;
                        request.DeviceId = deviceId;
                        return request;
                    }
                });
    }

    private Function<AuthenticateWithFacebookRequest, Single<AuthenticateWithFacebookResponse>> performAuthenticationRequest() {
        return new Function<AuthenticateWithFacebookRequest, Single<AuthenticateWithFacebookResponse>>() {
            @Override
            public Single<AuthenticateWithFacebookResponse> apply(AuthenticateWithFacebookRequest request) {
                // This call returns a Single, which flatMap subscribes to once the request is
                // ready.
                return accountApiService.authenticateWithFacebook(request);
            }
        };
    }

    private Function<AuthenticateWithFacebookResponse, AppUserProfileDto> mapResponseToProfile() {
        return new Function<AuthenticateWithFacebookResponse, AppUserProfileDto>() {
            @Override
            public AppUserProfileDto apply(AuthenticateWithFacebookResponse response) {
                // Only the profile part of the response is used. A null Profile fails RxJava 2's
                // map with a NullPointerException.
                return response.Profile;
            }
        };
    }

    private Function<AppUserProfileDto, CompletableSource> saveProfile() {
        return new Function<AppUserProfileDto, CompletableSource>() {
            @Override
            public CompletableSource apply(AppUserProfileDto dto) {
                // The DTO is converted by ProfileMapper before storage. Completion of setProfile
                // completes the use case.
                return sessionRepository.setProfile(ProfileMapper.mapToEntity(dto));
            }
        };
    }
}
