/*
 * Holds Post entities in an insertion-ordered map and mirrors each stored post in a second map
 * keyed by its position, so findByPosition can answer by position. Single writes reuse the
 * inherited create paths and add the post to the position map once the base Observable emits.
 * Batch writes fill both maps during subscription and publish an Add or Update action for each
 * post. deleteAll clears the position map after the inherited clear emits.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.social.Post;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.social.PostRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class PostRepositoryInMemoryImpl extends AbstractRepositoryInMemory<Post>
        implements PostRepository {

    /**
     * Maps position to post. A later post with the same getIndex value replaces the earlier one
     * here, while both stay in entities under their ids.
     */
    private HashMap<Integer, Post> index = new HashMap<>();
    LinkedHashMap<Long, Post> entities;

    public PostRepositoryInMemoryImpl(Context context) {
        super(context);
    }

    @Override
    protected Map<Long, Post> getEntities() {
        if(this.entities == null) {
            this.entities = new LinkedHashMap<>();
        }
        return entities;
    }

    @Override
    public Observable<Post> findByPosition(int position) {
        // An unknown position emits a single null item, which RxJava 1's just allows.
        return Observable.just(index.get(position));
    }

    @Override
    public Observable<Void> createOrUpdate(Post post) {
        // The index is updated only when the inherited Observable emits, so an unsubscribed or
        // failing write leaves the index unchanged.
        return super.createOrUpdate(post).doOnNext(addToIndexAction(post));
    }

    @Override
    public Observable<Void> create(Post post) {
        return super.create(post).doOnNext(addToIndexAction(post));
    }

    @Override
    public Observable<Void> createOrUpdateAll(final List<Post> entities) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                if (entities != null) {
                    for (Post entity : entities) {
                        // Existence is checked before the put, and the action goes out once both
                        // maps hold the post, so a listener reacting synchronously finds it.
                        final RepositoryAction repositoryAction = checkIfExists(entity.getId()) ?
                                new RepositoryAction.Update<>(entity) : new RepositoryAction.Add<>(entity);
                        index.put(entity.getIndex(), entity);
                        getEntities().put(entity.getId(), entity);
                        actionPublishSubject.onNext(repositoryAction);
                    }
                    // One null item marks the batch as written, before completion.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
                else {
                    // A null list fails the subscriber. An empty list just emits null and
                    // completes.
                    subscriber.onError(new IllegalArgumentException("Entity cannot be null"));
                }
            }
        });
    }

    private boolean checkIfExists(long id) {
        return getEntities().get(id) != null;
    }

    private Action1<Void> addToIndexAction(final Post post) {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Uses the post captured when the Action was built, not the emitted Void value.
                index.put(post.getIndex(), post);
            }
        };
    }

    @Override
    public Observable<Void> deleteAll() {
        return super.deleteAll().doOnNext(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                index.clear();
            }
        });
    }

    @Override
    public int getCount() {
        // Counts the id map, not the position index, so posts sharing a position are each counted.
        return getEntities().size();
    }
}
