/*
 * Runs a profile search against the social API as an RxJava 2 chain and converts it to the app's
 * Single type. Null or empty terms return an immediate EmptySearchTermException error without
 * calling the service. Otherwise the input is turned into a ProfileSearchRequest, sent through
 * SocialApiService.profileSearch, and SearchMapper maps the response into a ProfileSearchOutput.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.mappers.search.SearchMapper;
import com.pelviria.domain.networking.social.requests.ProfileSearchRequest;
import com.pelviria.domain.networking.social.responses.ProfileSearchResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.exceptions.EmptySearchTermException;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class ProfileSearchUseCaseRxImpl implements ProfileSearchUseCase {

    private final SocialApiService socialApiService;
    private final ExecutionSchedulersRx2 executionSchedulers;

    public ProfileSearchUseCaseRxImpl(ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialApiService) {
        this.executionSchedulers = executionSchedulers;
        this.socialApiService = socialApiService;
    }

    @Override
    public Single<ProfileSearchOutput> execute(ProfileSearchInput input) {
        // Conversion is the only step here; the validation and the chain are built in
        // createRxSingle.
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(input));
    }

    private io.reactivex.Single<ProfileSearchOutput> createRxSingle(ProfileSearchInput input) {

        // This check runs eagerly when execute is called. A null input throws NullPointerException
        // here instead of arriving as a stream error.
        if (StringUtils.isNullOrEmpty(input.getSearchTerms())) {
            return io.reactivex.Single.error(new EmptySearchTermException());
        }

        // Work runs on the subscribe scheduler, and the result or error is delivered on the
        // observe scheduler.
        return io.reactivex.Single.just(input)
                .map(createRequest())
                .flatMap(performRequest())
                .map(mapResponse())
                .observeOn(executionSchedulers.getObserveScheduler())
                .subscribeOn(executionSchedulers.getSubscribeScheduler());
    }

    private Function<ProfileSearchResponse, ProfileSearchOutput> mapResponse() {
        return new Function<ProfileSearchResponse, ProfileSearchOutput>() {
            @Override
            public ProfileSearchOutput apply(ProfileSearchResponse profileSearchResponse) {
                // SearchMapper decides how the response's users become AuthorModel items.
                return SearchMapper.mapProfileSearch(profileSearchResponse);
            }
        };
    }

    /**
     * flatMap calls this for each subscription, so subscribing to the result twice asks the
     * service twice.
     */
    private Function<ProfileSearchRequest, io.reactivex.Single<ProfileSearchResponse>> performRequest() {
        return new Function<ProfileSearchRequest, io.reactivex.Single<ProfileSearchResponse>>() {
            @Override
            public io.reactivex.Single<ProfileSearchResponse> apply(ProfileSearchRequest request) {
                return socialApiService.profileSearch(request);
            }
        };
    }

    private Function<ProfileSearchInput, ProfileSearchRequest> createRequest() {
        return new Function<ProfileSearchInput, ProfileSearchRequest>() {
            @Override
            public ProfileSearchRequest apply(ProfileSearchInput input) {
                // Passes token, terms, length and offset in the same order ProfileSearchInput
                // received them.
                return new ProfileSearchRequest(input.getUserToken(), input.getSearchTerms(), input.getLength(), input.getOffset());
            }
        };
    }

}
