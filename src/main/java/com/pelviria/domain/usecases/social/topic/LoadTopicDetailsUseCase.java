/*
 * Loads one topic by id from the topic repository and turns it into a TopicModel through
 * TopicMapper, subscribing on one injected scheduler and delivering on the other. The public
 * execute only wraps the RxJava 2 chain built by createRxSingle in the project's Single type, and
 * the chain is the same one LoadTopicUseCase builds.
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

public class LoadTopicDetailsUseCase {

    private ExecutionSchedulersRx2 schedulers;

    private TopicRepositoryRx2 topicRepository;

    public LoadTopicDetailsUseCase(ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository) {
        this.schedulers = schedulers;
        this.topicRepository = topicRepository;
    }

    public Single<TopicModel> execute(long topicId) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(topicId));
    }

    private io.reactivex.Single<TopicModel> createRxSingle(long topicId) {
        return topicRepository.findRx2(topicId)
                .map(mapToModel())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * The mapping sits before observeOn, so only the finished model is handed over to the observe
     * scheduler.
     */
    private Function<Topic, TopicModel> mapToModel() {
        return new Function<Topic, TopicModel>() {
            @Override
            public TopicModel apply(Topic topic) {
                return TopicMapper.mapToModel(topic);
            }
        };
    }
}
