/*
 * Loads a user's trophies and turns each one into a TrophyModel. The session profile supplies the
 * token and the default user id, and the social API's profile response is fetched. Only the
 * response's trophy list is kept, and it is mapped in order. Errors from the session or the
 * request pass through mapErrorIfUserNotFound before any trophy handling, and the result runs on
 * the injected schedulers.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.dtos.AppTrophyDto;
import com.pelviria.domain.networking.account.mappers.TrophyMapper;
import com.pelviria.domain.networking.exceptions.social.UserNotFoundException;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.RetrieveProfileRequest;
import com.pelviria.domain.networking.social.responses.RetrieveProfileResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.TrophyModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RetrieveTrophiesUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SessionRepository2 sessionRepository;
    private final SocialApiService socialApiService;

    public RetrieveTrophiesUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository,
                                   SocialApiService socialApiService) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.socialApiService = socialApiService;
    }

    /**
     * The error mapping sits right after the request, so it sees failures from getProfile and
     * retrieveProfile but not from getTrophyList or mapToModel.
     */
    public Single<List<TrophyModel>> execute(final Long appUserId) {
        return ReactiveStreamConverter.fromRx2Single(sessionRepository
                .getProfile()
                .flatMap(performRequest(appUserId))
                .onErrorResumeNext(mapErrorIfUserNotFound())
                .flatMap(getTrophyList())
                .map(mapToModel())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler())
        );
    }

    private Function<Profile, io.reactivex.Single<RetrieveProfileResponse>> performRequest(final Long appUserId) {
        return new Function<Profile, io.reactivex.Single<RetrieveProfileResponse>>() {
            @Override
            public io.reactivex.Single<RetrieveProfileResponse> apply(Profile model) {
                RetrieveProfileRequest request = new RetrieveProfileRequest();
                request.Token = model.getToken();
                // Null means the session user; e.g. session id 7 and appUserId null request user
                // 7.
                request.AppUserId = appUserId == null ? model.getId() : appUserId;
                return socialApiService.retrieveProfile(request);
            }
        };
    }

    /**
     * Only a NullPointerException is turned into UserNotFoundException; every other error is
     * re-emitted unchanged, so this handler always ends in an error.
     */
    private Function<Throwable, io.reactivex.Single<RetrieveProfileResponse>> mapErrorIfUserNotFound() {
        return new Function<Throwable, io.reactivex.Single<RetrieveProfileResponse>>() {
            @Override
            public io.reactivex.Single<RetrieveProfileResponse> apply(Throwable throwable) {
                // A missing user shows up as a NullPointerException
                if (throwable instanceof NullPointerException) {
                    return io.reactivex.Single.error(new UserNotFoundException());
                } else {
                    return io.reactivex.Single.error(throwable);
                }
            }
        };
    }

    private Function<RetrieveProfileResponse, io.reactivex.Single<List<AppTrophyDto>>> getTrophyList() {
        return new Function<RetrieveProfileResponse, io.reactivex.Single<List<AppTrophyDto>>>() {
            @Override
            public io.reactivex.Single<List<AppTrophyDto>> apply(RetrieveProfileResponse response) {
                // Single.just throws a NullPointerException for a null list; because this step
                // runs after the error mapping, that exception is not converted into
                // UserNotFoundException.
                return io.reactivex.Single.just(response.Trophies);
            }
        };
    }

    private Function<List<AppTrophyDto>, List<TrophyModel>> mapToModel() {
        return new Function<List<AppTrophyDto>, List<TrophyModel>>() {
            @Override
            public List<TrophyModel> apply(List<AppTrophyDto> appTrophyDtos) {
                // The output keeps the input's order and size; an empty trophy list gives an empty
                // list.
                List<TrophyModel> trophies = new ArrayList<>();
                for (AppTrophyDto dto : appTrophyDtos) {
                    // Each dto goes through TrophyMapper first, and the builder wraps the mapped
                    // trophy into a model.
                    TrophyModel trophyModel = new TrophyModel.Builder().buildWithTrophy(TrophyMapper.mapTrophy(dto)).build();
                    trophies.add(trophyModel);
                }
                return trophies;
            }
        };
    }
}
