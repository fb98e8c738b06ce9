/*
 * Loads one FAQ item for an input from the FAQ item data store and converts the entity into a
 * FaqItemModel with FaqItemMapper. execute wraps the RxJava 2 Single built by createRxSingle in
 * the project's Single type. createRxSingle is public for callers that need the RxJava 2 form,
 * already scheduled.
 */
package com.pelviria.domain.usecases.faq.retrieveFaqItem;

import com.pelviria.domain.datastores.faq.FaqItemDataStore;
import com.pelviria.domain.entities.faq.FaqItem;
import com.pelviria.domain.networking.faq.mappers.FaqItemMapper;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.FaqItemModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class RetrieveFaqItemUseCaseRxImpl implements RetrieveFaqItemUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final FaqItemDataStore faqItemDataStore;

    public RetrieveFaqItemUseCaseRxImpl(ExecutionSchedulersRx2 executionSchedulers,
                                        FaqItemDataStore faqItemDataStore) {
        this.executionSchedulers = executionSchedulers;
        this.faqItemDataStore = faqItemDataStore;
    }

    @Override
    public Single<FaqItemModel> execute(RetrieveFaqItemInput input) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(input));
    }

    /**
     * subscribeOn still governs subscription although it is listed last, and mapping runs before
     * results move to the observe scheduler.
     */
    public io.reactivex.Single<FaqItemModel> createRxSingle(RetrieveFaqItemInput input) {
        // The data store is asked for its Single when this method runs, before anyone subscribes.
        // An error from that Single reaches the subscriber on the observe scheduler.
        return faqItemDataStore.retrieveFaqItem(input)
                .map(mapToModel())
                .observeOn(executionSchedulers.getObserveScheduler())
                .subscribeOn(executionSchedulers.getSubscribeScheduler());
    }

    private Function<FaqItem, FaqItemModel> mapToModel() {
        return new Function<FaqItem, FaqItemModel>() {
            @Override
            public FaqItemModel apply(FaqItem faqItem) {
                // A mapper exception or a null result fails the Single rather than emitting a
                // model.
                return FaqItemMapper.mapEntityToModel(faqItem);
            }
        };
    }
}
