/*
 * Loads all stored topics as TopicModels, choosing between two repository queries and optionally
 * keeping only topics flagged as subscribed. execute converts the RxJava 2 Single built by
 * createRxSingle into the project's Single type. createRxSingle picks the query by loadInOrder,
 * and each query maps its list through the same filter-and-map function before subscribing and
 * observing on the injected schedulers.
 */
package com.pelviria.domain.usecases.social.topic;

import com.pelviria.domain.entities.social.Topic;
import com.pelviria.domain.networking.social.mappers.TopicMapper;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LoadTopicListUseCase {

    private ExecutionSchedulersRx2 schedulers;

    private TopicRepositoryRx2 topicRepository;

    public LoadTopicListUseCase(ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository) {
        this.schedulers = schedulers;
        this.topicRepository = topicRepository;
    }

    public Single<List<TopicModel>> execute(boolean loadOnlySubscribed, boolean loadInOrder) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(loadOnlySubscribed, loadInOrder));
    }

    /**
     * Public, unlike the other use cases' builders, so callers can get the raw RxJava 2 Single;
     * loadInOrder true uses findAllEntitiesOrderedById and false uses findEntities.
     */
    public io.reactivex.Single<List<TopicModel>> createRxSingle(boolean onlySubscribed, boolean loadInOrder) {
        return loadInOrder ? getOrderedTopicList(onlySubscribed) : getRandomizedTopicList(onlySubscribed);
    }

    private io.reactivex.Single<List<TopicModel>> getOrderedTopicList(boolean loadOnlySubscribed) {
        return topicRepository.findAllEntitiesOrderedById()
                .map(mapToModel(loadOnlySubscribed))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private io.reactivex.Single<List<TopicModel>> getRandomizedTopicList(boolean loadOnlySubscribed) {
        return topicRepository.findEntities()
                .map(mapToModel(loadOnlySubscribed))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * The flag is captured once when the chain is built: for topics A (subscribed) and B (not),
     * true yields [A] and false yields [A, B], both keeping repository order.
     */
    private Function<List<Topic>, List<TopicModel>> mapToModel(final boolean loadOnlySubscribed) {
        return new Function<List<Topic>, List<TopicModel>>() {
            @Override
            public List<TopicModel> apply(List<Topic> entities) {
                return loadOnlySubscribed ? mapOnlySubscribedToModel(entities) : mapAllTopicsToModel(entities);
            }
        };
    }

    private List<TopicModel> mapAllTopicsToModel(List<Topic> entities){
        List<TopicModel> models = new ArrayList<>();
        for (Topic subscription : entities) {
            models.add(TopicMapper.mapToModel(subscription));
        }
        return models;
    }

    /**
     * An empty input, or one with no subscribed topics, yields an empty list rather than an error.
     */
    private List<TopicModel> mapOnlySubscribedToModel(List<Topic> entities){
        List<TopicModel> models = new ArrayList<>();
        for (Topic subscription : entities){
            if(subscription.getSubscribed()){
                models.add(TopicMapper.mapToModel(subscription));
            }
        }
        return models;
    }

}
