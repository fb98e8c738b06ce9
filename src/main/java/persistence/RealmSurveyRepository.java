package persistence;

import android.content.Context;

import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.models.RealmSurvey;

import java.util.Collections;
import java.util.List;

import data.store.StoreChange;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.realm.RealmConfiguration;
import mapper.Mapper;
import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps the surveys on the device in Realm, as RealmSurvey objects with their questions.
 */
public class RealmSurveyRepository extends BaseRealmRepository<Survey, RealmSurvey> implements SurveyRepository {

    /**
     * Shared by every subscriber of observe; it only passes on changes made after subscribing.
     */
    public final Subject<StoreChange> changes = PublishSubject.<StoreChange>create().toSerialized();

    public RealmSurveyRepository(Context context, RealmExecutionSchedulers schedulers, RealmConfiguration configuration, Class<RealmSurvey> realmClass, Mapper<Survey, RealmSurvey> mapper) {
        super(context, schedulers, configuration, realmClass, mapper);
    }

    @Override
    public Observable<Survey> getSurvey(long surveyId) {
        return findById(surveyId);
    }

    @Override
    public Observable<Question> getQuestion(long surveyId, final long questionId) {
        return findById(surveyId).flatMap(new Func1<Survey, Observable<Question>>() {
            @Override
            public Observable<Question> call(Survey survey) {
                // Null for an id the survey lacks (the 0 after the last question): the
                // navigator ends the survey on a null question.
                return Observable.just(survey.getQuestionById(questionId));
            }
        });
    }

    @Override
    public Observable<Survey> getSurveys() {
        return findWhere(all()).flatMapIterable(BaseRealmRepository.<Survey>each());
    }

    /**
     * The surveys marked for submission, that is with submission state 100.
     */
    @Override
    public Observable<Survey> getSurveysWaitingForSubmission() {
        return findWhere(where("submissionState", Survey.SUBMISSIONSTATE_WAITING_FOR_SUBMISSION))
                .flatMapIterable(BaseRealmRepository.<Survey>each());
    }

    @Override
    public Observable<Void> save(Survey survey) {
        return saveAll(Collections.singletonList(survey));
    }

    @Override
    public Observable<Void> saveAll(List<Survey> surveys) {
        return store(surveys);
    }

    /**
     * Removing a survey that isn't stored changes nothing and publishes nothing.
     */
    @Override
    public Observable<Void> delete(final long surveyId) {
        return deleteWhere(byId(surveyId)).map(new Func1<Integer, Void>() {
            @Override
            public Void call(Integer deleted) {
                if (deleted > 0) {
                    publish(new StoreChange.DeleteChange(surveyId));
                }
                return null;
            }
        });
    }

    @Override
    public Observable<Void> deleteAll() {
        return removeAll();
    }

    @Override
    public io.reactivex.Observable<StoreChange> observe() {
        return changes;
    }

    @Override
    protected void publish(StoreChange change) {
        changes.onNext(change);
    }
}
