/*
 * Serves FAQ tree items from a local repository when a recent copy exists, and otherwise fetches
 * them from the API and stores them. An input with neither id nor parent id is treated as the
 * root. For the root, freshness is checked with existsRootNewerThan and the cached copy is read by
 * parent id using rootParentId. Otherwise the given id drives both the check and the read. Fetched
 * items are stamped with the current time before being saved and emitted.
 */
package com.pelviria.domain.datastores.faq.impl;

import com.pelviria.domain.datastores.faq.FaqItemDataStore;
import com.pelviria.domain.entities.faq.FaqItem;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.networking.faq.mappers.FaqItemMapper;
import com.pelviria.domain.networking.faq.requests.RetrieveItemRequest;
import com.pelviria.domain.networking.faq.responses.RetrieveItemResponse;
import com.pelviria.domain.repositories.faq.FaqItemRepository;
import com.pelviria.domain.usecases.faq.retrieveFaqItem.RetrieveFaqItemInput;
import com.pelviria.domain.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Date;

public class FaqItemDataStoreImpl implements FaqItemDataStore {

    /**
     * Width of the freshness window, subtracted from now in getDateInterval.
     */
    private final long defaultCachingTime = 43200000L; // 12 hours
    /**
     * Parent id passed to the repository for the root item, both in the freshness check and in the
     * cached read.
     */
    private final String rootParentId = "00000000-0000-0000-0000-000000000000";
    private final FaqItemRepository faqItemRepository;
    private final FaqApiService faqApiService;

    public FaqItemDataStoreImpl(FaqItemRepository faqItemRepository, FaqApiService faqApiService) {
        this.faqItemRepository = faqItemRepository;
        this.faqApiService = faqApiService;
    }

    /**
     * Checks if the content requested exists locally and is recent enough.
     * If neither id nor parent id is provided, the local database is checked for the root node.
     * Otherwise, the local database is checked for the item with the given id.
     * @param id The id
     * @param parentId The parent id
     * @return The Single observable with true if content was found, false otherwise
     */
    private Single<Boolean> checkIfExistsLocally(String id, String parentId) {
        // The root branch needs both values null or empty. Any other combination, including a
        // parent id alone, is checked by id.
        if(StringUtils.isNullOrEmpty(id) && StringUtils.isNullOrEmpty(parentId)) {
            return rootItemExistsLocally(getDateInterval());
        }
        else {
            return itemExistsLocally(id, getDateInterval());
        }
    }

    @Override
    public Single<FaqItem> retrieveFaqItem(final RetrieveFaqItemInput input) {
        // The cutoff is computed and the repository query created at call time, not at
        // subscription. A Single subscribed later therefore keeps the earlier cutoff.
        return checkIfExistsLocally(input.getId(), input.getParentId())
                .flatMap(new Function<Boolean, Single<FaqItem>>() {
            @Override
            public Single<FaqItem> apply(Boolean existsLocally) {
                // On a hit the read goes through retrieveFromRepository, which decides between
                // root and non-root by looking at the id alone.
                if(existsLocally)
                    return retrieveFromRepository(input.getId());

                // On a miss the item is fetched, mapped, stamped and saved. Any error, including
                // one from the save, terminates the Single.
                return Single.just(input)
                        .map(createRequest())
                        .flatMap(performRequest())
                        .map(mapResponse())
                        .flatMap(persistContent());
            }
        });
    }

    private Single<Boolean> itemExistsLocally(String id, Date interval) {
        return faqItemRepository.existsNewerThan(id, interval);
    }

    private Single<Boolean> rootItemExistsLocally(Date interval) {
        return faqItemRepository.existsRootNewerThan(rootParentId, interval);
    }

    /**
     * A null or empty id means the root. It is loaded with findByParentId using rootParentId, not
     * by its own id.
     */
    private Single<FaqItem> retrieveFromRepository(String id) {
        if(StringUtils.isNullOrEmpty(id)) {
            return faqItemRepository.findByParentId(rootParentId);
        }
        return faqItemRepository.findRx2(id);
    }

    private Function<RetrieveItemResponse, FaqItem> mapResponse() {
        return new Function<RetrieveItemResponse, FaqItem>() {
            @Override
            public FaqItem apply(RetrieveItemResponse retrieveItemResponse) {
                // Unwraps the response's Item DTO and converts it with FaqItemMapper.
                return FaqItemMapper.mapDtoToEntity(retrieveItemResponse.Item);
            }
        };
    }

    private Function<RetrieveItemRequest, Single<RetrieveItemResponse>> performRequest() {
        return new Function<RetrieveItemRequest, Single<RetrieveItemResponse>>() {
            @Override
            public Single<RetrieveItemResponse> apply(RetrieveItemRequest retrieveItemRequest) {
                return faqApiService.retrieveItem(retrieveItemRequest);
            }
        };
    }

    private Function<RetrieveFaqItemInput, RetrieveItemRequest> createRequest() {
        return new Function<RetrieveFaqItemInput, RetrieveItemRequest>() {
            @Override
            public RetrieveItemRequest apply(RetrieveFaqItemInput retrieveFaqItemInput) {
                // The token, id and parent id are passed as given, so the API receives a null or
                // empty id or parent id for a root request.
                return new RetrieveItemRequest(retrieveFaqItemInput.getToken(),
                        retrieveFaqItemInput.getId(),
                        retrieveFaqItemInput.getParentId());
            }
        };
    }

    private Function<FaqItem, Single<FaqItem>> persistContent() {
        return new Function<FaqItem, Single<FaqItem>>() {
            @Override
            public Single<FaqItem> apply(FaqItem content) {
                // The item is stamped before the save, so the stored copy and the emitted
                // instance, which are the same object, both carry the fetch time.
                content.setLastUpdatedDate(new Date());
                // andThen emits the item only after the save completes.
                return faqItemRepository.createOrUpdateRx2(content).andThen(Single.just(content));
            }
        };
    }

    /**
     * Uses the same window as the content store. For example, now = 50,000,000 ms gives a cutoff
     * of 6,800,000 ms.
     */
    private Date getDateInterval() {
        long nowMilli = new Date().getTime();
        return new Date(nowMilli-defaultCachingTime);
    }

}
