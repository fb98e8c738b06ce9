/*
 * Pulls one page of topics from the server and stores them locally, marking the ones the server
 * lists as subscribed. A single token becomes a RetrieveTopicsRequest, which is sent through
 * SocialApiService. The response's TopicDto list is mapped to Topic entities, and the whole list
 * is written with createOrUpdateAllRx2. The returned Completable finishes once that write
 * completes, with work subscribed on the subscribe scheduler and completion observed on the
 * observe scheduler.
 */
package com.pelviria.domain.usecases.social.topic;

import com.pelviria.domain.entities.social.Topic;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.TopicDto;
import com.pelviria.domain.networking.social.mappers.TopicMapper;
import com.pelviria.domain.networking.social.requests.RetrieveTopicsRequest;
import com.pelviria.domain.networking.social.responses.RetrieveTopicsResponse;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class UpdateTopicListUseCase {

    private ExecutionSchedulersRx2 schedulers;

    private TopicRepositoryRx2 topicRepository;

    private SocialApiService socialApiService;

    public UpdateTopicListUseCase(ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository, SocialApiService socialApiService) {
        this.schedulers = schedulers;
        this.topicRepository = topicRepository;
        this.socialApiService = socialApiService;
    }

    /**
     * fromTopicId is sent as OffsetId and limit as Length. Neither is checked here, so zero or
     * negative values go to the server unchanged.
     */
    public Completable execute(String token, int fromTopicId, int limit) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(token, fromTopicId, limit));
    }

    private io.reactivex.Completable createRxCompletable(String token, int fromTopicId, int limit) {
        // Observable.just emits the token once, so exactly one request is made per subscription; a
        // null token throws a NullPointerException during assembly.
        return Observable
                .just(token)
                .map(createRequest(fromTopicId, limit))
                .flatMapSingle(performRequest())
                .map(mapToEntity())
                .flatMapCompletable(persistTopics())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<String, RetrieveTopicsRequest> createRequest(final int fromTopicId, final int limit) {
        return new Function<String, RetrieveTopicsRequest>() {
            @Override
            public RetrieveTopicsRequest apply(String token) {
                RetrieveTopicsRequest request = new RetrieveTopicsRequest();
                request.Token = token;
                request.OffsetId = fromTopicId;
                request.Length = limit;
                return request;
            }
        };
    }

    private Function<RetrieveTopicsRequest, Single<RetrieveTopicsResponse>> performRequest() {
        return new Function<RetrieveTopicsRequest, Single<RetrieveTopicsResponse>>() {
            @Override
            public Single<RetrieveTopicsResponse> apply(RetrieveTopicsRequest request) {
                return socialApiService.retrieveTopics(request);
            }
        };
    }


    private Function<RetrieveTopicsResponse, List<Topic>> mapToEntity() {
        return new Function<RetrieveTopicsResponse, List<Topic>>() {
            @Override
            public List<Topic> apply(RetrieveTopicsResponse response) {
                List<Topic> topics = new ArrayList<>();
                // A null Topics list throws a NullPointerException here; an empty one passes an
                // empty list on to createOrUpdateAllRx2.
                for (TopicDto topicDto : response.Topics) {
                    Topic topic = TopicMapper.mapToEntity(topicDto);
                    // The id is cast to int and boxed as an Integer before the lookup, so it
                    // matches Integer elements. With Subscriptions [5] and topics 3 and 5, only
                    // topic 5 is set subscribed, and topic 3 keeps whatever flag TopicMapper gave
                    // it.
                    if (response.Subscriptions.contains((int) topic.getId())) {
                        topic.setSubscribed(true);
                    }
                    topics.add(topic);
                }
                return topics;
            }
        };
    }

    private Function<List<Topic>, io.reactivex.Completable> persistTopics() {
        return new Function<List<Topic>, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(List<Topic> entities) {
                return topicRepository.createOrUpdateAllRx2(entities);
            }
        };
    }
}
