/*
 * Stores surveys in Realm and offers reactive lookups by submission state, a lookup of questions
 * within one survey, and a live count of surveys flagged as new. The count lives in a
 * BehaviorSubject. It is seeded once when the repository is built and recomputed on every action
 * emitted by the base repository's action stream. Changes are pushed only when the number actually
 * differs. The lookups by state emit one mapped Survey per matching record and then complete.
 * Question lookups build on the inherited find(surveyId).
 */
package com.pelviria.library.storage.realm.impl;

import android.content.Context;

import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.exceptions.EntityNotFoundException;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.RealmRepository;
import com.pelviria.library.storage.realm.mappers.RealmMapper;
import com.pelviria.library.storage.realm.models.RealmSurvey;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class SurveyRepositoryRealmImpl extends RealmRepository<Survey, RealmSurvey> implements SurveyRepository {

    /**
     * Holds the latest count of surveys with isNew set; it has no value until startSubject has run
     * its first count.
     */
    private BehaviorSubject<Integer> surveyCountSubject = BehaviorSubject.create();

    // CONSTRUCTOR
    public SurveyRepositoryRealmImpl(Context context, RealmExecutionSchedulers realmSchedulers, RealmConfiguration configuration, Class<RealmSurvey> realmObjectClass, RealmMapper<Survey, RealmSurvey> mapper) {
        super(context, realmSchedulers, configuration, realmObjectClass, mapper);
        // Called after super() so that the Realm configuration and the repository action stream
        // from the base class already exist.
        startSubject();
    }

    private void startSubject() {

        // New survey count update
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onStart();
                Realm realm = getRealmInstance();
                // The Realm is closed right after counting, before the value is emitted, because
                // only the plain int is passed on.
                int count = (int) realm.where(RealmSurvey.class).beginGroup().equalTo("isNew", true).endGroup().count();
                realm.close();
                subscriber.onNext(count);
                subscriber.onCompleted();
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {
                // Pushes only on change: with a stored value of 2, a new count of 2 is dropped and
                // a count of 3 is emitted to subscribers.
                if(surveyCountSubject.getValue() == null || !surveyCountSubject.getValue().equals(integer))
                    surveyCountSubject.onNext(integer);
            }
        });

        //Repository update -> survey count
        getRepositoryActionObservable().map(new Func1<RepositoryAction, Integer>() {
            @Override
            public Integer call(RepositoryAction repositoryAction) {
                Realm realm = getRealmInstance();
                int count = (int) realm.where(RealmSurvey.class).beginGroup().equalTo("isNew", true).endGroup().count();
                realm.close();
                return count;
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {
                if(surveyCountSubject.getValue() == null || !surveyCountSubject.getValue().equals(integer))
                    surveyCountSubject.onNext(integer);
            }
        });


    }

    @Override
    public Observable<Integer> getNewSurveyCount() {
        // Because the source is a BehaviorSubject, a new subscriber receives the latest count at
        // once and then each later change; slow subscribers have changes buffered.
        return surveyCountSubject.onBackpressureBuffer()
                .subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Question> findQuestion(long surveyId, final long questionId) {
        // Loads the survey first, then resolves the question inside it, so a missing survey fails
        // with whatever error find() produces.
        return find(surveyId).flatMap(new Func1<Survey, Observable<? extends Question>>() {
            @Override
            public Observable<? extends Question> call(Survey survey) {
                Question question = survey.getQuestionById(questionId);
                // For questionId 7 with no such question in the survey, the stream fails with
                // EntityNotFoundException reading "The question with id (7) doesn't exist."
                if (question == null) {
                    return Observable.error(new EntityNotFoundException("The question with id (" + questionId + ") doesn't exist."));
                }
                return Observable.just(question);
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Question> findInitialQuestion(long surveyId) {
        return find(surveyId).map(new Func1<Survey, Question>() {
            @Override
            public Question call(Survey survey) {
                // The initial question is taken to be the one at position 0 of the survey's
                // question list.
                return survey.getQuestions().get(0);
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Survey> findSurveysWaitingForSubmission() {
        return Observable.create(new Observable.OnSubscribe<Survey>() {
            @Override
            public void call(Subscriber<? super Survey> subscriber) {
                Realm realm = getRealmInstance();

                // Selects surveys whose submissionState equals 100.
                RealmResults<RealmSurvey> results = realm.where(RealmSurvey.class)
                        .beginGroup()
                            .equalTo("submissionState", 100)
                        .endGroup()
                        .findAll();

                // The results are iterated only when they report as loaded; otherwise the
                // Observable completes without emitting.
                if(results.isLoaded()) {
                    for(RealmSurvey realmSurvey : results) {
                        subscriber.onNext(getMapper().mapToEntity(realmSurvey));
                    }
                }

                // Each survey has already been mapped before this point, so closing the Realm
                // after completion leaves no emitted object tied to it.
                subscriber.onCompleted();
                realm.close();

            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Survey> findScheduledSurveys() {
        return Observable.create(new Observable.OnSubscribe<Survey>() {
            @Override
            public void call(Subscriber<? super Survey> subscriber) {
                Realm realm = getRealmInstance();

                // Selects surveys whose submissionState equals 0; matches are emitted one by one,
                // like the state-100 query.
                RealmResults<RealmSurvey> results = realm.where(RealmSurvey.class)
                        .beginGroup()
                        .equalTo("submissionState", 0)
                        .endGroup()
                        .findAll();

                if(results.isLoaded()) {
                    for(RealmSurvey realmSurvey : results) {
                        subscriber.onNext(getMapper().mapToEntity(realmSurvey));
                    }
                }

                subscriber.onCompleted();
                realm.close();

            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }

    @Override
    public Observable<Survey> findSynchronizedSurveys() {
        return Observable.create(new Observable.OnSubscribe<Survey>() {
            @Override
            public void call(Subscriber<? super Survey> subscriber) {
                Realm realm = getRealmInstance();
                // The lessThan filter matches any state below 200, so surveys in state 0 and in
                // state 100 are both included here.
                RealmResults<RealmSurvey> results = realm.where(RealmSurvey.class)
                                                                .beginGroup()
                                                                    .lessThan("submissionState", 200)
                                                                .endGroup()
                                                                .findAll();
                if(results.isLoaded()) {
                    for(RealmSurvey realmSurvey : results) {
                        subscriber.onNext(getMapper().mapToEntity(realmSurvey));
                    }
                }
                subscriber.onCompleted();
                realm.close();
            }
        }).subscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler())
                .unsubscribeOn(realmSchedulers.getRealmInstanceExecutionScheduler());
    }
}
