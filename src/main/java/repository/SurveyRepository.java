package repository;

import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Survey;

import java.util.List;

import data.store.StoreChange;
import rx.Observable;

/**
 * The app layer's store of the surveys kept on the device. ServiceLocator registers a
 * RealmSurveyRepository under this type.
 */
public interface SurveyRepository {

    /**
     * Emits the survey with this id, or fails with EntityNotFoundException when none is stored.
     */
    Observable<Survey> getSurvey(long surveyId);

    /**
     * Fails with EntityNotFoundException when the survey or the question is missing.
     */
    Observable<Question> getQuestion(long surveyId, long questionId);

    /**
     * Emits every stored survey, one item each.
     */
    Observable<Survey> getSurveys();

    /**
     * Emits, one item each, the surveys whose answers are waiting to be sent.
     */
    Observable<Survey> getSurveysWaitingForSubmission();

    /**
     * Stores the survey, replacing the one with the same id, then emits a single null.
     */
    Observable<Void> save(Survey survey);

    Observable<Void> saveAll(List<Survey> surveys);

    Observable<Void> delete(long surveyId);

    Observable<Void> deleteAll();

    /**
     * Emits one StoreChange for every survey stored or removed through this repository.
     */
    io.reactivex.Observable<StoreChange> observe();
}
