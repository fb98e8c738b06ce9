/*
 * Subscribes the user to each topic in a list by starting one SubscribeToTopicUseCase call per
 * topic and collecting the Subscription handles those calls return. Topics are walked in input
 * order on the subscribe scheduler, and the resulting list is delivered on the observe scheduler.
 * execute wraps that RxJava 2 Single in the project's Single type.
 */
package com.pelviria.domain.usecases.social.topic;

import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SubscribeToTopicListUseCase {

    private ExecutionSchedulersRx2 schedulers;

    private SubscribeToTopicUseCase subscribeToTopicUseCase;

    public SubscribeToTopicListUseCase(ExecutionSchedulersRx2 schedulers, SubscribeToTopicUseCase subscribeToTopicUseCase) {
        this.schedulers = schedulers;
        this.subscribeToTopicUseCase = subscribeToTopicUseCase;
    }

    public Single<List<Subscription>> execute(String token, ArrayList<TopicModel> topics) {
        return ReactiveStreamConverter.fromRx2Single(createRx2ListSingle(token, topics));
    }

    private io.reactivex.Single<List<Subscription>> createRx2ListSingle(final String token, ArrayList<TopicModel> topics) {
        // Observable.fromIterable rejects a null list with a NullPointerException; an empty list
        // yields an empty handle list.
        return Observable.fromIterable(topics)
                .map(subscribeToTopic(token))
                .toList()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<TopicModel, Subscription> subscribeToTopic(final String token) {
        return new Function<TopicModel, Subscription>() {
            @Override
            public Subscription apply(TopicModel topic) {
                // Each topic's call applies its own schedulers inside SubscribeToTopicUseCase.
                // Only the handle goes into the list, not the resulting TopicModel.
                return subscribeToTopicUseCase
                        .execute(token, topic.getId())
                        .subscribe(createEmptySingleSubscriber());
            }
        };
    }

    /**
     * Every callback is empty, so success values and errors from the individual subscribe calls
     * are dropped here.
     */
    private SingleSubscriber<TopicModel> createEmptySingleSubscriber() {
        return new SingleSubscriber<TopicModel>() {
            @Override
            public void onSubscribe(Subscription subscription) {}

            @Override
            public void onSuccess(TopicModel topicModel) {}

            @Override
            public void onError(Throwable e) {}
        };
    }
}
