/*
 * Drives the first topic-selection screen: it runs the topic-list update, then loads the list into
 * a caller-supplied subscriber, and it sends the user's topic subscriptions. subscribeAt records
 * the UpdateTopicListSubscriber and starts the update. The private Subscriber then calls
 * loadTopicList, which loads only when that subscriber is set. All running work is kept in one
 * CompositeSubscription, which unsubscribe cancels and replaces. The update and both subscription
 * requests send the token from PelviRiaAccountSDK.getUserToken().
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.SubscribeToTopicListSubscriber;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.SubscribeToTopicSubscriber;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.UpdateTopicListSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscribers.CompletableSubscriber;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FirstInterestTopicSelectionPresenter implements FirstInterestTopicSelectionContract.Actions {

    private final LoadTopicListUseCase loadTopicListUseCase;
    private final UpdateTopicListUseCase updateTopicListUseCase;
    private SubscribeToTopicUseCase subscribeToTopicUseCase;
    private SubscribeToTopicListUseCase subscribeToTopicListUseCase;
    private final FirstInterestTopicSelectionContract.View view;
    private CompositeSubscription subscriptions;
    private UpdateTopicListSubscriber updateTopicListSubscriber;

    public FirstInterestTopicSelectionPresenter(LoadTopicListUseCase loadTopicListUseCase,
                                                UpdateTopicListUseCase updateTopicListUseCase,
                                                SubscribeToTopicUseCase subscribeToTopicUseCase,
                                                SubscribeToTopicListUseCase subscribeToTopicListUseCase,
                                                FirstInterestTopicSelectionContract.View view) {
        this.loadTopicListUseCase = loadTopicListUseCase;
        this.updateTopicListUseCase = updateTopicListUseCase;
        this.subscribeToTopicUseCase = subscribeToTopicUseCase;
        this.subscribeToTopicListUseCase = subscribeToTopicListUseCase;
        this.view = view;
        // Starts with an empty set so work can be added before any unsubscribe call.
        this.subscriptions = new CompositeSubscriptionSetImpl();
    }


    @Override
    public void subscribe() {
        // Passes 0 and Integer.MAX_VALUE as the two numeric arguments. Calling this more than once
        // adds another running update each time, and each one that finishes triggers its own
        // loadTopicList.
        subscriptions.add(this.updateTopicListUseCase.execute(PelviRiaAccountSDK.getUserToken(),
                                                                        0,
                                                                        Integer.MAX_VALUE)
                                                                .subscribe(new Subscriber(this)));
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
        // A fresh set replaces the cancelled one, so later add calls go to a live set and the
        // presenter can be subscribed again.
        subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void loadTopicList() {
        // Without a subscriber from subscribeAt this call does nothing, and the load result goes
        // only to that stored subscriber.
        if(updateTopicListSubscriber != null) {
            subscriptions.add(this.loadTopicListUseCase.execute(false, true)
                    .subscribe(updateTopicListSubscriber));
        }
    }

    @Override
    public void subscribeUserAtTopicsList(ArrayList<TopicModel> topicsSelectedID) {
        // The list subscriber is given the view, while the single-topic subscriber below is built
        // without one.
        this.subscriptions.add(this.subscribeToTopicListUseCase.execute(PelviRiaAccountSDK.getUserToken(),topicsSelectedID)
                .subscribe(new SubscribeToTopicListSubscriber(this.view)));
    }

    @Override
    public void subscribeToTopic(long topicId) {
        subscriptions.add(this.subscribeToTopicUseCase.execute(PelviRiaAccountSDK.getUserToken() , topicId)
                .subscribe(new SubscribeToTopicSubscriber()));
    }

    @Override
    public void subscribeAt(UpdateTopicListSubscriber subscriber) {
        // The subscriber is stored before subscribe starts the update, so the completion
        // callback's loadTopicList finds it even if the update finishes at once.
        this.updateTopicListSubscriber = subscriber;
        this.subscribe();
    }


    /**
     * Holds the presenter weakly so a pending update does not keep the presenter or its view
     * reachable. Once the presenter is collected, both callbacks skip the indicator and load
     * steps.
     */
    private static class Subscriber implements CompletableSubscriber {
        private final WeakReference<FirstInterestTopicSelectionPresenter> presenterRef;

        Subscriber(FirstInterestTopicSelectionPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onCompleted() {
            FirstInterestTopicSelectionPresenter presenter = presenterRef.get();
            if (null != presenter) {
                // The indicator is hidden just before the list is loaded.
                presenter.view.hideLoadingIndicator();
                presenter.loadTopicList();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged, then the indicator is hidden and the stored list is loaded.
            ExceptionLogger.getInstance().logException(e);
            FirstInterestTopicSelectionPresenter presenter = presenterRef.get();
            if (null != presenter) {
                presenter.view.hideLoadingIndicator();
                presenter.loadTopicList();
            }
        }
    }



}
