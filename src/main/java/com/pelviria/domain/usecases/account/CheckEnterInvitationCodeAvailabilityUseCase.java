package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.BiFunction;

public class CheckEnterInvitationCodeAvailabilityUseCase {

    private final SessionRepository2 sessionRepository;
    private final ExecutionSchedulersRx2 schedulers;

    public CheckEnterInvitationCodeAvailabilityUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
        this.sessionRepository = sessionRepository;
        this.schedulers = schedulers;
    }

    /**
     * Checks if the current user is allowed to enter an invitation code. This is based on whether or not
     * the user already used an invitation code and whether the profile has been validated.
     *
     * @return
     *  1 = no invitation code used yet; can input code
     *  2 = invitation code used and profile validated
     *  4 = invitation code used and profile not validated
     */
    public Single<Integer> execute() {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle());
    }

    /**
     * Package-private raw RxJava 2 Single; execute() wraps it for outside callers.
     */
    io.reactivex.Single<Integer> createRxSingle() {
        // Argument order must match BiFunction(String, Profile); an error from either source fails
        // the result.
        return io.reactivex.Single.zip(sessionRepository.getUsedInvitationCode(), sessionRepository.getProfile(),   checkCodeAvailability())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private BiFunction<String, Profile, Integer> checkCodeAvailability() {
        return new BiFunction<String, Profile, Integer>() {
            @Override
            public Integer apply(String invitationCode, Profile profile) {
                // Null and empty codes both count as unused and yield 1 without reading the
                // profile.
                if (!StringUtils.isNullOrEmpty(invitationCode))
                    return checkAvailabilityByProfileValidation(profile);
                else
                    return 1;
            }
        };
    }

    private int checkAvailabilityByProfileValidation(Profile profile) {
        // Only reached when a code was used; a validated profile yields 2, otherwise 4.
        if (profile.isProfileValidated())
            return 2;
        else
            return 4;
    }
}
