/*
 * Removes the user's subscription to a topic on the server, then clears the stored topic's
 * subscribed flag, saves it and emits it as a TopicModel. Token and topic id are zipped into an
 * UnsubscribeFromTopicRequest, which SocialApiService sends as a Completable. The repository read,
 * change and write follow only after that completes. Work subscribes on the subscribe scheduler
 * and results arrive on the observe scheduler, mirroring SubscribeToTopicUseCase with the flag set
 * to false.
 */
package com.pelviria.domain.usecases.social.topic;

import com.pelviria.domain.entities.social.Topic;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.mappers.TopicMapper;
import com.pelviria.domain.networking.social.requests.UnsubscribeFromTopicRequest;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.Completable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class UnsubscribeFromTopicUseCase {

    private ExecutionSchedulersRx2 schedulers;

    private SocialApiService socialApiService;

    private TopicRepositoryRx2 topicRepository;

    public UnsubscribeFromTopicUseCase(ExecutionSchedulersRx2 schedulers, SocialApiService socialApiService, TopicRepositoryRx2 topicRepository) {
        this.schedulers = schedulers;
        this.socialApiService = socialApiService;
        this.topicRepository = topicRepository;
    }

    public Single<TopicModel> execute(String token, long topicId) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(token, topicId));
    }

    private io.reactivex.Single<TopicModel> createRxSingle(String token, long topicId) {
        // A null token makes Single.just throw a NullPointerException while the chain is being
        // assembled.
        return io.reactivex.Single.zip(
                io.reactivex.Single.just(token),
                io.reactivex.Single.just(topicId),
                createRequest())
                .flatMapCompletable(performRequest())
                .andThen(markTopicAsUnsubscribed(topicId))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private io.reactivex.Single<TopicModel> markTopicAsUnsubscribed(final long topicId) {
        return topicRepository.findRx2(topicId).flatMap(new Function<Topic, io.reactivex.Single<TopicModel>>() {
            @Override
            public io.reactivex.Single<TopicModel> apply(Topic topic) {
                // Set before persistTopic so both the saved entity and the emitted model show
                // subscribed false.
                topic.setSubscribed(false);
                return persistTopic(topic);
            }
        });
    }

    private BiFunction<String, Long, UnsubscribeFromTopicRequest> createRequest() {
        return new BiFunction<String, Long, UnsubscribeFromTopicRequest>() {
            @Override
            public UnsubscribeFromTopicRequest apply(String token, Long topicId) {
                UnsubscribeFromTopicRequest request = new UnsubscribeFromTopicRequest();
                request.Token = token;
                request.TopicId = topicId;
                return request;
            }
        };
    }

    private Function<UnsubscribeFromTopicRequest, Completable> performRequest() {
        return new Function<UnsubscribeFromTopicRequest, Completable>() {
            @Override
            public Completable apply(UnsubscribeFromTopicRequest request) {
                return socialApiService.unsubscribeFromTopic(request);
            }
        };
    }

    private io.reactivex.Single<TopicModel> persistTopic(Topic topic) {
        // mapToModel(topic) is evaluated when this line runs, after the flag change, yet its value
        // is emitted only once createOrUpdateRx2 completes. A failed save surfaces as an error
        // instead of a model.
        return topicRepository.createOrUpdateRx2(topic).andThen(mapToModel(topic));
    }

    private io.reactivex.Single<TopicModel> mapToModel(Topic topic) {
        return io.reactivex.Single.just(TopicMapper.mapToModel(topic));
    }

}
