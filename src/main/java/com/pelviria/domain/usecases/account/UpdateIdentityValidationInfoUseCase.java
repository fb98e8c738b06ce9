/*
 * Pushes a new mobile phone number to the account API, but only when the supplied identity
 * validation info differs from the current info. For each value emitted by
 * GetIdentityValidationInfoUseCase, equals decides whether anything changed. If it did, the stored
 * profile and API version are combined into an update request that carries the model's phone
 * number. The request is sent with updateUser, and the profile in the response is written back to
 * the session repository. Both branches emit null as the Void signal, and subscription and
 * delivery use the injected schedulers.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.UpdateUserRequest;
import com.pelviria.domain.networking.account.responses.UpdateUserResponse;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.models.IdentityValidationInfoModel;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class UpdateIdentityValidationInfoUseCase {
    private final ExecutionSchedulers schedulers;
    private final AccountApiService accountApiService;
    private final SessionRepository sessionRepository;

    private final GetIdentityValidationInfoUseCase getIdentityValidationInfoUseCase;

    public UpdateIdentityValidationInfoUseCase(
            ExecutionSchedulers schedulers,
            GetIdentityValidationInfoUseCase getIdentityValidationInfoUseCase,
            SessionRepository sessionRepository,
            AccountApiService accountApiService
    ) {
        this.schedulers = schedulers;
        this.accountApiService = accountApiService;
        this.sessionRepository = sessionRepository;
        this.getIdentityValidationInfoUseCase = getIdentityValidationInfoUseCase;
    }

    /**
     * Emits one null per current-info value when nothing changed, and one null per server response
     * otherwise. Errors from the lookup, the repository or the API end the stream.
     */
    public Observable<Void> execute(final IdentityValidationInfoModel model) {
        return getIdentityValidationInfoUseCase
                .execute()
                .map(new Func1<IdentityValidationInfoModel, Boolean>() {
                    @Override
                    public Boolean call(IdentityValidationInfoModel currentInfo) {
                        // Change detection rests entirely on IdentityValidationInfoModel.equals,
                        // so fields it ignores never trigger an update.
                        return !currentInfo.equals(model);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Boolean isChanged) {
                        if (isChanged) {
                            return sessionRepository
                                    .getProfile()
                                    .zipWith(sessionRepository.getApiVersion(), new Func2<Profile, Integer, UpdateUserRequest>() {
                                        @Override
                                        public UpdateUserRequest call(Profile profile, Integer apiVersion) {
                                            UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                                            updateUserRequest.ApiVersion = apiVersion;
                                            updateUserRequest.Token = profile.getToken();
                                            updateUserRequest.Profile = ProfileMapper.mapToDto(profile);
                                            // Only the phone number is copied from the model into
                                            // the request; every other profile field is sent as
                                            // stored.
                                            updateUserRequest.Profile.setMobilePhone(model.getPhoneNumber());
                                            return updateUserRequest;
                                        }
                                    })
                                    .flatMap(new Func1<UpdateUserRequest, Observable<UpdateUserResponse>>() {
                                        @Override
                                        public Observable<UpdateUserResponse> call(UpdateUserRequest updateUserRequest) {
                                            return accountApiService.updateUser(updateUserRequest);
                                        }
                                    })
                                    .map(new Func1<UpdateUserResponse, Void>() {
                                        @Override
                                        public Void call(UpdateUserResponse updateUserResponse) {
                                            // The profile stored is the one the server returned,
                                            // mapped back to an entity, so local state follows the
                                            // server after a successful update.
                                            sessionRepository.setProfile(ProfileMapper.mapToEntity(updateUserResponse.Profile));
                                            return null;
                                        }
                                    });
                        }
                        // Unchanged info skips the network call but still emits, so subscribers
                        // see the same signal either way.
                        return Observable.just(null);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }
}
