/*
 * Reads and writes FAQ content in Realm using RxJava 2 types, and nothing runs until a
 * subscription. On subscription each operation opens a Realm instance on the Rx2 Realm execution
 * scheduler, runs its query or transaction, maps any result to a domain entity before closing, and
 * then emits. Both write paths, createOrUpdateRx2 and updateContentVote, then publish an Update
 * action on actionPublishSubject. findRx2 and existsNewerThan pass a field name to two private
 * helpers that do the query.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.faq.FaqContent;
import com.pelviria.domain.repositories.GlobalIdentifierRepositoryAction;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.library.storage.realm.GlobalIdentifierRealmRepository;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.mappers.GlobalIdentifierRealmMapper;
import com.pelviria.library.storage.realm.models.RealmFaqContent;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;

/**
 * Realm-backed FAQ content repository, keyed by the content's UUID in string form.
 */
public class FaqContentRepositoryRealmImpl extends GlobalIdentifierRealmRepository<FaqContent, RealmFaqContent> implements FaqContentRepository {

    /**
     * Every collaborator goes to the superclass, and the methods below read them back through
     * getRealmInstance, getMapper, realmSchedulers and actionPublishSubject.
     */
    public FaqContentRepositoryRealmImpl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmFaqContent> realmObjectClass, GlobalIdentifierRealmMapper<FaqContent, RealmFaqContent> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    @Override
    public Single<FaqContent> findRx2(String id) {
        // Matches on the "id" field, so an unknown id ends the Single with EntityNotFoundException
        // instead of emitting a null.
        return findFirstRx2("id", id);
    }

    @Override
    public Completable createOrUpdateRx2(final FaqContent entity) {
        // subscribeOn runs the Realm work on the Rx2 Realm scheduler, and unsubscribeOn keeps
        // disposal on that same scheduler.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Realm realm = getRealmInstance();
                // Inserts or overwrites by id; reported as an Update either way.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(getMapper().mapToRealm(entity));
                    }
                });
                // The instance is closed before publishing, so the Update carries the caller's
                // entity and not a Realm-managed object.
                realm.close();
                actionPublishSubject.onNext(new GlobalIdentifierRepositoryAction.Update<>(entity));
                emitter.onComplete();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    /**
     * True when the item with this id was stored after the given date.
     */
    @Override
    public Single<Boolean> existsNewerThan(String id, Date updatedAt) {
        // The date check is strict, so a stored lastUpdatedDate equal to updatedAt gives false.
        // For example, a stored 10:00 against updatedAt 10:00 is false, and against 09:59 it is
        // true.
        return existsRx2("id", id, updatedAt);
    }

    /**
     * Stores the user's vote on the content (0 takes it back); EntityNotFoundException when the
     * content is not stored.
     */
    @Override
    public Completable updateContentVote(final String contentId, final int vote) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Realm realm = getRealmInstance();
                // The lookup runs outside any transaction, and the managed object it returns is
                // changed inside the transaction below.
                final RealmFaqContent content = realm.where(RealmFaqContent.class).equalTo("id", contentId).findFirst();
                if (content == null) {
                    // Even on this error path the instance is still closed, because realm.close()
                    // follows the whole if/else.
                    emitter.onError(new EntityNotFoundException("The object with id (" + contentId + ") of entity (FaqContent) doesn't exist."));
                } else {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // content is Realm-managed, so this setter must run inside
                            // executeTransaction, and the new vote is persisted when the
                            // transaction commits.
                            content.setUserVote(vote);
                        }
                    });
                    // The entity is mapped after the commit and before close, so the published
                    // Update already carries the new vote.
                    actionPublishSubject.onNext(new GlobalIdentifierRepositoryAction.Update<>(getMapper().mapToEntity(content)));
                    emitter.onComplete();
                }
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    /**
     * The first stored item whose field equals value; EntityNotFoundException when there is none.
     */
    private Single<FaqContent> findFirstRx2(final String field, final String value) {
        // Shared by findRx2, and field must be a Realm field name of RealmFaqContent.
        return Single.create(new SingleOnSubscribe<FaqContent>() {
            @Override
            public void subscribe(SingleEmitter<FaqContent> emitter) throws Exception {
                Realm realm = getRealmInstance();
                // findFirst returns null when nothing matches, and when several rows match it
                // takes only the first.
                RealmFaqContent target = realm.where(RealmFaqContent.class).equalTo(field, value).findFirst();
                if (target == null) {
                    emitter.onError(new EntityNotFoundException("The object with " + field + " (" + value + ") of entity (FaqContent) doesn't exist."));
                } else {
                    // Mapped before the Realm is closed.
                    emitter.onSuccess(getMapper().mapToEntity(target));
                }
                // Closing after emission is fine, because the emitted value was already copied
                // into a plain entity.
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    /**
     * True when an item whose field equals value was stored after the given date.
     */
    private Single<Boolean> existsRx2(final String field, final String value, final Date updatedAt) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                Realm realm = getRealmInstance();
                // count() avoids loading objects. Only rows matching field and strictly newer than
                // updatedAt are counted.
                long count = realm.where(RealmFaqContent.class)
                        .equalTo(field, value)
                        .greaterThan("lastUpdatedDate", updatedAt)
                        .count();
                // The instance can close before emitting, because only the primitive count is used
                // afterwards.
                realm.close();
                // One or more matches give true, and zero gives false.
                emitter.onSuccess(count > 0);
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }
}
