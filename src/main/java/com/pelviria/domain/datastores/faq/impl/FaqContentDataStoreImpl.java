/*
 * Serves FAQ content from the local repository when a recent copy exists and otherwise from the
 * remote API. retrieveFaqContent first asks the repository whether the id has a copy within the
 * caching window. On a hit it reads that copy. Otherwise it runs a chain that builds a request
 * from the input, calls the API, maps the response DTO to an entity, and saves it through the
 * repository before emitting it. Each step of that chain comes from a small private Function
 * factory.
 */
package com.pelviria.domain.datastores.faq.impl;

import com.pelviria.domain.datastores.faq.FaqContentDataStore;
import com.pelviria.domain.entities.faq.FaqContent;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.networking.faq.mappers.FaqContentMapper;
import com.pelviria.domain.networking.faq.requests.RetrieveContentRequest;
import com.pelviria.domain.networking.faq.responses.RetrieveContentResponse;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.usecases.faq.retrieveFaqContent.RetrieveFaqContentInput;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Date;

public class FaqContentDataStoreImpl implements FaqContentDataStore {

    /**
     * Subtracted from the current time in getDateInterval to form the freshness cutoff handed to
     * the repository.
     */
    private final long defaultCachingTime = 43200000L; // 12 hours
    private final FaqContentRepository faqContentRepository;
    private final FaqApiService faqApiService;

    public FaqContentDataStoreImpl(FaqContentRepository faqContentRepository, FaqApiService faqApiService) {
        this.faqContentRepository = faqContentRepository;
        this.faqApiService = faqApiService;
    }

    @Override
    public Single<FaqContent> retrieveFaqContent(final RetrieveFaqContentInput input) {
        // The cutoff and the repository query are created when this method is called, not when the
        // returned Single is subscribed. If the Single is held and subscribed later, it still uses
        // the earlier cutoff.
        return faqContentRepository.existsNewerThan(input.getId(), getDateInterval())
                .flatMap(new Function<Boolean, Single<FaqContent>>() {
            @Override
            public Single<FaqContent> apply(Boolean existsLocally) {
                // A true result means the repository reported a copy for this id within the
                // window. That copy is returned without contacting the API.
                if(existsLocally)
                    return faqContentRepository.findRx2(input.getId());

                // On a miss the chain runs input, request, API response, entity, then the save. An
                // error in any step, including the save, ends the Single with that error and emits
                // nothing.
                return Single.just(input)
                        .map(createRequest())
                        .flatMap(performRequest())
                        .map(mapResponse())
                        .flatMap(persistContent());
            }
        });
    }

    /**
     * The cutoff is now minus defaultCachingTime. For example, at now = 100,000,000 ms it yields
     * 56,800,000 ms.
     */
    private Date getDateInterval() {
        long nowMilli = new Date().getTime();
        return new Date(nowMilli-defaultCachingTime);
    }

    /**
     * Copies the token, id and parent id from the input into the request unchanged.
     */
    private Function<RetrieveFaqContentInput, RetrieveContentRequest> createRequest() {
        return new Function<RetrieveFaqContentInput, RetrieveContentRequest>() {
            @Override
            public RetrieveContentRequest apply(RetrieveFaqContentInput retrieveFaqContentInput) {
                return new RetrieveContentRequest(retrieveFaqContentInput.getToken(),
                        retrieveFaqContentInput.getId(),
                        retrieveFaqContentInput.getParentId());
            }
        };
    }

    private Function<RetrieveContentRequest, Single<RetrieveContentResponse>> performRequest() {
        return new Function<RetrieveContentRequest, Single<RetrieveContentResponse>>() {
            @Override
            public Single<RetrieveContentResponse> apply(RetrieveContentRequest retrieveContentRequest) {
                return faqApiService.retrieveContent(retrieveContentRequest);
            }
        };
    }

    /**
     * Unwraps the response's Content DTO and converts it with FaqContentMapper.
     */
    private Function<RetrieveContentResponse, FaqContent> mapResponse() {
        return new Function<RetrieveContentResponse, FaqContent>() {
            @Override
            public FaqContent apply(RetrieveContentResponse retrieveContentResponse) {
                return FaqContentMapper.mapDtoToEntity(retrieveContentResponse.Content);
            }
        };
    }

    /**
     * andThen waits for createOrUpdateRx2 to complete before emitting the same content instance,
     * so subscribers see content only after the write succeeded. Unlike the item store, no update
     * date is stamped on the entity here.
     */
    private Function<FaqContent, Single<FaqContent>> persistContent() {
        return new Function<FaqContent, Single<FaqContent>>() {
            @Override
            public Single<FaqContent> apply(FaqContent content) {
                return faqContentRepository.createOrUpdateRx2(content).andThen(Single.just(content));
            }
        };
    }

}
