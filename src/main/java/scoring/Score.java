package scoring;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.events.SurveyAnswerSurveyAnalyticsEvent;
import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Survey;

import repository.AnswerRepository;
import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;
import scheduling.SchedulerProvider;

/**
 * Hands a finished survey over for submission: every answer of the survey context and then the
 * survey itself are marked as waiting for submission and stored again, which is what the
 * submission work looks for. Logs the "answer survey" analytics event when it runs.
 */
public class Score {

    public final SchedulerProvider schedulers;
    public final long surveyContextId;
    public final SurveyRepository surveyRepository;
    public final AnswerRepository answerRepository;
    public final AnalyticsEventLogger tracker;

    public Score(SchedulerProvider schedulers, long surveyContextId, SurveyRepository surveyRepository,
                 AnswerRepository answerRepository, AnalyticsEventLogger tracker) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
        this.tracker = tracker;
    }

    /**
     * Emits a single null once both the answers and the survey are stored; fails when the survey
     * is not stored. Work runs on io and the result arrives on main.
     */
    public Observable<Void> submit() {
        return answerRepository.loadAnswerMap(surveyContextId)
                .flatMap(new Func1<AnswerMap, Observable<Answer>>() {
                    @Override
                    public Observable<Answer> call(AnswerMap answers) {
                        return Observable.from(answers);
                    }
                })
                .concatMap(new Func1<Answer, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Answer answer) {
                        answer.markForSubmission();
                        return answerRepository.saveAnswer(answer);
                    }
                })
                .toList()
                .flatMap(new Func1<Object, Observable<Survey>>() {
                    @Override
                    public Observable<Survey> call(Object savedAnswers) {
                        return surveyRepository.getSurvey(surveyContextId);
                    }
                })
                .flatMap(new Func1<Survey, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Survey survey) {
                        survey.markForSubmission();
                        if (tracker != null) {
                            tracker.log(new SurveyAnswerSurveyAnalyticsEvent(surveyContextId));
                        }
                        return surveyRepository.save(survey);
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }
}
