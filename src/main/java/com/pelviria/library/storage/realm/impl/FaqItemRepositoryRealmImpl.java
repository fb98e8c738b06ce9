package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.faq.FaqItem;
import com.pelviria.domain.repositories.GlobalIdentifierRepositoryAction;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.domain.repositories.faq.FaqItemRepository;
import com.pelviria.library.storage.realm.GlobalIdentifierRealmRepository;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.mappers.GlobalIdentifierRealmMapper;
import com.pelviria.library.storage.realm.models.RealmFaqItem;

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
 * Realm-backed FAQ item repository. Items are stored with their children, and each child is
 * found by its own id or parent id too.
 */
public class FaqItemRepositoryRealmImpl extends GlobalIdentifierRealmRepository<FaqItem, RealmFaqItem> implements FaqItemRepository {

    public FaqItemRepositoryRealmImpl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmFaqItem> realmObjectClass, GlobalIdentifierRealmMapper<FaqItem, RealmFaqItem> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    @Override
    public Single<FaqItem> findRx2(String id) {
        return findFirstRx2("id", id);
    }

    @Override
    public Completable createOrUpdateRx2(final FaqItem entity) {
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
        return existsRx2("id", id, updatedAt);
    }

    /**
     * The stored item whose parent is parentId (the root item has the all-zero parent id).
     */
    @Override
    public Single<FaqItem> findByParentId(String parentId) {
        return findFirstRx2("parentId", parentId);
    }

    /**
     * True when the item under parentId was stored after the given date.
     */
    @Override
    public Single<Boolean> existsRootNewerThan(String parentId, Date updatedAt) {
        return existsRx2("parentId", parentId, updatedAt);
    }

    /**
     * The first stored item whose field equals value; EntityNotFoundException when there is none.
     */
    private Single<FaqItem> findFirstRx2(final String field, final String value) {
        return Single.create(new SingleOnSubscribe<FaqItem>() {
            @Override
            public void subscribe(SingleEmitter<FaqItem> emitter) throws Exception {
                Realm realm = getRealmInstance();
                RealmFaqItem target = realm.where(RealmFaqItem.class).equalTo(field, value).findFirst();
                if (target == null) {
                    emitter.onError(new EntityNotFoundException("The object with " + field + " (" + value + ") of entity (FaqItem) doesn't exist."));
                } else {
                    // Mapped before the Realm is closed.
                    emitter.onSuccess(getMapper().mapToEntity(target));
                }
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
                long count = realm.where(RealmFaqItem.class)
                        .equalTo(field, value)
                        .greaterThan("lastUpdatedDate", updatedAt)
                        .count();
                realm.close();
                emitter.onSuccess(count > 0);
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }
}
