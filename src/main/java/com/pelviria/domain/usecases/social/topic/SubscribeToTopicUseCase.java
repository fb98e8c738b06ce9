/*
 * Subscribes the user to a topic on the server and, once the server call completes, sets the
 * stored topic's subscribed flag, saves it and emits the saved topic as a TopicModel. The token
 * and id are zipped into a SubscribeToTopicRequest and sent through SocialApiService as a
 * Completable. Only after that completes is the topic read, changed and written through the
 * repository. The whole chain subscribes on the subscribe scheduler and delivers on the observe
 * scheduler.
 */
package com.pelviria.domain.usecases.social.topic;

import com.pelviria.domain.entities.social.Topic;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.mappers.TopicMapper;
import com.pelviria.domain.networking.social.requests.SubscribeToTopicRequest;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.Completable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class SubscribeToTopicUseCase {

    private ExecutionSchedulersRx2 schedulers;

    private SocialApiService socialApiService;

    private TopicRepositoryRx2 topicRepository;

    public SubscribeToTopicUseCase(ExecutionSchedulersRx2 schedulers, SocialApiService socialApiService, TopicRepositoryRx2 topicRepository) {
        this.schedulers = schedulers;
        this.socialApiService = socialApiService;
        this.topicRepository = topicRepository;
    }

    public Single<TopicModel> execute(String token, long topicId) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(token, topicId));
    }

    private io.reactivex.Single<TopicModel> createRxSingle(String token, long topicId) {
        // Single.just rejects a null token with a NullPointerException when the chain is built,
        // before anything is sent.
        return io.reactivex.Single.zip(
                io.reactivex.Single.just(token),
                io.reactivex.Single.just(topicId),
                createRequest())
                .flatMapCompletable(performRequest())
                .andThen(markTopicAsSubscribed(topicId))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private io.reactivex.Single<TopicModel> markTopicAsSubscribed(final long topicId) {
        return topicRepository.findRx2(topicId).flatMap(new Function<Topic, io.reactivex.Single<TopicModel>>() {
            @Override
            public io.reactivex.Single<TopicModel> apply(Topic topic) {
                // The flag is set on the loaded entity before saving, so the model built in
                // persistTopic carries subscribed true.
                topic.setSubscribed(true);
                return persistTopic(topic);
            }
        });
    }

    private Function<SubscribeToTopicRequest, Completable> performRequest() {
        return new Function<SubscribeToTopicRequest, Completable>() {
            @Override
            public Completable apply(SubscribeToTopicRequest request) {
                return socialApiService.subscribeToTopic(request);
            }
        };
    }

    private BiFunction<String, Long, SubscribeToTopicRequest> createRequest() {
        return new BiFunction<String, Long, SubscribeToTopicRequest>() {
            @Override
            public SubscribeToTopicRequest apply(String token, Long topicId) {
                SubscribeToTopicRequest request = new SubscribeToTopicRequest();
                request.Token = token;
                request.TopicId = topicId;
                return request;
            }
        };
    }

    private io.reactivex.Single<TopicModel> persistTopic(Topic topic) {
        return topicRepository.createOrUpdateRx2(topic).andThen(mapToModel(topic));
    }

    /**
     * TopicMapper runs as soon as this is called, before createOrUpdateRx2 has finished, but the
     * Single only emits once the save completes.
     */
    private io.reactivex.Single<TopicModel> mapToModel(Topic topic) {
        return io.reactivex.Single.just(TopicMapper.mapToModel(topic));
    }

}
