/*
 * Fetches a single topic by id from the topic repository and maps it to a TopicModel with
 * TopicMapper, subscribing on the injected subscribe scheduler and delivering on the observe
 * scheduler. execute wraps the resulting RxJava 2 Single in the project's Single type. The
 * dependencies are final, so each instance stays bound to the repository and schedulers it was
 * built with.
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

public class LoadTopicUseCase {

    private final ExecutionSchedulersRx2 schedulers;

    private final TopicRepositoryRx2 topicRepository;

    public LoadTopicUseCase(ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository) {
        this.schedulers = schedulers;
        this.topicRepository = topicRepository;
    }

    public Single<TopicModel> execute(long topicId) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(topicId));
    }

    private io.reactivex.Single<TopicModel> createRxSingle(long topicId) {
        return topicRepository.findRx2(topicId)
                .map(new Function<Topic, TopicModel>() {
                    @Override
                    public TopicModel apply(Topic topic) {
                        return TopicMapper.mapToModel(topic);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }
}
