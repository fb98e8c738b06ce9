/*
 * Reports the Facebook link status as a stream of integer codes, one for each token the token
 * tracker emits. Because of defer, every subscriber gets its own holder. The create callback
 * subscribes to the tracker and stores that subscription in the holder. The doFinally action
 * unsubscribes it and clears the holder when the stream ends or is cancelled. Each token is
 * combined with whether the session repository holds a non-empty Facebook id, which is read with a
 * blocking call, to produce the code.
 */
package com.pelviria.meseemsaccountsdk;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.account.CheckFacebookSynchronizationUseCase;
import com.pelviria.domain.utils.ReferenceHolder;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Flowable;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.concurrent.Callable;

class CheckFacebookSynchronizationUseCaseSyncImpl implements CheckFacebookSynchronizationUseCase {

    /**
     * Shared by every execute call; each subscriber to the returned stream subscribes to
     * observeToken anew.
     */
    private final FacebookTokenTracker facebookTokenTracker;
    /**
     * Not used by execute, which creates a holder for each subscription so that its tracker
     * subscription can be cancelled when that stream ends.
     */
    private ReferenceHolder<Subscription> subscriptionReferenceHolder;
    private final SessionRepository2 sessionRepository;

    CheckFacebookSynchronizationUseCaseSyncImpl(FacebookTokenTracker facebookTokenTracker, SessionRepository2 sessionRepository) {
        this.facebookTokenTracker = facebookTokenTracker;
        this.subscriptionReferenceHolder = new ReferenceHolder<>();
        this.sessionRepository = sessionRepository;
    }

    @Override
    public Flowable<Integer> execute(Void inputModel) {
        // defer runs the callable once per subscriber, so subscribers never share a holder or a
        // tracker subscription.
        io.reactivex.Flowable<Integer> flowable = io.reactivex.Flowable.defer(new Callable<Publisher<Integer>>() {
            @Override
            public Publisher<Integer> call() {
                ReferenceHolder<Subscription> subscriptionReferenceHolder = new ReferenceHolder<>();
                // LATEST keeps only the newest status when the consumer falls behind. doFinally
                // runs after completion, error or cancellation and releases the tracker
                // subscription.
                return io.reactivex.Flowable.create(createFlowableOnSubscribe(facebookTokenTracker, subscriptionReferenceHolder), BackpressureStrategy.LATEST)
                        .doFinally(createFinallyAction(subscriptionReferenceHolder));
            }
        });
        // Converted to the library's own Flowable type, which is what the use case interface
        // returns.
        return ReactiveStreamConverter.fromRx2Flowable(flowable);
    }

    private FlowableOnSubscribe<Integer> createFlowableOnSubscribe(final FacebookTokenTracker facebookTokenTracker,
                                                                   final ReferenceHolder<Subscription> subscriptionReferenceHolder) {
        return new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> emitter) {
                // Subscribes to the tracker at the moment this stream is subscribed;
                // createSubscriber forwards tokens, errors and completion to the emitter.
                Subscription s = facebookTokenTracker.observeToken()
                        .subscribeWith(createSubscriber(emitter));
                // Stored after subscribeWith returns so that the finally action can unsubscribe
                // it.
                subscriptionReferenceHolder.setObjectReference(s);
            }
        };
    }

    private Subscriber<String> createSubscriber(final Emitter<Integer> emitter) {

        return new Subscriber<String>() {
            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(String token) {

                // Codes: an empty or null token with no Facebook id gives -1, and with an id gives
                // 2. "UNSYNC" gives 0 whatever the id is, because it is tested before the id. Any
                // other non-empty token gives 3 with an id and 1 without. The repository may be
                // queried up to twice per token.
                Integer status = StringUtils.isNullOrEmpty(token) && !isProfileSyncedWithFacebook()
                        ? -1
                        : StringUtils.isNullOrEmpty(token) && isProfileSyncedWithFacebook()
                        ? 2
                        : "UNSYNC".equals(token)
                        ? 0
                        : !StringUtils.isNullOrEmpty(token) && isProfileSyncedWithFacebook()
                        ? 3
                        : 1;

                emitter.onNext(status);
            }

            @Override
            public void onError(Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onCompleted() {
                emitter.onComplete();
            }
        };
    }

    /**
     * Blocks the calling thread until the repository yields the Facebook id, and is true only when
     * that id is non-empty.
     */
    private Boolean isProfileSyncedWithFacebook() {
        return sessionRepository.getFacebookId()
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String facebookId) {
                        return !StringUtils.isNullOrEmpty(facebookId);
                    }
                })
                .blockingGet();
    }

    /**
     * Unsubscribes the stored tracker subscription, if one was saved, then clears the holder so
     * the finished stream keeps no reference to it.
     */
    private static Action createFinallyAction(final ReferenceHolder<Subscription> subscriptionReferenceHolder) {
        return new Action() {
            @Override
            public void run() {
                Subscription s = subscriptionReferenceHolder.getObjectReference();
                if (s != null)
                    s.unsubscribe();
                subscriptionReferenceHolder.setObjectReference(null);
            }
        };
    }
}
