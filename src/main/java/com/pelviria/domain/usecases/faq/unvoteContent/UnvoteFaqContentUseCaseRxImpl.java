/*
 * Clears a user's vote on an FAQ content item, first on the server and then in the local content
 * store. An RxJava 2 chain builds an UnvoteContentRequest from the input and sends it through the
 * API service. Only after that does it write the cleared vote to the repository. execute hands the
 * chain to the converter, and none of it runs until it is subscribed.
 */
package com.pelviria.domain.usecases.faq.unvoteContent;

import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.networking.faq.requests.UnvoteContentRequest;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class UnvoteFaqContentUseCaseRxImpl implements UnvoteFaqContentUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final FaqApiService faqApiService;
    private final FaqContentRepository faqContentRepository;

    public UnvoteFaqContentUseCaseRxImpl(ExecutionSchedulersRx2 executionSchedulers, FaqApiService faqApiService, FaqContentRepository faqContentRepository) {
        this.executionSchedulers = executionSchedulers;
        this.faqApiService = faqApiService;
        this.faqContentRepository = faqContentRepository;
    }

    @Override
    public Completable execute(UnvoteFaqContentInput input) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(input));
    }

    /**
     * Single.just rejects null in RxJava 2, so a null input throws here at once instead of
     * reaching the subscriber as an error. subscribeOn is placed last but still moves the whole
     * upstream subscription onto its scheduler.
     */
    private io.reactivex.Completable createRxCompletable(UnvoteFaqContentInput input) {
        // persistVote is called while this chain is assembled, but andThen subscribes to its
        // Completable only after the API call completes, so a failed request leaves the stored
        // vote unchanged.
        return Single.just(input)
            .map(createRequest())
            .flatMapCompletable(performRequest())
            .andThen(persistVote(input))
            .observeOn(executionSchedulers.getObserveScheduler())
            .subscribeOn(executionSchedulers.getSubscribeScheduler());
    }

    private Function<UnvoteFaqContentInput, UnvoteContentRequest> createRequest() {
        return new Function<UnvoteFaqContentInput, UnvoteContentRequest>() {
            @Override
            public UnvoteContentRequest apply(UnvoteFaqContentInput input) {
                return new UnvoteContentRequest(
                    input.getToken(),
                    input.getContentId(),
                    input.getContentParentId()
                );
            }
        };
    }

    private Function<UnvoteContentRequest, io.reactivex.Completable> performRequest() {
        return new Function<UnvoteContentRequest, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(UnvoteContentRequest request) {
                return faqApiService.unvoteContent(request);
            }
        };
    }

    // A vote of 0 clears the stored vote
    private io.reactivex.Completable persistVote(UnvoteFaqContentInput input) {
        return faqContentRepository.updateContentVote(input.getContentId(), 0);
    }
}
