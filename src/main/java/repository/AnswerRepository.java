package repository;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;

import rx.Observable;

/**
 * The app layer's store of answers. An answer's id is its question id, and its answers are grouped
 * by the survey context they were given in. ServiceLocator registers a RealmAnswerRepository under
 * this type.
 */
public interface AnswerRepository {

    /**
     * Emits one AnswerMap with every stored answer of the survey context, possibly empty.
     */
    Observable<AnswerMap> loadAnswerMap(long surveyContextId);

    /**
     * Emits the answer with this id, or fails with EntityNotFoundException when none is stored.
     */
    Observable<Answer> loadAnswer(long answerId);

    /**
     * Stores the answer, replacing the one with the same id, then emits a single null.
     */
    Observable<Void> saveAnswer(Answer answer);

    /**
     * Removes every answer of the survey context, then emits a single null.
     */
    Observable<Void> deleteAnswers(long surveyContextId);
}
