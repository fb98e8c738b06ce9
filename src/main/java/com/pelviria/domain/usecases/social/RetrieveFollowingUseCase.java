/*
 * Loads one page of the accounts a user follows and turns each one into a profile model with a
 * profile picture URL. The input becomes a request for the social API service, and the Following
 * array in the response is emitted item by item. Each item is zipped with a picture URL from the
 * Facebook service, and the models are collected into one list. execute wraps that list in the
 * project's Single; work runs on the subscribe scheduler and delivery on the observe scheduler. An
 * error in any step, including one picture lookup, ends the result with that error.
 */
package com.pelviria.domain.usecases.social;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.SocialProfileDto;
import com.pelviria.domain.networking.social.mappers.SocialMapper;
import com.pelviria.domain.networking.social.requests.RetrieveFollowingRequest;
import com.pelviria.domain.networking.social.responses.RetrieveFollowingResponse;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class RetrieveFollowingUseCase {

    /**
     * Width and height handed to each picture URL lookup.
     */
    private static final int WIDTH = 100;
    private static final int HEIGHT = 100;

    private final ExecutionSchedulersRx2 schedulers;
    private final SocialApiService socialApiService;
    private final FacebookServiceRx2 facebookService;

    public RetrieveFollowingUseCase(ExecutionSchedulersRx2 schedulers,
                                    SocialApiService socialApiService,
                                    FacebookServiceRx2 facebookService) {
        this.schedulers = schedulers;
        this.socialApiService = socialApiService;
        this.facebookService = facebookService;
    }

    public Single<List<SocialProfileModel>> execute(RetrieveFollowingInput input) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(input));
    }

    /**
     * Public, so callers can also take the raw RxJava 2 Single without the conversion done in
     * execute. flatMap merges inner streams as they complete, so the list order may not match the
     * server's order. An empty array leads to an empty list; for example, two followed accounts
     * give two lookups and a two-item list.
     */
    public io.reactivex.Single<List<SocialProfileModel>> createRxSingle(RetrieveFollowingInput input) {
        return createRetrieveFollowingRequest(input)
                .flatMap(performRequest())
                .flatMap(mapResponse())
                .flatMap(mapToSocialProfileModel())
                .toList()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Built eagerly: Observable.just receives the finished request, so building happens during the
     * execute call rather than on subscription.
     */
    private Observable<RetrieveFollowingRequest> createRetrieveFollowingRequest(RetrieveFollowingInput input) {
        return Observable.just(RetrieveFollowingRequest.Builder.builder()
                .withAppUserId(input.getAppUserId())
                .withLength(input.getLength())
                .withOffset(input.getOffset())
                .withToken(input.getToken())
                .withTerm(input.getTerm()).build());
    }

    private Function<RetrieveFollowingRequest, Observable<RetrieveFollowingResponse>> performRequest() {
        return new Function<RetrieveFollowingRequest, Observable<RetrieveFollowingResponse>>() {
            @Override
            public Observable<RetrieveFollowingResponse> apply(RetrieveFollowingRequest request) {
                return socialApiService.retrieveFollowing(request);
            }
        };
    }

    private Function<RetrieveFollowingResponse, Observable<SocialProfileDto>> mapResponse() {
        return new Function<RetrieveFollowingResponse, Observable<SocialProfileDto>>() {
            @Override
            public Observable<SocialProfileDto> apply(RetrieveFollowingResponse response) {
                // Emits each followed account from the array in turn, then completes.
                return Observable.fromArray(response.Following);
            }
        };
    }

    private Function<SocialProfileDto, Observable<SocialProfileModel>> mapToSocialProfileModel() {
        return new Function<SocialProfileDto, Observable<SocialProfileModel>>() {
            @Override
            public Observable<SocialProfileModel> apply(SocialProfileDto dto) {
                return createSocialProfileModel(dto);
            }
        };
    }

    private Observable<SocialProfileModel> createSocialProfileModel(SocialProfileDto socialProfile) {
        // A null or empty id is replaced by the empty string, because Single.just rejects null.
        String facebookId = (StringUtils.isNullOrEmpty(socialProfile.FacebookId))
                ? ""
                : socialProfile.FacebookId;

        // Emits one model once both the picture URL and the profile are available; if the lookup
        // emits no URL, no model is produced for this account.
        return Observable.zip(
                facebookService.getProfilePictureUrl(
                        io.reactivex.Single.just(facebookId),
                        WIDTH,
                        HEIGHT)
                        .toObservable(),
                Observable.just(socialProfile),
                new BiFunction<String, SocialProfileDto, SocialProfileModel>() {
                    @Override
                    public SocialProfileModel apply(String profilePictureUrl, SocialProfileDto socialProfileDto) {
                        return SocialMapper.mapSocialProfileModel(socialProfileDto, profilePictureUrl);
                    }
                }
        );
    }
}
