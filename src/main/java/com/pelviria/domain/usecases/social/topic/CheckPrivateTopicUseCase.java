/*
 * Answers whether a topic is private by asking the topic repository, running the lookup on the
 * subscribe scheduler and delivering the Boolean on the observe scheduler, then wrapping the
 * RxJava 2 Single in the project's own Single type.
 */
package com.pelviria.domain.usecases.social.topic;

import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

public class CheckPrivateTopicUseCase {

    private ExecutionSchedulersRx2 schedulers;

    private TopicRepositoryRx2 topicRepository;

    public CheckPrivateTopicUseCase(ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository) {
        this.schedulers = schedulers;
        this.topicRepository = topicRepository;
    }

    public Single<Boolean> execute(long topicId) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(topicId));
    }

    private io.reactivex.Single<Boolean> createRxSingle(long topicId) {
        // Only the repository decides privacy; this class adds threading and nothing else.
        return topicRepository.isPrivateTopic(topicId)
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

}
