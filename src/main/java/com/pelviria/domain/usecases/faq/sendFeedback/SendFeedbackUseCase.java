/*
 * Sends user feedback and then brings the stored user profile in line with the server's answer. A
 * SendFeedbackRequest is built from the feedback and the two strings and posted through the
 * account API. The response's next feedback time and updated points are written onto the profile
 * read from the session repository, and that profile is saved back. The returned Completable
 * completes only after the save, and an error at any step ends it; the chain is subscribed on the
 * subscribe scheduler and finishes on the observe scheduler.
 */
package com.pelviria.domain.usecases.faq.sendFeedback;

import com.pelviria.domain.entities.account.Feedback;
import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.SendFeedbackRequest;
import com.pelviria.domain.networking.account.responses.SendFeedbackResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class SendFeedbackUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;
    private AccountApiService service;

    public SendFeedbackUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository, AccountApiService service) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.service = service;
    }

    public Completable execute(Feedback feedback, String mobileOperatingSystem, String versionLabel) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(feedback, mobileOperatingSystem, versionLabel));
    }

    private io.reactivex.Completable createRxCompletable(Feedback feedback, String mobileOperatingSystem, String versionLabel) {
        return createRequest(feedback, mobileOperatingSystem, versionLabel)
                .flatMapSingle(performRequest())
                .flatMap(updateProfileInfo())
                .flatMapCompletable(persistProfile())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Runs eagerly on the caller's thread when execute is called, so the feedback getters are read
     * at that point and not on the subscribe scheduler.
     */
    private Observable<SendFeedbackRequest> createRequest(Feedback feedback, String mobileOperatingSystem, String versionLabel) {
        SendFeedbackRequest request = new SendFeedbackRequest();
        request.Message = feedback.getMessage();
        request.Title = feedback.getTitle();
        request.MobileOperatingSystem = mobileOperatingSystem;
        // Token is filled from versionLabel, so whatever the caller passes there is what the
        // server receives as Token.
        request.Token = versionLabel;

        return Observable.just(request);
    }

    private Function<SendFeedbackRequest, Single<SendFeedbackResponse>> performRequest() {
        return new Function<SendFeedbackRequest, Single<SendFeedbackResponse>>() {
            @Override
            public Single<SendFeedbackResponse> apply(SendFeedbackRequest request) {
                return service.sendFeedback(request);
            }
        };
    }

    private Function<SendFeedbackResponse, Observable<Profile>> updateProfileInfo() {
        return new Function<SendFeedbackResponse, Observable<Profile>>() {
            @Override
            public Observable<Profile> apply(SendFeedbackResponse sendFeedbackResponse) {
                // Observable.just yields one response, so the zip pairs it with the first profile
                // emitted and produces at most one profile. If getUserProfile completes empty,
                // nothing is saved and the Completable still completes.
                return sessionRepository.getUserProfile()
                        .zipWith(Observable.just(sendFeedbackResponse), new BiFunction<Profile, SendFeedbackResponse, Profile>() {
                            @Override
                            public Profile apply(Profile profile, SendFeedbackResponse response) {
                                // The emitted Profile object itself is changed, and this same
                                // object is what setProfile later receives.
                                profile.setNextFeedbackTime(response.NextFeedbackTime);
                                profile.setPoints(response.UpdatedUserPoints);
                                return profile;
                            }
                        });
            }
        };
    }

    private Function<Profile, io.reactivex.Completable> persistProfile() {
        return new Function<Profile, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(Profile profile) {
                // An error from saving fails the whole use case, even though sendFeedback had
                // already succeeded.
                return sessionRepository.setProfile(profile);
            }
        };
    }
}
