/*
 * Returns the current user's invitation code, running a user update when the stored profile has
 * none. The profile is read from the session repository, and if its code is present it is emitted
 * directly. Otherwise the update-user use case runs first and the code is read again from the
 * profile afterwards. The result is subscribed on the subscribe scheduler, observed on the observe
 * scheduler, and converted to the project's Single.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class RetrieveInvitationCodeUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final UpdateUserUseCase updateUserUseCase;
    private final SessionRepository2 sessionRepository;

    public RetrieveInvitationCodeUseCase(ExecutionSchedulersRx2 schedulers,
                                         UpdateUserUseCase updateUserUseCase,
                                         SessionRepository2 sessionRepository) {
        this.schedulers = schedulers;
        this.updateUserUseCase = updateUserUseCase;
        this.sessionRepository = sessionRepository;
    }

    public Single<String> execute() {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle());
    }

    private io.reactivex.Single<String> createRxSingle() {
        return sessionRepository.getProfile()
                .flatMap(validateInvitationCode())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<Profile, io.reactivex.Single<String>> validateInvitationCode() {
        return new Function<Profile, io.reactivex.Single<String>>() {
            @Override
            public io.reactivex.Single<String> apply(Profile profile) {
                // A null code and an empty code both count as missing and take the update path.
                if (!StringUtils.isNullOrEmpty(profile.getInvitationCode())) {
                    return io.reactivex.Single.just(profile.getInvitationCode());
                } else {
                    return updateProfileAndReturnInvitationCode();
                }
            }
        };
    }

    private io.reactivex.Single<String> updateProfileAndReturnInvitationCode() {
        // The second profile read is subscribed only after the update completes, so it reads the
        // profile as it stands after the update. If the update fails, no code is emitted and the
        // error is passed on.
        return updateUserUseCase.createRxCompletable()
                .andThen(getInvitationCode());
    }

    private io.reactivex.Single<String> getInvitationCode() {
        return sessionRepository.getProfile()
                .map(new Function<Profile, String>() {
                    @Override
                    public String apply(Profile profile) {
                        // In RxJava 2 a map function that returns null signals a
                        // NullPointerException, so a null code here ends the Single with that
                        // error. An empty string is emitted as it is.
                        return profile.getInvitationCode();
                    }
                });
    }
}
