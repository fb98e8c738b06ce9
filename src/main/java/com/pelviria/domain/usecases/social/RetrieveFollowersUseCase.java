/*
 * Loads one page of a user's followers and turns each follower into a profile model with a profile
 * picture URL. A request built from the input goes to the social API service, and the follower
 * array in the response is split into single items. Each item is paired with a picture URL from
 * the Facebook service, and all resulting models are gathered into one list. execute exposes that
 * list as the project's Single; the work runs on the subscribe scheduler and the list arrives on
 * the observe scheduler. Any failed call, including a single picture lookup, fails the whole
 * result.
 */
package com.pelviria.domain.usecases.social;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.SocialProfileDto;
import com.pelviria.domain.networking.social.mappers.SocialMapper;
import com.pelviria.domain.networking.social.requests.RetrieveFollowersRequest;
import com.pelviria.domain.networking.social.responses.RetrieveFollowersResponse;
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

public class RetrieveFollowersUseCase {

    /**
     * Width and height passed to every picture URL lookup.
     */
    private static final int WIDTH = 100;
    private static final int HEIGHT = 100;

    private final ExecutionSchedulersRx2 schedulers;
    private final SocialApiService socialApiService;
    private final FacebookServiceRx2 facebookService;

    public RetrieveFollowersUseCase(ExecutionSchedulersRx2 schedulers,
                                    SocialApiService socialApiService,
                                    FacebookServiceRx2 facebookService) {
        this.schedulers = schedulers;
        this.socialApiService = socialApiService;
        this.facebookService = facebookService;
    }

    public Single<List<SocialProfileModel>> execute(RetrieveFollowersInput input) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(input));
    }

    private io.reactivex.Single<List<SocialProfileModel>> createRxSingle(RetrieveFollowersInput input) {
        // flatMap merges the per-follower streams as they finish, so if picture lookups complete
        // asynchronously the list order can differ from the server's order. An empty follower
        // array emits nothing, and toList then yields an empty list. For example, three followers
        // give three lookups and a list of three models.
        return createRetrieveFollowersRequest(input)
                .flatMap(performRequest())
                .flatMap(mapResponse())
                .flatMap(mapToSocialProfileModel())
                .toList()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Observable.just takes a value that is already built, so the request is built when execute is
     * called, not when the result is subscribed.
     */
    private Observable<RetrieveFollowersRequest> createRetrieveFollowersRequest(RetrieveFollowersInput input) {
        return Observable.just(RetrieveFollowersRequest.Builder.builder()
                            .withAppUserId(input.getAppUserId())
                            .withLength(input.getLength())
                            .withOffset(input.getOffset())
                            .withToken(input.getToken())
                            .withTerm(input.getTerm())
                            .build());
    }

    private Function<RetrieveFollowersRequest, Observable<RetrieveFollowersResponse>> performRequest() {
        return new Function<RetrieveFollowersRequest, Observable<RetrieveFollowersResponse>>() {
            @Override
            public Observable<RetrieveFollowersResponse> apply(RetrieveFollowersRequest request) {
                return socialApiService.retrieveFollowers(request);
            }
        };
    }

    private Function<RetrieveFollowersResponse, Observable<SocialProfileDto>> mapResponse() {
        return new Function<RetrieveFollowersResponse, Observable<SocialProfileDto>>() {
            @Override
            public Observable<SocialProfileDto> apply(RetrieveFollowersResponse response) {
                // Emits each follower of the array in turn, then completes.
                return Observable.fromArray(response.Followers);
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
        // Null or empty Facebook ids become the empty string, because Single.just rejects null.
        String facebookId = (StringUtils.isNullOrEmpty(socialProfile.FacebookId))
                ? ""
                : socialProfile.FacebookId;

        // The zip emits once, when the picture URL and the profile have each emitted one item, and
        // passes both to the mapper. If the picture lookup emits nothing, this follower yields no
        // model.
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
