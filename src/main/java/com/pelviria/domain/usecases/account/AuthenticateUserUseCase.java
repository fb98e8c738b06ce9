/*
 * Signs a user in with email and password. Device id, OS and API version are read from the session
 * and sent with the credentials to the account API. The returned profile DTO is then mapped to a
 * Profile entity and stored in the session. The Completable finishes once the profile is saved,
 * and any failing step errors it. Work is subscribed on the subscribe scheduler and completion is
 * delivered on the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.AuthenticateWithPasswordRequest;
import com.pelviria.domain.networking.account.responses.AuthenticateWithPasswordResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

public class AuthenticateUserUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;
    private AccountApiService accountApiService;

    public AuthenticateUserUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository,
                                   AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
    }

    public Completable execute(final String email, final String password) {
        // Steps run strictly in order: build request, call API, extract profile, save it. No API
        // call is made until every session value has been read.
        return ReactiveStreamConverter.fromRx2Completable(createRequest(email, password)
                .flatMap(new Function<AuthenticateWithPasswordRequest, Single<AuthenticateWithPasswordResponse>>() {
                    @Override
                    public Single<AuthenticateWithPasswordResponse> apply(AuthenticateWithPasswordRequest request) {
                        return accountApiService.authenticateWithPasswordRx2(request);
                    }
                })
                .map(new Function<AuthenticateWithPasswordResponse, AppUserProfileDto>() {
                    @Override
                    public AppUserProfileDto apply(AuthenticateWithPasswordResponse response) {
                        // response.Profile is passed on unchanged. If it is null, RxJava 2's map
                        // fails the stream with a NullPointerException.
                        return response.Profile;
                    }
                })
                .flatMapCompletable(new Function<AppUserProfileDto, CompletableSource>() {
                    @Override
                    public CompletableSource apply(AppUserProfileDto dto) {
                        // The session receives the mapped entity, not the DTO. The Completable
                        // from setProfile decides when the whole use case completes.
                        Profile profile = ProfileMapper.mapToEntity(dto);
                        return sessionRepository.setProfile(profile);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler()));
    }

    private Single<AuthenticateWithPasswordRequest> createRequest(final String email, final String password) {
        // zip waits for all three session Singles and builds the request only if each one
        // succeeds. If any fails, the others are disposed and the stream errors before the API is
        // called.
        return Single.zip(sessionRepository.getDeviceId(), sessionRepository.getDeviceOS(), sessionRepository.getApiVersion(),
                new Function3<String, String, Integer, AuthenticateWithPasswordRequest>() {
                    @Override
                    public AuthenticateWithPasswordRequest apply(String deviceId, String deviceOs, Integer apiVersion) {
                        // Email and password are captured from execute's arguments, while the
                        // other three fields come from the zipped session values.
                        AuthenticateWithPasswordRequest request = new AuthenticateWithPasswordRequest();
                        request.DeviceOS = deviceOs;
                        request.Email = email;
                        request.Password = password;
                        request.ApiVersion = apiVersion;
                        request.DeviceId = deviceId;
                        return request;
                    }
                });
    }
}
