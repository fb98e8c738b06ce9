/*
 * Records a vote on an FAQ content item. It first calls the API service with a VoteContentRequest,
 * then writes the same vote type to the local content repository. The input passes through a
 * Single that is mapped to the request and flat-mapped to the network Completable. The repository
 * update is chained after it, so both steps share one subscription and one pair of schedulers.
 */
package com.pelviria.domain.usecases.faq.voteContent;

import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.networking.faq.requests.VoteContentRequest;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class VoteFaqContentUseCaseRxImpl implements VoteFaqContentUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final FaqApiService faqApiService;
    private final FaqContentRepository faqContentRepository;

    public VoteFaqContentUseCaseRxImpl(ExecutionSchedulersRx2 executionSchedulers, FaqApiService faqApiService, FaqContentRepository faqContentRepository) {
        this.executionSchedulers = executionSchedulers;
        this.faqApiService = faqApiService;
        this.faqContentRepository = faqContentRepository;
    }

    @Override
    public Completable execute(VoteFaqContentInput input) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(input));
    }

    /**
     * A null input makes Single.just throw immediately; the map and the API call run only on
     * subscription, on the subscribe scheduler.
     */
    private io.reactivex.Completable createRxCompletable(VoteFaqContentInput input) {
        // andThen starts the repository write only once voteContent completes, so an API error
        // ends the chain and the local vote stays as it was.
        return Single.just(input)
            .map(createRequest())
            .flatMapCompletable(performRequest())
            .andThen(persistVote(input))
            .observeOn(executionSchedulers.getObserveScheduler())
            .subscribeOn(executionSchedulers.getSubscribeScheduler());
    }

    private Function<VoteFaqContentInput, VoteContentRequest> createRequest() {
        return new Function<VoteFaqContentInput, VoteContentRequest>() {
            @Override
            public VoteContentRequest apply(VoteFaqContentInput input) {
                return new VoteContentRequest(
                    input.getToken(),
                    input.getContentId(),
                    input.getContentParentId(),
                    input.getVoteType()
                );
            }
        };
    }

    private Function<VoteContentRequest, io.reactivex.Completable> performRequest() {
        return new Function<VoteContentRequest, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(VoteContentRequest request) {
                return faqApiService.voteContent(request);
            }
        };
    }

    /**
     * Stores the vote type exactly as given, so the server and the local store receive the same
     * int.
     */
    private io.reactivex.Completable persistVote(VoteFaqContentInput input) {
        return faqContentRepository.updateContentVote(input.getContentId(), input.getVoteType());
    }
}
