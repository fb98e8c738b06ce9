/*
 * Builds the next page's question by running a fresh QuestionNavigator through two loading steps,
 * the survey's questions and then this context's answers, before any choice is made. The chosen
 * question is wrapped by the inherited select, so null or the end-of-survey marker gives a
 * selection with no question. All of this runs on the io scheduler, and the result arrives on
 * main.
 */
package app.survey.navigation;

import com.pelviria.domain.entities.survey.Question;

import repository.AnswerRepository;
import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;
import scheduling.SchedulerProvider;
import survey.model.QuestionSelection;

/**
 * Loads the question that follows the given one, by its answer's branch or the default next id,
 * passing over the questions the display rules skip. From the cover (id -2) it is the survey's
 * first question that is shown.
 */
public class NextQuestionSource extends CurrentQuestionSource {

    public NextQuestionSource(SchedulerProvider schedulers, long surveyContextId, long questionId, SurveyRepository surveyRepository, AnswerRepository answerRepository) {
        super(schedulers, surveyContextId, questionId, surveyRepository, answerRepository);
    }

    @Override
    public Observable<QuestionSelection> fetch() {
        // A new navigator is made on each call of fetch, so the questions and answers it collects
        // are not shared between calls.
        final QuestionNavigator navigator = new QuestionNavigator(schedulers, surveyContextId, answerRepository, surveyRepository);
        return Observable.just(surveyContextId)
                .flatMap(navigator.loadSurveyQuestions())
                .flatMap(navigator.loadAnswers())
                .flatMap(new Func1<Void, Observable<Question>>() {
                    @Override
                    public Observable<Question> call(Void unused) {
                        // Any id other than the cover's is loaded again from the repository, and
                        // the navigator finds its follower. findNextQuestion returns an
                        // Observable, hence the flatMap.
                        if (questionId != Question.QUESTION_COVER_ID) {
                            return surveyRepository.getQuestion(surveyContextId, questionId)
                                    .flatMap(new Func1<Question, Observable<Question>>() {
                                        @Override
                                        public Observable<Question> call(Question question) {
                                            return navigator.findNextQuestion(question);
                                        }
                                    });
                        }
                        // The navigator starts at the lowest-index question, its rules applied.
                        Question first = navigator.currentQuestion;
                        // currentQuestion and answers are read only after the two loading steps
                        // above. If the first question is itself skipped against those answers,
                        // the one after it is taken instead.
                        return first.shouldSkipCurrentQuestion(navigator.answers)
                                ? navigator.findNextQuestion(first)
                                : Observable.just(first);
                    }
                })
                .map(new Func1<Question, QuestionSelection>() {
                    @Override
                    public QuestionSelection call(Question question) {
                        return select(question);
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }
}
