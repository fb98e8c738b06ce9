/*
 * Turns the session profile into an IdentityValidationInfoModel for identity validation screens.
 * The work runs on the injected subscribe scheduler and is observed on its observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.models.IdentityValidationInfoModel;

import rx.Observable;
import rx.functions.Func1;

public class GetIdentityValidationInfoUseCase {

    private final ExecutionSchedulers schedulers;

    private final SessionRepository sessionRepository;

    public GetIdentityValidationInfoUseCase(ExecutionSchedulers schedulers, SessionRepository sessionRepository) {

        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Observable<IdentityValidationInfoModel> execute() {

        return sessionRepository.getProfile()
                .map(new Func1<Profile, IdentityValidationInfoModel>() {
                    @Override
                    public IdentityValidationInfoModel call(Profile profile) {

                        // The mobile phone is the only profile field copied over, so any other
                        // builder field keeps its default. Each Profile the repository emits
                        // becomes one model.
                        return new IdentityValidationInfoModel.Builder()
                                .withPhoneNumber(profile.getMobilePhone())
                                .build();
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }
}
