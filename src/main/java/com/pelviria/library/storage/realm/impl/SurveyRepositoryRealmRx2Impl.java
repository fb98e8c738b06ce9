/*
 * Serves surveys from Realm through RxJava 2 types and keeps a live count of surveys whose isNew
 * flag is true. The constructor seeds a BehaviorSubject with a one-off count query. It then
 * recounts each time the inherited action stream emits a RepositoryAction, and pushes a value only
 * when it differs from the last one. getNewSurveyCount reads the latest count from that subject,
 * while findRx2 loads one survey by id on the Realm scheduler.
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmSurvey;
import com.pelviria.reactive.converter.RxVersionConverter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class SurveyRepositoryRealmRx2Impl extends RealmRepository<Survey, RealmSurvey> implements SurveyRepositoryRx2 {

    /**
     * Holds the latest new-survey count; it starts with no value and gets its first one from the
     * initial query in startSubject.
     */
    final private BehaviorSubject<Integer> surveyCountSubject = BehaviorSubject.create();

    public SurveyRepositoryRealmRx2Impl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmSurvey> entityClass, RealmMapper<Survey, RealmSurvey> mapper) {
        super(context, realmSchedulers, configuration, entityClass, mapper);
        startSubject();
    }

    /**
     * Connects the two sources that feed surveyCountSubject: an immediate count, and a recount
     * after every repository action.
     */
    private void startSubject() {
        // No subscribeOn is applied, so this first query runs synchronously on the thread that
        // constructs the repository.
        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // The Realm instance is closed in finally even if the query throws; count is a
                // plain int, so it stays usable after the close.
                Realm realm = getRealmInstance();
                int count;
                try {
                    // The group wraps a single condition, so this counts rows with isNew equal to
                    // true; the long result is narrowed to int.
                    count = (int) realm.where(RealmSurvey.class).beginGroup().equalTo("isNew", true).endGroup().count();
                } finally {
                    realm.close();
                }
                e.onNext(count);
                e.onComplete();
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {}

            @Override
            public void onNext(Integer count) {
                // Only the first value or a changed value is pushed; counts 3, 3, 4 reach
                // subscribers as 3 then 4.
                if (surveyCountSubject.getValue() == null || !surveyCountSubject.getValue().equals(count)) {
                    surveyCountSubject.onNext(count);
                }
            }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onComplete() {}
        });

        // Every action, whatever its kind, triggers a full recount instead of adjusting the count
        // from the action's contents.
        getRepositoryActionObservableRx2().map(new Function<RepositoryAction, Integer>() {
            @Override
            public Integer apply(@io.reactivex.annotations.NonNull RepositoryAction repositoryAction) throws Exception {
                Realm realm = getRealmInstance();
                try {
                    return (int) realm.where(RealmSurvey.class).beginGroup().equalTo("isNew", true).endGroup().count();
                } finally {
                    realm.close();
                }
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Integer count) {
                // Same rule as the initial count, so a write that leaves the number of new surveys
                // unchanged emits nothing.
                if (surveyCountSubject.getValue() == null || !surveyCountSubject.getValue().equals(count)) {
                    surveyCountSubject.onNext(count);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {}
        });
    }

    @Override
    public Single<Survey> findRx2(final long surveyContextId) {
        // Emits the mapped survey, or fails with EntityNotFoundException when no RealmSurvey has
        // the given id in its id field.
        return io.reactivex.Single.create(new SingleOnSubscribe<Survey>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<Survey> e) throws Exception {
                Realm realm = getRealmInstance();
                // findFirst returns null when nothing matches, which selects the error branch
                // below.
                RealmSurvey target = realm.where(RealmSurvey.class).equalTo("id", surveyContextId).findFirst();
                if (target == null) {
                    e.onError(new EntityNotFoundException("The object with id (" + surveyContextId + ") of entity (" + Survey.class.getSimpleName() + ") doesn't exists"));
                } else {
                    // Mapping runs while the Realm instance is still open, before close below.
                    e.onSuccess(getMapper().mapToEntity(target));
                }
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    @Override
    public Single<Integer> getNewSurveyCount() {
        // firstOrError takes the subject's current value, or waits for the first count if none has
        // been pushed yet, then ends the Single.
        return surveyCountSubject
                .cache()
                .firstOrError()
                .subscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionSchedulerRx2());
    }

    /**
     * startSubject subscribes to this stream to trigger its recounts.
     */
    @Override
    public Observable<RepositoryAction> getRepositoryActionObservableRx2() {
        // The action subject is an RxJava 1 subject, so it is converted for RxJava 2 consumers
        return RxVersionConverter.toRx2Observable(actionPublishSubject.asObservable().onBackpressureBuffer());
    }
}
