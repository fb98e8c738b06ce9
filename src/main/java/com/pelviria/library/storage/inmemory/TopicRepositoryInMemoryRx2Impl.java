/*
 * Stores Topic entities in its own insertion-ordered map and serves them through RxJava 2 types.
 * Lookups and listings read the map when subscribed, either in insertion order or sorted by id,
 * and isPrivateTopic reads one topic's flag. Writes change the map on subscription and then
 * publish an Add or Update action on the inherited action subject. The batch write moves each
 * existing topic to the end of the order, while the single write leaves it in place.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.social.Topic;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class TopicRepositoryInMemoryRx2Impl extends AbstractRepositoryInMemory<Topic>
        implements TopicRepositoryRx2 {

    /**
     * Created lazily by getEntities, so read it only through that method.
     */
    private LinkedHashMap<Long, Topic> entities;

    public TopicRepositoryInMemoryRx2Impl(Context context) {
        super(context);
    }

    @Override
    public Single<Topic> findRx2(final long topicId) {
        return Single.fromCallable(new Callable<Topic>() {
            @Override
            public Topic call() {
                // A missing id yields null, which Single.fromCallable reports as an error.
                return getEntities().get(topicId);
            }
        });
    }

    @Override
    protected Map<Long, Topic> getEntities() {
        // Replaces the inherited store with a LinkedHashMap, so listings follow the order in which
        // topics were first put or last moved.
        if (this.entities == null) {
            this.entities = new LinkedHashMap<>();
        }
        return entities;
    }

    @Override
    public Completable createOrUpdateAllRx2(final List<Topic> entities) {
        if (entities == null) {
            // Must come before just, which rejects null in RxJava 2.
            return Completable.error(new IllegalArgumentException("Topic cannot be null"));
        }
        return Observable.just(entities).flatMapCompletable(new Function<List<Topic>, Completable>() {
            @Override
            public Completable apply(List<Topic> entities) {
                if (entities == null) {
                    return Completable.error(new IllegalArgumentException("Topic cannot be null"));
                }
                for (Topic topic : entities) {
                    RepositoryAction repositoryAction = exists(topic)
                            ? new RepositoryAction.Update<>(topic)
                            : new RepositoryAction.Add<>(topic);

                    // Removing first moves an updated topic to the end. With order 1, 2, 3,
                    // rewriting topic 1 gives 2, 3, 1, because a plain put on an existing key
                    // keeps its slot.
                    if (getEntities().containsKey(topic.getId())) {
                        getEntities().remove(topic.getId());
                    }

                    getEntities().put(topic.getId(), topic);
                    // Published after the map holds the topic, one action per element.
                    actionPublishSubject.onNext(repositoryAction);
                }
                return Completable.complete();
            }
        });
    }

    @Override
    public Completable createOrUpdateRx2(final Topic topic) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) {
                if (topic == null) {
                    emitter.onError(new IllegalArgumentException("Topic cannot be null"));
                    return;
                }
                RepositoryAction repositoryAction = exists(topic)
                        ? new RepositoryAction.Update<Topic>(topic)
                        : new RepositoryAction.Add<Topic>(topic);

                // A plain put, so an updated topic keeps its position in the order, unlike in the
                // batch write.
                getEntities().put(topic.getId(), topic);
                // Completes the subscriber before listeners get the action.
                emitter.onComplete();

                actionPublishSubject.onNext(repositoryAction);
            }
        });
    }

    @Override
    public Single<List<Topic>> findAllEntitiesOrderedById() {
        return Observable.defer(new Callable<Observable<Topic>>() {
            @Override
            public Observable<Topic> call() {
                return Observable.fromIterable(getEntities().values());
            }
        }).toSortedList(new Comparator<Topic>() {
            @Override
            public int compare(Topic o1, Topic o2) {
                // Sorts ascending by id: ids 9, 2, 5 in insertion order come out as 2, 5, 9.
                return Long.valueOf(o1.getId()).compareTo(o2.getId());
            }
        });
    }

    @Override
    public Single<List<Topic>> findEntities() {
        return Observable.defer(new Callable<Observable<Topic>>() {
            @Override
            public Observable<Topic> call() {
                // Keeps the LinkedHashMap's insertion order. An empty map gives an empty list.
                return Observable.fromIterable(getEntities().values());
            }
        }).toList();
    }

    @Override
    public Single<Boolean> isPrivateTopic(final long topicId) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> subscriber) {
                // An unknown id makes get return null and this line throw. Single.create delivers
                // that exception as an error.
                subscriber.onSuccess(getEntities().get(topicId).isPrivate());
            }
        });
    }

    private boolean exists(Topic topic) {
        return getEntities().get(topic.getId()) != null;
    }
}
