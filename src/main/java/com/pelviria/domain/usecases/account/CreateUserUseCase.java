/*
 * Registers a new user. It zips device id, OS and API version from the session with the given
 * name, email and password into a request. The request is sent to the account API, and the
 * returned profile is mapped to an entity and saved in the session. The returned Completable
 * finishes after the save and errors if any step fails. Work runs on the subscribe scheduler and
 * is delivered on the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.CreateUserRequest;
import com.pelviria.domain.networking.account.responses.CreateUserResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

public class CreateUserUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;
    private AccountApiService accountApiService;

    public CreateUserUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository,
                             AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
    }

    public Completable execute(final String fullName, final String email, final String password) {
        // The account is stored in the session only after the API answers successfully. A failed
        // request leaves the session untouched by this chain.
        return ReactiveStreamConverter.fromRx2Completable(createRequestModel(fullName, email, password)
                .flatMap(performCreateUserRequest())
                .map(mapResponseToProfile())
                .flatMapCompletable(saveProfile())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler()));
    }

    private Single<CreateUserRequest> createRequestModel(final String fullName, final String email, final String password) {
        // zip needs all three session values. If any Single fails, no create request is built or
        // sent.
        return Single.zip(sessionRepository.getDeviceId(), sessionRepository.getDeviceOS(), sessionRepository.getApiVersion(),
                new Function3<String, String, Integer, CreateUserRequest>() {
                    @Override
                    public CreateUserRequest apply(String deviceId, String deviceOs, Integer apiVersion) {
                        // Three fields come from execute's captured arguments and three from the
                        // session. Each call builds a new request object.
                        final CreateUserRequest requestModel = new CreateUserRequest();
                        requestModel.FullName = fullName;
                        requestModel.Email = email;
                        requestModel.Password = password;
                        requestModel.ApiVersion = apiVersion;
                        requestModel.DeviceId = deviceId;
                        requestModel.DeviceOS = deviceOs;
                        return requestModel;
                    }
                });
    }

    private Function<CreateUserRequest, Single<CreateUserResponse>> performCreateUserRequest() {
        return new Function<CreateUserRequest, Single<CreateUserResponse>>() {
            @Override
            public Single<CreateUserResponse> apply(CreateUserRequest request) {
                // The account API's Single carries the created user's response. Its error, if any,
                // passes straight to the caller's Completable.
                return accountApiService.createUser(request);
            }
        };
    }

    private Function<CreateUserResponse, AppUserProfileDto> mapResponseToProfile() {
        return new Function<CreateUserResponse, AppUserProfileDto>() {
            @Override
            public AppUserProfileDto apply(CreateUserResponse response) {
                // Only the Profile part of the response is kept. A null value makes RxJava 2's map
                // fail with a NullPointerException.
                return response.Profile;
            }
        };
    }

    private Function<AppUserProfileDto, CompletableSource> saveProfile() {
        return new Function<AppUserProfileDto, CompletableSource>() {
            @Override
            public CompletableSource apply(AppUserProfileDto dto) {
                // The profile is mapped to an entity before it reaches the session repository.
                return sessionRepository.setProfile(ProfileMapper.mapToEntity(dto));
            }
        };
    }
}
