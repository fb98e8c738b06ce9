/*
 * Stores survey answers in Realm as RealmAnswer objects, using the base repository's query, write
 * and delete helpers. Loading and removing both filter on the model's surveyContextId field, so
 * each call covers exactly one survey context's answers. Loads run on the Realm scheduler and map
 * each object to an Answer before the Realm closes. This class does not override publish, so
 * saving or deleting answers reports no StoreChange.
 */
package persistence;

import android.content.Context;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.library.storage.realm.RealmExecutionSchedulers;
import com.pelviria.library.storage.realm.models.RealmAnswer;

import java.util.Collections;
import java.util.List;

import io.realm.RealmConfiguration;
import mapper.Mapper;
import repository.AnswerRepository;
import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps the answers in Realm as RealmAnswer objects, grouped by their survey context.
 */
public class RealmAnswerRepository extends BaseRealmRepository<Answer, RealmAnswer> implements AnswerRepository {

    public RealmAnswerRepository(Context context, RealmExecutionSchedulers schedulers, RealmConfiguration configuration, Class<RealmAnswer> realmClass, Mapper<Answer, RealmAnswer> mapper) {
        super(context, schedulers, configuration, realmClass, mapper);
    }

    @Override
    public Observable<AnswerMap> loadAnswerMap(long surveyContextId) {
        // A context with no stored answers yields an empty AnswerMap rather than an error; the
        // boxed long id takes the Long branch of matching.
        return findWhere(where("surveyContextId", surveyContextId)).map(new Func1<List<Answer>, AnswerMap>() {
            @Override
            public AnswerMap call(List<Answer> answers) {
                AnswerMap answerMap = new AnswerMap();
                for (Answer answer : answers) {
                    answerMap.add(answer);
                }
                return answerMap;
            }
        });
    }

    @Override
    public Observable<Answer> loadAnswer(long answerId) {
        return findById(answerId);
    }

    @Override
    public Observable<Void> saveAnswer(Answer answer) {
        return store(Collections.singletonList(answer));
    }

    @Override
    public Observable<Void> deleteAnswers(long surveyContextId) {
        return deleteWhere(where("surveyContextId", surveyContextId)).map(new Func1<Integer, Void>() {
            @Override
            public Void call(Integer deleted) {
                // The deleted count is dropped, so a context with nothing stored still completes
                // with one null.
                return null;
            }
        });
    }
}
