package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmAnswer;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import rx.Observable;
import rx.Subscriber;

/**
 * Realm-backed answer repository on RxJava 1. Answers are keyed by question id and grouped by the
 * survey context they were given in.
 */
public class AnswerRepositoryRealmImpl extends RealmRepository<Answer, RealmAnswer> implements AnswerRepository {

    public AnswerRepositoryRealmImpl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmAnswer> realmObjectClass, RealmMapper<Answer, RealmAnswer> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
    }

    /**
     * Emits one AnswerMap with every answer given in the survey context, possibly empty.
     */
    @Override
    public Observable<AnswerMap> findAll(final long surveyId) {
        return Observable.create(new Observable.OnSubscribe<AnswerMap>() {
            @Override
            public void call(Subscriber<? super AnswerMap> subscriber) {
                Realm realm = getRealmInstance();
                RealmResults<RealmAnswer> results = realm.where(RealmAnswer.class)
                        .equalTo("surveyContextId", surveyId)
                        .findAll();
                // Mapped before realm.close(), like every read in these repositories.
                AnswerMap answers = new AnswerMap();
                for (RealmAnswer realmAnswer : results) {
                    answers.add(getMapper().mapToEntity(realmAnswer));
                }
                subscriber.onNext(answers);
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }
}
