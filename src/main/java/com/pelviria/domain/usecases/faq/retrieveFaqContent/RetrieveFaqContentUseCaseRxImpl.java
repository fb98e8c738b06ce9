/*
 * Loads FAQ content for an input from the FAQ content data store and turns the stored entity into
 * a FaqContentModel through FaqContentMapper. execute only wraps the RxJava 2 Single from
 * createRxSingle in the project's Single type, so both forms have the same scheduling.
 */
package com.pelviria.domain.usecases.faq.retrieveFaqContent;

import com.pelviria.domain.datastores.faq.FaqContentDataStore;
import com.pelviria.domain.entities.faq.FaqContent;
import com.pelviria.domain.networking.faq.mappers.FaqContentMapper;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.FaqContentModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class RetrieveFaqContentUseCaseRxImpl implements RetrieveFaqContentUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final FaqContentDataStore faqContentDataStore;

    public RetrieveFaqContentUseCaseRxImpl(ExecutionSchedulersRx2 executionSchedulers,
                                           FaqContentDataStore faqContentDataStore) {
        this.executionSchedulers = executionSchedulers;
        this.faqContentDataStore = faqContentDataStore;
    }

    @Override
    public Single<FaqContentModel> execute(RetrieveFaqContentInput input) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(input));
    }

    /**
     * Although observeOn is listed before subscribeOn, the subscription still happens on the
     * subscribe scheduler. Mapping runs on the thread the data store emits on, and only the mapped
     * model moves to the observe scheduler.
     */
    public io.reactivex.Single<FaqContentModel> createRxSingle(RetrieveFaqContentInput input) {
        return faqContentDataStore.retrieveFaqContent(input)
                .map(mapToModel())
                .observeOn(executionSchedulers.getObserveScheduler())
                .subscribeOn(executionSchedulers.getSubscribeScheduler());
    }

    private Function<FaqContent, FaqContentModel> mapToModel() {
        return new Function<FaqContent, FaqContentModel>() {
            @Override
            public FaqContentModel apply(FaqContent faqContent) {
                // An exception thrown by the mapper fails the Single instead of escaping to the
                // caller.
                return FaqContentMapper.mapEntityToModel(faqContent);
            }
        };
    }
}
