package app.survey.navigation;

import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;

import repository.AnswerRepository;
import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func2;
import scheduling.SchedulerProvider;
import survey.model.QuestionModel;
import survey.model.QuestionSelection;

/**
 * Loads the question with the given id as it is shown now: with the display rules applied to the
 * answers given so far in the survey context.
 */
public class CurrentQuestionSource implements ResultSource {

    protected final SchedulerProvider schedulers;
    protected final long surveyContextId;
    protected final long questionId;
    protected final SurveyRepository surveyRepository;
    protected final AnswerRepository answerRepository;

    public CurrentQuestionSource(SchedulerProvider schedulers, long surveyContextId, long questionId, SurveyRepository surveyRepository, AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.questionId = questionId;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
    }

    @Override
    public Observable<QuestionSelection> fetch() {
        return Observable.zip(
                surveyRepository.getQuestion(surveyContextId, questionId),
                answerRepository.loadAnswerMap(surveyContextId),
                new Func2<Question, AnswerMap, QuestionSelection>() {
                    @Override
                    public QuestionSelection call(Question question, AnswerMap answers) {
                        question.applyDisplayRules(answers);
                        return select(toShown(question, answers));
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }

    /**
     * The question to show for the loaded one; here the question itself.
     */
    protected Question toShown(Question question, AnswerMap answers) {
        return question;
    }

    /**
     * Wraps the question for the page. Null, or the end-of-survey marker, leaves the selection
     * without a question, which finishes the session.
     */
    public final QuestionSelection select(Question question) {
        QuestionSelection selection = new QuestionSelection();
        if (question != null && !(question instanceof EndOfSurveyQuestion)) {
            selection.question = new QuestionModel(question, surveyContextId);
        }
        return selection;
    }
}
